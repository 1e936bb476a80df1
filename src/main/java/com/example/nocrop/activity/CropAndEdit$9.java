/*
 * Runs when the undo animation ends. If the history holds at least two snapshots, it clears the
 * stickers, switches to the effects panel and moves the newest snapshot onto redoHistory, showing
 * the redo button. It then shows the snapshot now on top as the single sticker and makes it
 * previewBitmap for the brightness slider. The undo button is hidden once only one snapshot is
 * left.
 */
package com.example.nocrop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.example.nocrop.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.ArrayList;

class CropAndEdit$9 implements Animation.AnimationListener {
   public final CropAndEdit activity;

   public CropAndEdit$9(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Requiring two entries means undo never removes the last snapshot; with one or none,
      // nothing happens at all.
      if (this.activity.history.size() > 1) {
         this.activity.stickerView.removeAllStickers();
         this.activity.stickerView.removeAllViews();
         ArrayList list = this.activity.history;
         // Always true here, since the check above already needs at least two entries.
         if (list.size() > 0) {
            this.activity.seekBar.setVisibility(View.GONE);
            this.activity.seekCount.setVisibility(View.GONE);
            this.activity.effectsLayout.setVisibility(View.VISIBLE);
            this.activity.scrollView.setVisibility(View.VISIBLE);
            this.activity.textMainLayout.setVisibility(View.GONE);
            this.activity.bgImage.setBackgroundTintList(CropAndEdit$9.this.activity.getResources().getColorStateList(R.color.img_activecolor));
            this.activity.brightnessImage.setBackgroundTintList(CropAndEdit$9.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            this.activity.editTextImage.setBackgroundTintList(CropAndEdit$9.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            this.activity.rotateImage.setBackgroundTintList(CropAndEdit$9.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            // move the latest state to the redo list
            int lastIndex = list.size() - 1;
            this.activity.redoHistory.add((Bitmap)list.remove(lastIndex));
            if (this.activity.redoHistory.size() > 0) {
               this.activity.redoImage.setVisibility(View.VISIBLE);
            }

            // lastIndex is at least 1 here, so this block always runs after a removal.
            if (lastIndex > 0) {
               if (list.size() > 0) {
                  // Every pass clears the stickers and adds one for the current bitmap, so after
                  // the loop only the last remaining entry (B in [A, B]) is shown and stored as
                  // previewBitmap.
                  for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                     this.activity.stickerView.removeAllStickers();
                     this.activity.drawable = new BitmapDrawable(this.activity.getResources(), bitmap);
                     this.activity.stickerView.addSticker(new DrawableSticker(this.activity.drawable));
                     this.activity.previewBitmap = bitmap;
                  }
                  this.activity.stickerView.invalidate();
               }

               // With one snapshot left, a further undo would do nothing, so the button is hidden.
               if (list.size() == 1) {
                  this.activity.undoImage.setVisibility(View.GONE);
               }
            }
         }
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
