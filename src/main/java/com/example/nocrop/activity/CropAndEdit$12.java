package com.example.nocrop.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Text panel close handler: hides the panel and the keyboard and drops the typed text.
 */
class CropAndEdit$12 implements View.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$12(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
      this.activity.editText.setText("");
      this.activity.textMainLayout.setVisibility(View.GONE);
      this.activity.resetTintColors();
   }
}
