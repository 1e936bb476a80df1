package com.example.nocrop.activity;

import android.content.DialogInterface;

/**
 * OK of the dialog shown when the picked photo cannot be shown: with nothing to edit, the editor closes.
 */
class CropAndEdit$15 implements DialogInterface.OnClickListener {
   public final CropAndEdit activity;

   public CropAndEdit$15(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.activity.finish();
   }
}
