/*
 * Mirrors the selected sticker left to right when its flip icon is released. Down and move do
 * nothing. On release the sticker's matrix is pre-scaled by -1 in x about the sticker's own
 * center, its flipped flag is toggled, the listener is told and the view is redrawn.
 */
package com.example.nocrop.photoeditor.event;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.example.nocrop.photoeditor.polish.PolishStickerView;
import com.example.nocrop.photoeditor.sticker.Sticker;

public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public final void onActionDown(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionMove(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionUp(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
        Sticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            // midPoint is set in the sticker's local coordinates because preScale applies before
            // the existing transform, so a 200x100 sticker flips about (100, 50) wherever it sits
            // on screen.
            stickerView.midPoint.set((currentSticker.getWidth() * 1.0f) / 2, (currentSticker.getHeight() * 1.0f) / 2);
            currentSticker.matrix.preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
            // Toggling keeps the flag in step with the matrix, so two flips cancel in both.
            currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
            PolishStickerView.OnStickerOperationListener listener = stickerView.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerFlipped(currentSticker);
            }
            stickerView.invalidate();
        }
    }
}
