/*
 * Handles the background tool button: when the press animation ends it titles the screen
 * "Background" and hides the brightness slider and the text panel. It shows the effects scroller
 * and marks the background icon as selected through its tint. It changes no bitmaps or flags, so
 * it works in any editing state.
 */
package com.example.nocrop.activity;

import android.view.View;
import android.view.animation.Animation;

import com.example.nocrop.R;

import engine.app.analytics.AppAnalyticsKt;

class CropAndEdit$4 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$4(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "BG_COLOR");
      view.startAnimation(this.activity.buttonAnim);
      // Setting the listener replaces any listener another toolbar button left on the shared
      // buttonAnim, so only this panel switch runs when the animation ends.
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit$4.this.activity.headerText.setText("Background");
            CropAndEdit$4.this.activity.seekBar.setVisibility(View.GONE);
            CropAndEdit$4.this.activity.seekCount.setVisibility(View.GONE);
            CropAndEdit$4.this.activity.effectsLayout.setVisibility(View.VISIBLE);
            CropAndEdit$4.this.activity.scrollView.setVisibility(View.VISIBLE);
            CropAndEdit$4.this.activity.textMainLayout.setVisibility(View.GONE);
            // Exactly one of the four tool icons gets the active tint. The other handlers repeat
            // the same four calls with a different icon marked active.
            CropAndEdit$4.this.activity.bgImage.setBackgroundTintList(CropAndEdit$4.this.activity.getResources().getColorStateList(R.color.img_activecolor));
            CropAndEdit$4.this.activity.brightnessImage.setBackgroundTintList(CropAndEdit$4.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$4.this.activity.editTextImage.setBackgroundTintList(CropAndEdit$4.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$4.this.activity.rotateImage.setBackgroundTintList(CropAndEdit$4.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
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
