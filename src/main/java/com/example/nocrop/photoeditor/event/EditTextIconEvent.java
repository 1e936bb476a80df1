/*
 * Passes the selected sticker to the listener's onStickerEdit when the edit icon is released.
 */
package com.example.nocrop.photoeditor.event;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.example.nocrop.photoeditor.polish.PolishStickerView;

public class EditTextIconEvent implements StickerIconEvent {
    @Override
    public final void onActionDown(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionMove(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionUp(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
        // onStickerOperationListener must be set by this point. currentSticker is passed as it is,
        // even when null.
        stickerView.onStickerOperationListener.onStickerEdit(stickerView.currentSticker);
    }
}
