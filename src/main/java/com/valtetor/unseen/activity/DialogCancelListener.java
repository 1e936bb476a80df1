package com.valtetor.unseen.activity;

import android.content.DialogInterface;

/**
 * Cancel listener of the app's permission dialogs (kind 2: the permission tutorial's): a cancelled dialog is only
 * dismissed, neither button's action runs.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
