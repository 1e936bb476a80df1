package com.valtetor.unseen.whatsappstatus.activity;

import android.content.DialogInterface;

/**
 * The delete dialog's No button. It cancels the dialog and calls spv.resume().
 */
class GalleryStoryCaseActivity$12 implements DialogInterface.OnClickListener {
    public final  GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$12(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
       this.activity.spv.resume();
    }
}
