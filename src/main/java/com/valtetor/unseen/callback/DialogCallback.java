package com.valtetor.unseen.callback;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valtetor.unseen.base.BaseActivity;

import app.listeners.DialogCancelListener;
import app.listeners.DialogClickListener;

/**
 * Two-button message dialogs: Ok runs the listener's onConfirm, Cancel and the back key its onCancel.
 */
public class DialogCallback {

    public static void DoubleBtnCallBack(Activity activity, String message) {
        DoubleBtnCallBackNew(activity, message, null);
    }

    public static void DoubleBtnCallBackNew(Activity activity, String message, BaseActivity.DialogActionListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogClickListener(listener, 0))
                .setNegativeButton("Cancel", new DialogClickListener(listener, 1))
                .setOnCancelListener(new DialogCancelListener(listener))
                .show();
    }
}
