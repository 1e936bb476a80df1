/*
 * Records the point where a touch goes down and the point where it lifts, then sorts the gesture
 * into one of four directions by comparing horizontal and vertical travel. Both branches return
 * false, so the touch is never consumed here and other handlers still receive it.
 */
package com.valtetor.unseen.whatsappstatus.activity.util;

import android.view.MotionEvent;
import android.view.View;

public class SwipeEvents implements View.OnTouchListener {
    public float startX;
    public float endX;
    public float startY;
    public float endY;

    public interface SwipeCallback {
    }

    public interface SwipeSingleCallback {
    }

    public enum SwipeDirection {
        TOP,
        RIGHT,
        BOTTOM,
        LEFT
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // In MotionEvent, action 0 is ACTION_DOWN and 1 is ACTION_UP. The down branch stores the
        // start point that the up branch later subtracts from, so an up event without an earlier
        // down measures from whatever start was left behind.
        if (action != 0) {
            if (action == 1) {
                endX = motionEvent.getX();
                endY = motionEvent.getY();
                float f = endX - startX;
                float f2 = endY - startY;
                // The axis with more travel wins, and a tie goes to the vertical branch. Example:
                // a start of (100,200) and an end of (160,180) gives dx 60 and dy -20, so the
                // result is RIGHT. Screen Y grows downward, so an end above the start counts as
                // TOP.
                SwipeDirection swipeDirection = Math.abs(f) > Math.abs(f2) ? startX < endX ? SwipeDirection.RIGHT : SwipeDirection.LEFT : startY > endY ? SwipeDirection.TOP : SwipeDirection.BOTTOM;
                // No swipe callback is wired, so every detected direction throws.
                if (swipeDirection == SwipeDirection.RIGHT) {
                    throw null;
                } else if (swipeDirection == SwipeDirection.LEFT) {
                    throw null;
                } else if (swipeDirection == SwipeDirection.TOP) {
                    throw null;
                } else if (swipeDirection == SwipeDirection.BOTTOM) {
                    throw null;
                }
            }
            return false;
        }
        startX = motionEvent.getX();
        startY = motionEvent.getY();
        return false;
    }
}
