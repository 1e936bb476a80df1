/*
 * Loading renderer subclass that keeps three shared static interpolators: decelerate, accelerate
 * and the Material fast-out-slow-in curve.
 */
package com.example.nocrop.photoeditor.util;

import android.graphics.Canvas;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class DanceLoading extends LoadingRenderer {

    /**
     * Static fields, so every instance shares one interpolator of each kind.
     */
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();


    private static final Interpolator MATERIAL_INTERPOLATOR=
            new FastOutSlowInInterpolator();

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        throw new NullPointerException();
    }

    @Override
    public final void setAlpha() {
        throw new NullPointerException();
    }

    @Override
    public final void setColorFilter() {
        throw new NullPointerException();
    }

    /**
     * Takes no action when started, so LoadingDrawable's start call sets up nothing here.
     */
    @Override
    public final void start() {

    }

    public static class Builder {
    }
}
