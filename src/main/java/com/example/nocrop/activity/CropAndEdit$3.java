/*
 * Handles the apply button by committing the current composition once the press animation ends. It
 * snapshots finalLayout into a bitmap, pushes the snapshot onto the undo history and makes it the
 * only sticker. It then turns the sticker view back by the rotation the rotate button has counted,
 * and resets that count. Finally it switches the UI to the effects panel, shows save in place of
 * apply, and sets flag to 2, which the brightness handlers read.
 */
package com.example.nocrop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.example.nocrop.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import engine.app.analytics.AppAnalyticsKt;

class CropAndEdit$3 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$3(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "CROP_IMAGE_APPLY");
      view.startAnimation(this.activity.buttonAnim);
      // buttonAnim is shared by all the toolbar buttons and an Animation holds a single listener,
      // so this call replaces whatever listener an earlier button set; only the button pressed
      // last gets its onAnimationEnd.
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit$3.this.activity.textMainLayout.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.finalLayout.buildDrawingCache();
            // The drawing cache is copied into rotatedBitmap before the cache is destroyed below,
            // so the history entry and the new sticker use the copy rather than the cache.
            CropAndEdit$3.this.activity.rotatedBitmap = Bitmap.createBitmap(CropAndEdit$3.this.activity.finalLayout.getDrawingCache());
            CropAndEdit$3.this.activity.history.add(CropAndEdit$3.this.activity.rotatedBitmap);
            CropAndEdit$3.this.activity.finalLayout.destroyDrawingCache();
            CropAndEdit$3.this.activity.stickerView.removeAllStickers();
            CropAndEdit$3.this.activity.drawable = new BitmapDrawable(CropAndEdit$3.this.activity.getResources(), CropAndEdit$3.this.activity.rotatedBitmap);
            // turn the sticker view back by the rotation applied so far
            if (CropAndEdit$3.this.activity.counter % 4 == 1) {
               // counter is how many 90-degree turns the rotate button added since the last apply.
               // Example: three rotate presses add +270, so counter % 4 == 3 subtracts 270 and the
               // view is back where it started. When counter % 4 == 0 no branch runs, and 4
               // presses (+360) already look unrotated.
               CropAndEdit$3.this.activity.stickerView.setRotation(CropAndEdit$3.this.activity.stickerView.getRotation() - 90.0F);
            } else if (CropAndEdit$3.this.activity.counter % 4 == 2) {
               CropAndEdit$3.this.activity.stickerView.setRotation(CropAndEdit$3.this.activity.stickerView.getRotation() - 180.0F);
            } else if (CropAndEdit$3.this.activity.counter % 4 == 3) {
               CropAndEdit$3.this.activity.stickerView.setRotation(CropAndEdit$3.this.activity.stickerView.getRotation() - 270.0F);
            } else if (CropAndEdit$3.this.activity.counter % 4 == 4) {
               CropAndEdit$3.this.activity.stickerView.setRotation(CropAndEdit$3.this.activity.stickerView.getRotation() - 360.0F);
            }

            // Resetting here makes the next rotate presses count from this snapshot, which already
            // holds the rotated pixels.
            CropAndEdit$3.this.activity.counter = 0;
            CropAndEdit$3.this.activity.stickerView.addSticker(new DrawableSticker(CropAndEdit$3.this.activity.drawable));
            // previewBitmap is the source the brightness slider adjusts when flag is not 0, so
            // later brightness changes start from this committed image.
            CropAndEdit$3.this.activity.previewBitmap = CropAndEdit$3.this.activity.rotatedBitmap;
            CropAndEdit$3.this.activity.animationZoom.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.seekBar.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.seekCount.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.effectsLayout.setVisibility(View.VISIBLE);
            CropAndEdit$3.this.activity.scrollView.setVisibility(View.VISIBLE);
            CropAndEdit$3.this.activity.textMainLayout.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.bgImage.setBackgroundColor(CropAndEdit$3.this.activity.getResources().getColor(R.color.img_activecolor));
            CropAndEdit$3.this.activity.brightnessImage.setBackgroundTintList(CropAndEdit$3.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$3.this.activity.editTextImage.setBackgroundTintList(CropAndEdit$3.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$3.this.activity.rotateImage.setBackgroundTintList(CropAndEdit$3.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$3.this.activity.applyButton.setVisibility(View.GONE);
            CropAndEdit$3.this.activity.saveButton.setVisibility(View.VISIBLE);
            CropAndEdit$3.this.activity.saveButton.startAnimation(CropAndEdit$3.this.activity.shakeAnim);
            // Flag 2 lets the brightness button open the slider again after a text sticker had
            // blocked it with flag 1.
            CropAndEdit$3.this.activity.flag = 2;
            // Undo appears only when an earlier state exists below the snapshot just added; redo
            // needs more than one entry in redoHistory.
            if (CropAndEdit$3.this.activity.history.size() > 1) {
               CropAndEdit$3.this.activity.undoImage.setVisibility(View.VISIBLE);
            }

            if (CropAndEdit$3.this.activity.redoHistory.size() > 1) {
               CropAndEdit$3.this.activity.redoImage.setVisibility(View.VISIBLE);
            }

         }

         @Override
         public final void onAnimationRepeat(Animation animation) {
         }

         @Override
         public final void onAnimationStart(Animation animation) {
         }
      });
   }
}
