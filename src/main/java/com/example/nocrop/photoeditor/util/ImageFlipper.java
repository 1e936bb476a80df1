/*
 * Mirrors the bitmap shown in an ImageView along one axis and puts a new BitmapDrawable of the
 * mirrored copy in its place. The source bitmap is left unchanged.
 */
package com.example.nocrop.photoeditor.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageFlipper {

    /**
     * The view's drawable must be a BitmapDrawable, or the cast throws ClassCastException; when
     * the view has no drawable, it is given null. The mode must be non-null, because a switch on a
     * null enum throws.
     */
    public static void flip(ImageView imageView, FlipDirection mode) {
        Bitmap flipped = null;
        BitmapDrawable flippedDrawable = null;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            switch (mode) {
                case HORIZONTAL:
                    Matrix matrix = new Matrix();
                    // Scaling x by -1 about the centre mirrors left to right. createBitmap then
                    // builds a new bitmap of the same width and height with the matrix applied,
                    // and filter false skips smoothing.
                    matrix.postScale(-1, 1, bmp.getWidth() / 2, bmp.getHeight() / 2);
                    flipped = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
                    break;
                case VERTICAL:
                    Matrix matrix2 = new Matrix();
                    matrix2.postScale(1, -1, bmp.getWidth() / 2, bmp.getHeight() / 2);
                    flipped = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix2, false);
                    break;
            }

            // System resources supply the display density for the new drawable.
            flippedDrawable = new BitmapDrawable(Resources.getSystem(), flipped);
        }
        imageView.setImageDrawable(flippedDrawable);

    }
}
