/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.content.DialogInterface;

class BaseActivityDeprecated$1 implements DialogInterface.OnClickListener {
    BaseActivityDeprecated$1() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
