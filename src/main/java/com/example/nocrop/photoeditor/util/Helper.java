/*
 * Holds one bitmap in a static field shared across the whole process.
 */
package com.example.nocrop.photoeditor.util;

import android.graphics.Bitmap;

public final class Helper {

    public static Bitmap bitmap;

}
