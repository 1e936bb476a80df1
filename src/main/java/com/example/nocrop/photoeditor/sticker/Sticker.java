/*
 * Base for transformable stickers: it holds a Matrix, fixed-size float arrays, and visibility and
 * flip flags, and leaves drawing, size and alpha to subclasses. fillBoundPoints combines the two
 * flip flags with the subclass's getWidth and getHeight to write four corner points in
 * flip-adjusted order. DrawableSticker concatenates the matrix onto the canvas when it draws, so
 * that matrix decides where the sticker appears.
 */
package com.example.nocrop.photoeditor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {

    /**
     * Eight floats, enough for four x,y corner pairs in the layout that fillBoundPoints writes.
     */
    public final float[] boundPoints = new float[8];
    public boolean visible = true;
    public final float[] mappedPoints = new float[8];
    /**
     * Subclasses concatenate this onto the canvas when drawing; DrawableSticker does so inside a
     * save and restore.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Nine floats, one for each entry of a 3x3 Matrix.
     */
    public final float[] matrixValues = new float[9];
    public final RectF bounds = new RectF();
    /**
     * Two floats, one x,y point.
     */
    public final float[] center = new float[2];
    public final float[] corners = new float[8];

    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public Sticker() {
    }


    /**
     * Writes into the caller's array rather than the boundPoints field, which this parameter
     * shadows, so the array needs at least eight slots. Each flip swaps the edge that each slot
     * pair takes. For example, with width 100, height 50 and only a horizontal flip, the result is
     * 100,0, 0,0, 100,50, 0,50.
     */
    public final void fillBoundPoints(float[] boundPoints) {
        if (!flippedHorizontally) {
            if (!flippedVertically) { // normal image (left-top, right-top, left-bottom, right-bottom)
                boundPoints[0] = 0;
                boundPoints[1] = 0;

                boundPoints[2] = getWidth();
                boundPoints[3] = 0;

                boundPoints[4] = 0;
                boundPoints[5] = getHeight();

                boundPoints[6] = getWidth();
                boundPoints[7] = getHeight();
            } else { // flipped vertically (left-bottom, right-bottom, left-top, right-top)
                boundPoints[0] = 0;
                boundPoints[1] = getHeight();

                boundPoints[2] = getWidth();
                boundPoints[3] = getHeight();

                boundPoints[4] = 0;
                boundPoints[5] = 0;

                boundPoints[6] = getWidth();
                boundPoints[7] = 0;
            }
        } else {
            if (!flippedVertically) { // flipped horizontally (right-top, left-top, right-bottom, left-bottom)
                boundPoints[0] = getWidth();
                boundPoints[1] = 0;

                boundPoints[2] = 0;
                boundPoints[3] = 0;

                boundPoints[4] = getWidth();
                boundPoints[5] = getHeight();

                boundPoints[6] = 0;
                boundPoints[7] = getHeight();
            } else { // flipped horizontally & vertically (right-bottom, left-bottom, right-top, left-top)
                boundPoints[0] = getWidth();
                boundPoints[1] = getHeight();

                boundPoints[2] = 0;
                boundPoints[3] = getHeight();

                boundPoints[4] = getWidth();
                boundPoints[5] = 0;

                boundPoints[6] = 0;
                boundPoints[7] = 0;
            }
        }
    }

    /**
     * Renders the sticker onto the canvas; DrawableSticker applies the matrix here.
     */
    public abstract void draw(Canvas canvas);

    public abstract int getAlpha();

    public abstract Sticker setAlpha(int alpha);

    /**
     * Size before transformation; fillBoundPoints calls these on every use, so a subclass may
     * return values that change over time.
     */
    public abstract int getWidth();

    public abstract int getHeight();



    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }
}
