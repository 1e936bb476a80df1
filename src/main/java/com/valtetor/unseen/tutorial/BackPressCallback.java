/*
 * Sends every back press in the tutorial to completeTutorial; super(true) makes the callback
 * enabled from the start.
 */
package com.valtetor.unseen.tutorial;

import androidx.activity.OnBackPressedCallback;

class BackPressCallback extends OnBackPressedCallback {
    public final TutorialActivity activity;

    public BackPressCallback(TutorialActivity activity){
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.completeTutorial();
    }
}
