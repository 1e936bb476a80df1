/*
 * Touch callbacks for a sticker's control icon. Each receives the view with the event, so a
 * handler can read and change the view's selection, matrices and listener.
 */
package com.example.nocrop.photoeditor.event;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.example.nocrop.photoeditor.polish.PolishStickerView;

public interface StickerIconEvent {
    void onActionDown(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event);

    void onActionMove(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event);

    void onActionUp(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event);
}
