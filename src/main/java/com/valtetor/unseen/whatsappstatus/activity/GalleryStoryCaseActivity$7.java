/*
 * Handles fab_story by pausing the story and asking for confirmation. Yes decodes the current
 * file, writes it to a temp JPEG through saveBitmapToUri, and sends its content Uri with
 * ACTION_SEND to one fixed package. It then schedules TutorialActivity 800 ms later. When the temp
 * file can't be written or no activity takes the intent, the story resumes and no tutorial is
 * scheduled.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valtetor.unseen.R;

import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.io.IOException;

class GalleryStoryCaseActivity$7 implements View.OnClickListener {
   public final GalleryStoryCaseActivity activity;
    public GalleryStoryCaseActivity$7(GalleryStoryCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    this.activity.spv.pause();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getResources().getString(R.string.share));
        builder.setMessage(this.activity.getResources().getString(R.string.story_post_msg));
        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                boolean b;
                b = false;
                // The static showAppOpenAd flag in AppOpenAdsHandler is cleared before the app
                // hands off to the send target.
                AppOpenAdsHandler.showAppOpenAd = b;
                try {
                    activity.bitmap = BitmapFactory.decodeFile(((File) activity.files.get(activity.position)).getAbsolutePath());
                } catch (Exception e) {
                    Options options = new Options();
                    options.inJustDecodeBounds = true;
                    activity.bitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(((File) activity.files.get(++activity.position)).getAbsolutePath()), options);
                }
                Uri imageUri = null;
                try {
                    imageUri = activity.saveBitmapToUri(activity.bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.spv.resume();
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // setPackage limits the send to that single package. If no matching activity
                // exists, startActivity throws ActivityNotFoundException, which the catch below
                // turns into a toast and a resume.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
                // This grants the receiving app read access to the FileProvider content Uri for
                // this intent only.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        activity.startActivity(intent);
                        // The tutorial is scheduled only when startActivity returns without
                        // throwing. On that path spv stays paused.
                        new Handler().postDelayed(new GalleryStoryCaseActivity$7$2$1(GalleryStoryCaseActivity$7.this), 800L);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(activity, "Please Install WA", Toast.LENGTH_SHORT).show();
                        activity.spv.resume();
                    }
            }

        });


        // No cancels the dialog and calls spv.resume().
        builder.setNegativeButton(this.activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                activity.spv.resume();

            }
        });
        builder.create().show();
    }
}
