package com.example.nocrop.activity;

import android.view.View;

/**
 * Next step of the zoom hint on the way back: back until the first frame, then forward again. It stops once the
 * hint is hidden.
 */
class CropAndEdit$14 implements Runnable {
   public final CropAndEdit activity;

   public CropAndEdit$14(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if (this.activity.animationZoom.getVisibility() != View.VISIBLE) {
         return;
      }
      if (this.activity.thumbIndex > 0) {
         this.activity.previousThumbAnimation();
      } else {
         this.activity.nextThumbAnimation();
      }
   }
}
