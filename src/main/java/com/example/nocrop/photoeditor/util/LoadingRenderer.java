/*
 * Base for loading animations: subclasses supply alpha, colour filter and start, and draw does
 * nothing unless a subclass overrides it.
 */
package com.example.nocrop.photoeditor.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class LoadingRenderer {

    public void draw(Canvas canvas) {
    }

    /**
     * Set by LoadingDrawable's constructor so that invalidation requests reach that drawable.
     */
    public Drawable.Callback callback;

    public abstract void setAlpha();

    public abstract void setColorFilter();

    public abstract void start();

}
