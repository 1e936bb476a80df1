package com.example.nocrop.photoeditor.polish;

import android.graphics.drawable.Drawable;

import com.example.nocrop.photoeditor.sticker.DrawableSticker;

/**
 * An image sticker (the zoom icon scales it without rotating it).
 */
public class PolishSticker extends DrawableSticker {
    public PolishSticker(Drawable drawable) {
        super(drawable);
    }
}
