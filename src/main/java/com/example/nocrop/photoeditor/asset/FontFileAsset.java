package com.example.nocrop.photoeditor.asset;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a font from assets/fonts/ on a text view; a font that is not there leaves the default one.
 */
public class FontFileAsset {
    public static void setFont(Context context, TextView textView, String font) {
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
        } catch (RuntimeException e) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
