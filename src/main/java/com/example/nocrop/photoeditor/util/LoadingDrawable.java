/*
 * Drawable that hands its rendering and animation to a LoadingRenderer. The constructor gives the
 * renderer a callback, so the renderer's invalidation and scheduling requests reach this
 * drawable's own host. draw passes the canvas to the renderer only while the bounds are non-empty.
 * Opacity is always reported as translucent, and the drawable has no intrinsic size.
 */
package com.example.nocrop.photoeditor.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class LoadingDrawable extends Drawable implements Animatable {


    public final LoadingRenderer renderer;
    public Callback callback;

    public LoadingDrawable(LoadingRenderer renderer) {
        // forwards the renderer's invalidation and scheduling to this drawable
        Callback rendererCallback = new Callback() {

            @Override
            public void invalidateDrawable(Drawable d) {
                invalidateSelf();
            }

            @Override
            public void scheduleDrawable(Drawable d, Runnable what, long when) {
                scheduleSelf(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable d, Runnable what) {
                unscheduleSelf(what);
            }
        };
        this.renderer = renderer;
        // Overwrites any callback the renderer already had, so a renderer shared by two drawables
        // reports only to the last one built.
        renderer.callback = rendererCallback;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds count as empty when their width or height is zero or negative; in that case
        // nothing is drawn.
        if (!getBounds().isEmpty()) {

            renderer.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        renderer.setAlpha();
        throw new NullPointerException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        renderer.setColorFilter();
        throw new NullPointerException();
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent, so the host treats the drawable's pixels as possibly partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Zero on both axes means no preferred size, so the bounds come entirely from the host.
        return 0;
    }

    @Override
    public final int getIntrinsicWidth() {
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        throw new NullPointerException();
    }

    @Override
    public final void start() {
        renderer.start();
        throw new NullPointerException();
    }

    @Override
    public final void stop() {
        throw new NullPointerException();
    }

    @Override
    public final boolean isRunning() {
        throw new NullPointerException();
    }
}
