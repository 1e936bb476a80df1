package com.example.nocrop.activity;

import android.view.View;
import android.view.animation.Animation;

import com.example.nocrop.R;

import engine.app.analytics.AppAnalyticsKt;

/**
 * Text tool handler. After the press animation it shows the text panel in place of the effects list and the
 * slider, and marks the text icon active.
 */
class CropAndEdit$11 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$11(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AppAnalyticsKt.logFirebaseEvent(this.activity, "ADD_TEXT");
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            CropAndEdit activity = CropAndEdit$11.this.activity;
            activity.headerText.setText("Text");
            activity.seekBar.setVisibility(View.GONE);
            activity.seekCount.setVisibility(View.GONE);
            activity.effectsLayout.setVisibility(View.GONE);
            activity.scrollView.setVisibility(View.GONE);
            activity.textMainLayout.setVisibility(View.VISIBLE);
            activity.resetTintColors();
            activity.editTextImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.img_activecolor));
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
