/*
 * Handles the rotate button: after the press animation it hides the slider, text and effects
 * panels, marks the rotate icon active and turns the whole sticker view a further 90 degrees. It
 * counts each press in counter, which the apply handler uses to take the view rotation back off
 * once the rotated layout is snapshotted. Because the rotation is only on the view until apply, it
 * swaps the save button for a clickable apply button.
 */
package com.example.nocrop.activity;

import android.view.View;
import android.view.animation.Animation;

import com.example.nocrop.R;

import engine.app.analytics.AppAnalyticsKt;

class CropAndEdit$6 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$6(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "ROTATE");
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit$6.this.activity.headerText.setText("Rotate");
            CropAndEdit$6.this.activity.seekBar.setVisibility(View.GONE);
            CropAndEdit$6.this.activity.seekCount.setVisibility(View.GONE);
            CropAndEdit$6.this.activity.textMainLayout.setVisibility(View.GONE);
            CropAndEdit$6.this.activity.effectsLayout.setVisibility(View.GONE);
            CropAndEdit$6.this.activity.scrollView.setVisibility(View.GONE);
            CropAndEdit$6.this.activity.bgImage.setBackgroundTintList(CropAndEdit$6.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$6.this.activity.brightnessImage.setBackgroundTintList(CropAndEdit$6.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$6.this.activity.editTextImage.setBackgroundTintList(CropAndEdit$6.this.activity.getResources().getColorStateList(R.color.img_inactivecolor));
            CropAndEdit$6.this.activity.rotateImage.setBackgroundTintList(CropAndEdit$6.this.activity.getResources().getColorStateList(R.color.img_activecolor));
            // Only the view's rotation property changes here; the bitmaps stay as they were until
            // apply captures the drawn layout. Example: two presses from 0 give 180 and counter 2.
            CropAndEdit$6.this.activity.stickerView.setRotation(CropAndEdit$6.this.activity.stickerView.getRotation() + 90.0F);
            CropAndEdit$6.this.activity.saveButton.setVisibility(View.GONE);
            // Showing apply in place of save means the turn has to be committed before saving.
            CropAndEdit$6.this.activity.applyButton.setVisibility(View.VISIBLE);
            CropAndEdit$6.this.activity.applyButton.setClickable(true);
            // counter is not wrapped here and keeps growing with each press; the apply handler
            // only uses counter % 4 and then resets it to 0.
            CropAndEdit$6.this.activity.counter = CropAndEdit$6.this.activity.counter + 1;
            CropAndEdit$6.this.activity.animationZoom.setVisibility(View.GONE);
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
