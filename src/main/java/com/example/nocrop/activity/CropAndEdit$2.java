package com.example.nocrop.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

import engine.app.analytics.AppAnalyticsKt;

/**
 * Save button handler. After the press animation it snapshots finalLayout (background and stickers) and writes it
 * as a PNG into the folder of saved edits that the photo editor tab lists; saveBitmapToFile then opens the viewer.
 */
class CropAndEdit$2 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$2(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "CROP_IMAGE_SAVE");
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit activity = CropAndEdit$2.this.activity;
            activity.finalLayout.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(activity.finalLayout.getDrawingCache());
            activity.finalLayout.destroyDrawingCache();
            activity.outputPath = activity.getExternalFilesDir("/.NOCROPWHATSAPP/").getPath();
            activity.saveBitmapToFile(activity.outputPath, "NoCrop_" + System.currentTimeMillis() + ".png", bitmap);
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
