package com.example.nocrop.photoeditor.polish;

import android.graphics.drawable.Drawable;

import com.example.nocrop.photoeditor.event.StickerIconEvent;
import com.example.nocrop.photoeditor.sticker.DrawableSticker;

/**
 * A control drawn at one corner of the selected sticker (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right);
 * touching it hands the gesture to its event.
 */
public class PolishStickerIcons extends DrawableSticker {
    public static final float SIZE = 48f;
    public final int position;
    public final String name;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public PolishStickerIcons(Drawable drawable, int position, String name) {
        super(drawable);
        this.position = position;
        this.name = name;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
