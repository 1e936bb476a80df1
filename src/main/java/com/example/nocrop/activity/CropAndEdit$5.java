/*
 * Handles the brightness tool button: after the press animation it titles the screen "Brightness"
 * and, if the editing state allows, shows the slider and its value label in place of the effects
 * and text panels, and marks the brightness icon active. The slider itself is driven by the
 * SeekBar listener, which reads the same flag to pick its source bitmap.
 */
package com.example.nocrop.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.example.nocrop.R;

import engine.app.analytics.AppAnalyticsKt;

class CropAndEdit$5 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$5(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "BRIGHTNESS");
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit$5.this.activity.headerText.setText("Brightness");
            // Flag 0 is the untouched state and 2 is set by apply. Flag 1, set after a text
            // sticker is added, and any other value get the toast instead, so pending text must be
            // applied first. The header text still changes to "Brightness" in that case.
            if (CropAndEdit$5.this.activity.flag != 0 && CropAndEdit$5.this.activity.flag != 2) {
               Toast.makeText(CropAndEdit$5.this.activity, "Please click on apply button", Toast.LENGTH_SHORT).show();
            } else {
               // Only the slider path updates the icon tints, so after the toast the previously
               // active icon stays highlighted.
               CropAndEdit$5.this.activity.seekBar.setVisibility(View.VISIBLE);
               CropAndEdit$5.this.activity.seekCount.setVisibility(View.VISIBLE);
               CropAndEdit$5.this.activity.effectsLayout.setVisibility(View.GONE);
               CropAndEdit$5.this.activity.scrollView.setVisibility(View.GONE);
               CropAndEdit$5.this.activity.textMainLayout.setVisibility(View.GONE);
               CropAndEdit$5.this.activity.bgImage.setBackgroundTintList(CropAndEdit$5.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
               CropAndEdit$5.this.activity.brightnessImage.setBackgroundTintList(CropAndEdit$5.this.activity.getResources().getColorStateList(R.color.img_activecolor));
               CropAndEdit$5.this.activity.editTextImage.setBackgroundTintList(CropAndEdit$5.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
               CropAndEdit$5.this.activity.rotateImage.setBackgroundTintList(CropAndEdit$5.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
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
