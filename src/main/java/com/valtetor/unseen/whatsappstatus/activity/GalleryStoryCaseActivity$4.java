/*
 * Handles btnsaved by pausing the story, decoding the current file and writing it as a JPEG named
 * by the current millisecond clock into a subfolder of a fixed folder on external storage. The
 * target is stored in the activity's savedFile and savedPath, and the media scan later reads
 * savedPath. When storage read permission is missing it requests permissions instead of writing,
 * so nothing is saved on that tap.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtetor.unseen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class GalleryStoryCaseActivity$4 implements View.OnClickListener {
    public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$4(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        this.activity.spv.pause();

        // The name is the clock value plus .jpg, so a clock value of 123456 gives 123456.jpg. Two
        // saves in the same millisecond would target the same name.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String name = timeStamp + ".jpg";

        File sdCardRoot = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Delete/");

        // Both branches build the same target. The else branch first creates the root folder, and
        // then mkdirs creates the subfolder on either path.
        if (sdCardRoot.exists()) {

            this.activity.savedFile = new File(sdCardRoot, "WhatsApp story Sample/" + name);
            this.activity.savedPath = this.activity.savedFile.getAbsolutePath();
            this.activity.savedFile.getParentFile().mkdirs();
        } else {
            sdCardRoot.mkdir();
            this.activity.savedFile = new File(sdCardRoot, "WhatsApp story Sample/" + name);
            this.activity.savedPath = this.activity.savedFile.getAbsolutePath();
            this.activity.savedFile.getParentFile().mkdirs();
        }


        try {
            this.activity.bitmap = BitmapFactory.decodeFile(((File) this.activity.files.get(this.activity.position)).getAbsolutePath());
        } catch (Exception e) {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            this.activity.bitmap = BitmapFactory.decodeResource(this.activity.getResources(), Integer.parseInt(((File) this.activity.files.get(++this.activity.position)).getAbsolutePath()), options);

        }

        boolean saved = false;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is granted. Any
        // other value takes the request path, which leaves saved false.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 12345);
        } else {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(this.activity.savedFile);
                // compress returns whether the data was written. Any exception, such as a null
                // bitmap after a failed decode or a file that can't be opened, is caught and
                // leaves saved false.
                saved = this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // out stays null if the FileOutputStream constructor threw, so close runs only for
                // a stream that was opened.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        }
        // The scan, the toast and the saved flag run only when the write took place; the delayed
        // spv.resume() always runs.
        if (saved) {
            MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.savedPath}, null, new GalleryStoryCaseActivity$11());
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.save_image_toast), Toast.LENGTH_SHORT).show();
            // This records the save in MediaPreferences. The delete dialog handler sets the flag
            // back to false.
            this.activity.preferences.setImageSaved(true);
        }
        // This posts to the looper of the calling thread, the UI thread for a click, and spv.resume()
        // runs 2000 ms (2 s) later.
        new Handler().postDelayed(new GalleryStoryCaseActivity$10(this.activity), 2000L);
    }
}
