package com.valtetor.unseen.whatsappstatus.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * Share button. It decodes the current file again, copies it to a temp JPEG and hands its Uri
 * to FileViewActivity.shareImage.
 */
class GalleryStoryCaseActivity$6 implements View.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$6(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       this.activity.spv.pause();
        try {
            this.activity.bitmap = BitmapFactory.decodeFile(((File) this.activity.files.get(this.activity.position)).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.spv.resume();
            return;
        }

        // If writing the temp file fails, nothing is shared.
        Uri imageUri = null;
        try {
            imageUri = this.activity.saveBitmapToUri(this.activity.bitmap);
            Log.d("GalleryStoryCase", "Hello onClick  " + imageUri);
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.spv.resume();
            return;
        }

        FileViewActivity.shareImage(this.activity, imageUri);

    }
}
