package com.valtetor.unseen.whatsappstatus.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.helper.Utility;

import java.io.File;

/**
 * The delete dialog's Yes button. It removes the current file from the MediaStore first and
 * then deletes it from disk.
 */
class GalleryStoryCaseActivity$13 implements DialogInterface.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$13(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The path is taken from files at the position current when the button is clicked.
        this.activity.imageUri = ((File) this.activity.files.get(this.activity.position)).getAbsolutePath();
        this.activity.currentFile = new File(this.activity.imageUri);
        System.out.println("asdf my path is here " + this.activity.currentFile);
        System.out.println("asdf my path is here 00121 " + ((File) this.activity. files.get(this.activity.position)).getAbsolutePath());
        boolean removedFromMediaStore = Utility.deleteFileFromMediaStore(this.activity.getContentResolver(), new File(this.activity.imageUri));
        System.out.println("asdf my path is here01 " + removedFromMediaStore);
        boolean deleted = this.activity.currentFile.delete();
        // When both the MediaStore removal and the disk delete fail, the story resumes.
        if (removedFromMediaStore || deleted) {

            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            this.activity.spv.resume();
        }
    }
}
