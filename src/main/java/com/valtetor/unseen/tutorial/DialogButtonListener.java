/*
 * Connects an AlertDialog button to an ADialogClicked listener: kind 0 calls onPositive, and kind
 * 1 or any other value calls onNegative. The which argument is ignored, so the kind alone picks
 * the callback.
 */
package com.valtetor.unseen.tutorial;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TutorialActivity.ADialogClicked listener;

    public DialogButtonListener(TutorialActivity.ADialogClicked listener,int kind){
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind){
            case 0:
                listener.onPositive(dialog);
                break;
            case 1:
            default:
                listener.onNegative(dialog);
                break;
        }
    }
}
