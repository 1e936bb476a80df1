/*
 * Pauses spv while a finger is down or moving on the story view, and resumes it, showing ll_parent
 * again, once the gesture ends or is cancelled.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.MotionEvent;
import android.view.View;

public final class StoryTouchListener implements View.OnTouchListener {
    public final StoryShowCaseActivity activity;

    public StoryTouchListener(StoryShowCaseActivity storyShowCaseActivity) {
        this.activity = storyShowCaseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        StoryShowCaseActivity storyShowCaseActivity = this.activity;

        System.out.println("my touuch count " + motionEvent.getAction());
        System.out.println("my touuch count1212 " + motionEvent.getX());

        // Lifting the finger or a cancelled gesture calls spv.resume() and shows ll_parent, and every
        // other action calls spv.pause().
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            storyShowCaseActivity.spv.resume();
            storyShowCaseActivity.ll_parent.setVisibility(View.VISIBLE);

        } else {
            storyShowCaseActivity.spv.pause();
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receives it.
        return false;
    }
}
