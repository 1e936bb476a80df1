package com.example.nocrop.utils;

import android.graphics.Bitmap;

/**
 * The two layers of the no-crop editor, made from one photo: a square cut from its middle for the blurred
 * background, and the whole photo for the foreground. Both are at most {@link #MAX_SIDE} pixels on a side.
 */
public class NotificationValue {
    public static final int MAX_SIDE = 1080;

    public static Bitmap getBackgroundBitmap(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return limit(square);
    }

    public static Bitmap getForegroundBitmap(Bitmap bitmap) {
        return limit(bitmap);
    }

    private static Bitmap limit(Bitmap bitmap) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
