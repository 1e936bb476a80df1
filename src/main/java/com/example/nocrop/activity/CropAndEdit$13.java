package com.example.nocrop.activity;

import android.view.View;

/**
 * Next step of the zoom hint: forward until the last frame, then back. It stops once the hint is hidden.
 */
class CropAndEdit$13 implements Runnable {
   public final CropAndEdit activity;

   public CropAndEdit$13(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if (this.activity.animationZoom.getVisibility() != View.VISIBLE) {
         return;
      }
      if (this.activity.thumbIndex < this.activity.thumbMax) {
         this.activity.nextThumbAnimation();
      } else {
         this.activity.previousThumbAnimation();
      }
   }
}
