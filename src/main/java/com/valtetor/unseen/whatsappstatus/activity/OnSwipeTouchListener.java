/*
 * Defines a touch listener whose onTouch consumes nothing, plus an inner gesture listener that
 * sorts a fling into one of four directions by its distance and speed.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves every event to the view's other handlers.
        return false;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Returning true from onDown lets a GestureDetector go on to report the fling for this
         * gesture.
         */
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {

            try {
                float diffY = motionEvent1.getY() - motionEvent.getY();
                float diffX = motionEvent1.getX() - motionEvent.getX();
                // The larger displacement picks the axis, and a tie goes to the vertical branch.
                // Example: diffX −150, diffY 40 and velocityX −800 pass both thresholds of 100 and
                // land in the left branch, which returns true.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0.0F) {
                            // swipe right
                        } else {
                            // swipe left
                        }

                        return true;
                    }
                } else if (Math.abs(diffY) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0.0F) {
                        // swipe down
                    } else {
                        // swipe up
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }
}
