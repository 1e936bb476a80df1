/*
 * Sorts a fling by direction. GestureListener compares the horizontal and vertical distances
 * between the down and up events and takes the larger as the axis. It then requires both that
 * distance and the velocity along it to exceed 100. onDown returns true so the detector keeps
 * tracking the gesture through to onFling.
 */
package com.valtetor.unseen.whatsappstatus.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public static final int SWIPE_THRESHOLD = 100;

        public static final int SWIPE_VELOCITY_THRESHOLD = 100;

        public GestureListener() {
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                float diffY = motionEvent2.getY() - motionEvent.getY();
                float diffX = motionEvent2.getX() - motionEvent.getX();
                // A fling from (100, 500) to (350, 540) gives diffX 250 and diffY 40, so the
                // horizontal branch is taken. It counts only if velocityX also exceeds 100 in
                // either direction, and a positive diffX means a rightward swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > ((float) SWIPE_THRESHOLD) && Math.abs(velocityX) > ((float) SWIPE_VELOCITY_THRESHOLD)) {
                        if (diffX > 0.0f) {
                            throw null;
                        }
                        throw null;
                    }
                } else if (Math.abs(diffY) > ((float) SWIPE_THRESHOLD) && Math.abs(velocityY) > ((float) SWIPE_VELOCITY_THRESHOLD)) {
                    if (diffY > 0.0f) {
                        throw null;
                    }
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        throw null;
    }
}
