/*
 * Removes the selected sticker from the view's list when its delete icon is released, then
 * notifies the listener, clears the selection and redraws. A sticker that is not in the list only
 * produces a debug log entry.
 */
package com.example.nocrop.photoeditor.event;

import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.example.nocrop.photoeditor.polish.PolishStickerView;
import com.example.nocrop.photoeditor.sticker.Sticker;

import java.util.ArrayList;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public final void onActionDown(PolishStickerView stickerView, @NonNull MotionEvent event) {

    }

    @Override
    public final void onActionMove(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionUp(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
        Sticker currentSticker = stickerView.currentSticker;
        ArrayList<Sticker> stickers = stickerView.stickers;
        // contains and remove both use equals, so only the first matching entry is removed.
        if (stickers.contains(currentSticker)) {
            stickers.remove(currentSticker);
            PolishStickerView.OnStickerOperationListener listener = stickerView.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerDeleted(currentSticker);
            }
            // This is checked again after the callback, so if the listener chose a different
            // selection, that selection is kept.
            if (stickerView.currentSticker == currentSticker) {
                stickerView.currentSticker = null;
            }

            stickerView.invalidate();
        } else {
            Log.d("QuShotStickerView", "remove: the sticker is not in this StickerView");
        }
    }

}
