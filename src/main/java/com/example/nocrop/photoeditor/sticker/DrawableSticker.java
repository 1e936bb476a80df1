/*
 * Sticker that renders a wrapped Drawable through the sticker's transform matrix, taking its size
 * and alpha directly from that drawable.
 */
package com.example.nocrop.photoeditor.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {


    public final Rect bounds2;
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are fixed once from the intrinsic size at construction, so the drawable draws
        // at its natural size before the matrix is applied; later changes to its intrinsic size
        // are not picked up.
        bounds2 = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void draw(Canvas canvas) {
        // Save and restore keep the sticker's matrix from carrying over to whatever the canvas
        // draws next.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public final Sticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return drawable.getIntrinsicHeight();
    }

}
