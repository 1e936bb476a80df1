package com.example.nocrop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Redo button handler, the mirror of the undo listener: after the press animation it moves the latest undone
 * state back onto history and shows it.
 */
class CropAndEdit$10 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$10(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit activity = CropAndEdit$10.this.activity;
            if (activity.redoHistory.isEmpty()) {
               return;
            }
            Bitmap bitmap = activity.redoHistory.remove(activity.redoHistory.size() - 1);
            activity.history.add(bitmap);
            activity.stickerView.removeAllStickers();
            activity.drawable = new BitmapDrawable(activity.getResources(), bitmap);
            activity.stickerView.addSticker(new DrawableSticker(activity.drawable));
            // brightness works on the shown state, as after an undo
            activity.previewBitmap = bitmap;
            activity.stickerView.invalidate();
            if (activity.history.size() > 1) {
               activity.undoImage.setVisibility(View.VISIBLE);
            }
            if (activity.redoHistory.isEmpty()) {
               activity.redoImage.setVisibility(View.GONE);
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
