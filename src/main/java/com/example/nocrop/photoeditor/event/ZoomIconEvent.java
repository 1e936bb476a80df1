/*
 * Scales and rotates the selected sticker while its zoom icon is dragged, and reports the end of
 * the gesture on release. Each move rebuilds moveMatrix from downMatrix, so the transform is
 * measured from the touch-down state rather than built up across moves. Scale is the finger's
 * distance from midPoint divided by oldDistance. Rotation is the change in angle from oldRotation.
 * A PolishSticker is scaled but not rotated, and a PolishTextView is rotated while its scale stays
 * 1.
 */
package com.example.nocrop.photoeditor.event;

import android.view.MotionEvent;

import com.example.nocrop.photoeditor.polish.PolishSticker;
import com.example.nocrop.photoeditor.polish.PolishStickerView;
import com.example.nocrop.photoeditor.polish.PolishTextView;
import com.example.nocrop.photoeditor.sticker.Sticker;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public final void onActionDown(PolishStickerView stickerView, MotionEvent event) {

    }

    @Override
    public final void onActionMove(PolishStickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        if (sticker != null) {
            float cX;
            float cY;
            boolean isSticker = (sticker instanceof PolishSticker);

            if (sticker instanceof PolishTextView) {
                //Don't zoom text
                cX = stickerView.oldDistance;
            } else {
                cX = PolishStickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            }

            cY = PolishStickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            stickerView.moveMatrix.set(stickerView.downMatrix);
            // A finger that started 100 px from midPoint and is now 150 px away gives newScale
            // 1.5. An oldDistance of 0 gives an infinite or NaN scale.
            float newScale = cX / stickerView.oldDistance;
            stickerView.moveMatrix.postScale(newScale, newScale, stickerView.midPoint.x, stickerView.midPoint.y);
            if (!isSticker) {
                // With oldRotation at 10° and the finger now at 40°, the sticker turns 30° from
                // its touch-down angle.
                float newAngle = cY - stickerView.oldRotation;
                stickerView.moveMatrix.postRotate(newAngle, stickerView.midPoint.x, stickerView.midPoint.y);
            }
            stickerView.currentSticker.matrix.set(stickerView.moveMatrix);

        }
    }

    @Override
    public final void onActionUp(PolishStickerView stickerView, MotionEvent event) {
        // The listener is optional here, and the current sticker is passed even when it is null.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
