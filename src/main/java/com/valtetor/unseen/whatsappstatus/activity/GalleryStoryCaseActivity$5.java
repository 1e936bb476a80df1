/*
 * Handles fab_save by pausing the story and showing a confirmation dialog. Its Yes listener
 * deletes the current file, and its No listener cancels the dialog and resumes the story.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valtetor.unseen.R;

class GalleryStoryCaseActivity$5 implements View.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$5(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        this.activity.spv.pause();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getResources().getString(R.string.delete_image));
        builder.setMessage(this.activity.getResources().getString(R.string.photo_delete_msg));
        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new GalleryStoryCaseActivity$13(this.activity));
        builder.setNegativeButton(this.activity.getResources().getString(R.string.no), new GalleryStoryCaseActivity$12(this.activity));
        builder.create().show();
        // This runs as soon as show() returns, before the user answers, because the dialog doesn't
        // block. The saved flag is therefore cleared whichever button is chosen.
        this.activity.preferences.setImageSaved(false);
    }
}
