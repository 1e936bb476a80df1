/*
 * Handles the text "done" button: after the press animation it reads editText and, if the field is
 * non-empty, hides the keyboard and adds a centred text sticker to the sticker view. It then swaps
 * save for a clickable apply button and sets flag to 1, which blocks the brightness button until
 * apply runs. An empty field only shows a toast.
 */
package com.example.nocrop.activity;

import android.text.Layout;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.nocrop.R;
import com.xiaopo.flying.sticker.TextSticker;

class CropAndEdit$7 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$7(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      view.startAnimation(this.activity.buttonAnim);
      this.activity.buttonAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public final void onAnimationEnd(Animation animation) {
            String text = CropAndEdit$7.this.activity.editText.getText().toString();
            // Only an empty field is rejected; a field holding just spaces passes and becomes a
            // sticker.
            if (text != null && !CropAndEdit$7.this.activity.editText.getText().toString().equals("")) {
               CropAndEdit$7.this.activity.applyButton.setClickable(true);
               CropAndEdit$7.this.activity.saveButton.setVisibility(View.GONE);
               CropAndEdit$7.this.activity.applyButton.setVisibility(View.VISIBLE);
               CropAndEdit$7.this.activity.animationZoom.setVisibility(View.GONE);
               String stickerText = CropAndEdit$7.this.activity.editText.getText().toString();
               // "input_method" is the system service name for the InputMethodManager. The
               // keyboard is hidden before the sticker is added.
               try {
                  ((InputMethodManager) CropAndEdit$7.this.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(CropAndEdit$7.this.activity.editText.getWindowToken(), 0);
                  // Any exception from the keyboard or sticker calls is swallowed, so the text
                  // panel may stay visible and no sticker is added, yet the steps after the try
                  // still run.
                  TextSticker sticker = new TextSticker(CropAndEdit$7.this.activity);
                  sticker.setText(stickerText);
                  sticker.setTextColor(-16777216);
                  sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                  sticker.resizeText();
                  CropAndEdit$7.this.activity.stickerView.addSticker(sticker);
                  CropAndEdit$7.this.activity.textMainLayout.setVisibility(View.GONE);
                  CropAndEdit$7.this.activity.stickerView.invalidate();
               } catch (Exception e) {
                  // a failure here only skips adding the text sticker
               }
               CropAndEdit$7.this.activity.editTextImage.setBackground(CropAndEdit$7.this.activity.getResources().getDrawable(R.drawable.edit));
               CropAndEdit$7.this.activity.stickerView.invalidate();
               // Flag 1 makes the brightness button show its "apply" toast, and makes the slider
               // listener use previewBitmap rather than rotatedBitmap.
               CropAndEdit$7.this.activity.flag = 1;
            } else {
               Toast.makeText(CropAndEdit$7.this.activity, "Please type atleast one character", Toast.LENGTH_SHORT).show();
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
