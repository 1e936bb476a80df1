package com.example.nocrop.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.analytics.AppAnalyticsKt;

/**
 * Background effect handler. Effect 1 puts the blurred photo behind the foreground; effects 2 to 9 ($18 to $25) put
 * the colour of the tapped swatch there. The chosen effect's frame is marked and the others cleared.
 */
class CropAndEdit$17 implements View.OnClickListener {
   public final CropAndEdit activity;
   public final int effect;

   public CropAndEdit$17(CropAndEdit activity) {
      this(activity, 1);
   }

   CropAndEdit$17(CropAndEdit activity, int effect) {
      this.activity = activity;
      this.effect = effect;
   }

   @Override
   public void onClick(View view) {
      CropAndEdit activity = this.activity;
      AppAnalyticsKt.logFirebaseEvent(activity, "BG_EFFECT_" + this.effect);
      if (this.effect == 1) {
         activity.finalLayout.setBackground(new BitmapDrawable(activity.getResources(), activity.processedBitmap));
      } else {
         activity.finalLayout.setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
      }
      activity.selectedEffect = this.effect;
      LinearLayout[] layouts = {activity.effectLayout1, activity.effectLayout2, activity.effectLayout3, activity.effectLayout4,
            activity.effectLayout5, activity.effectLayout6, activity.effectLayout7, activity.effectLayout8, activity.effectLayout9};
      LinearLayout[] others = new LinearLayout[8];
      for (int i = 0, j = 0; i < layouts.length; i++) {
         if (i != this.effect - 1) others[j++] = layouts[i];
      }
      CropAndEdit.resetEffectBackgrounds(activity, others[0], others[1], others[2], others[3], others[4], others[5], others[6], others[7]);
      CropAndEdit.selectEffectBackground(activity, layouts[this.effect - 1]);
   }
}
