package com.valtetor.unseen.whatsappstatus.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener. The dismiss call runs first, before any later statement in onClick.
 */
class BaseActivityDeprecated$2 implements DialogInterface.OnClickListener {
    BaseActivityDeprecated$2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Fails with a NullPointerException once the dialog is dismissed.
        throw null;
    }
}
