/*
 * An ADialogClicked whose buttons both just dismiss the dialog and skip a null one; it is used for
 * the contacts permission dialog.
 */
package com.valtetor.unseen.tutorial;

import android.content.DialogInterface;

class DismissDialogListener implements TutorialActivity.ADialogClicked {
    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        if(dialog != null)
            dialog.dismiss();
    }
}
