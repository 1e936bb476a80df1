// Stand-in for com.onurciner.oxswipe.OXSwipe (a swipe touch listener not served by a reachable registry): a touch
// listener that sorts each gesture into a tap or a swipe in one of four directions and calls the matching callback.
// The callbacks keep the one-letter names its only caller (GalleryStoryCaseActivity$1) overrides:
// a() swipe up, b() swipe left, c() tap, d() swipe right, e() swipe down.
package com.onurciner.oxswipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OXSwipe implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private GestureDetector detector;

    public abstract void a();

    public abstract void b();

    public abstract void c();

    public abstract void d();

    public abstract void e();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    c();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                    if (down == null) {
                        return false;
                    }
                    float dx = up.getX() - down.getX();
                    float dy = up.getY() - down.getY();
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                        if (dx < 0) b(); else d();
                    } else {
                        if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                        if (dy < 0) a(); else e();
                    }
                    return true;
                }
            });
        }
        return detector.onTouchEvent(event);
    }
}
