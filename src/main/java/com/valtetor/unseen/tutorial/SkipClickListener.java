/*
 * Skip button handler: it ends the tutorial through completeTutorial, the same path that back and
 * a completed next take.
 */
package com.valtetor.unseen.tutorial;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public SkipClickListener(TutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.completeTutorial();
    }
}
