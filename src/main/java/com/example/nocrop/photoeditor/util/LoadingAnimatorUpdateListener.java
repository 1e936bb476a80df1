/*
 * Animator update listener that reads each frame's animated value, which must be a Float or the
 * cast fails.
 */
package com.example.nocrop.photoeditor.util;

import android.animation.ValueAnimator;

class LoadingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((Float) animation.getAnimatedValue()).floatValue();
        throw new NullPointerException();
    }
}
