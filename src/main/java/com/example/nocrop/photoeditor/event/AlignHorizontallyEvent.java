/*
 * Straightens the selected sticker when its align icon is released. moveMatrix is reset from
 * downMatrix and rotated about midPoint by the negative of the sticker's current angle. The result
 * replaces the sticker's matrix.
 */
package com.example.nocrop.photoeditor.event;

import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.example.nocrop.photoeditor.polish.PolishStickerView;
import com.example.nocrop.photoeditor.sticker.Sticker;

public class AlignHorizontallyEvent implements StickerIconEvent {
    @Override
    public final void onActionDown(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onActionMove(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {

    }

    @Override
    public final void onActionUp(@NonNull PolishStickerView stickerView, @NonNull MotionEvent event) {
        stickerView.moveMatrix.set(stickerView.downMatrix);
        Sticker sticker = stickerView.getCurrentSticker();
        Matrix matrix = sticker.matrix;
        float[] floats = sticker.matrixValues;
        matrix.getValues(floats);
        // Index 1 is Matrix.MSKEW_X and index 0 is Matrix.MSCALE_X. For scale s and angle θ these
        // hold -s·sinθ and s·cosθ, so atan2 gives -θ whatever s is.
        double dx = floats[1];
        matrix.getValues(floats);
        double dy = floats[0];
        double radians = Math.atan2(dx, dy);
        // Rotate back by the sticker's current angle so it lies horizontally
        float degrees = -(float) Math.toDegrees(-radians);
        // The two negations leave degrees equal to toDegrees(radians). For a sticker turned 30°,
        // radians is -30°, so it rotates by -30° back to level.
        stickerView.moveMatrix.postRotate(degrees, stickerView.midPoint.x, stickerView.midPoint.y);
        stickerView.currentSticker.matrix.set(stickerView.moveMatrix);
    }
}
