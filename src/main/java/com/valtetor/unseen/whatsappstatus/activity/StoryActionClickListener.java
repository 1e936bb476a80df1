/*
 * Handles taps on the story viewer's buttons by reading and overwriting fields of the owning
 * StoryShowCaseActivity, with storyFiles and position choosing the image each action works on.
 * Save, share and post each pause spv before doing their work. Saving decodes the current story
 * into activity.bitmap and writes it as a JPEG under UnSeenMode/Story on external storage. It then
 * starts a media scan, sets two preference flags and opens DownloadSuccessfully. Sharing turns the
 * same decoded bitmap into a Uri through activity.getImageUri, while posting passes only the file
 * path on to PostWA_Status.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtetor.unseen.updated_ui_prompt.DownloadSuccessfully;
import com.valtetor.unseen.updated_ui_prompt.PostWA_Status;

import engine.app.analytics.AppAnalyticsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One listener class serves every story button. action picks the branch: 0 only calls spv.pause(), 1
 * saves, 2 shares, 3 posts, 4 shows the previous story, and any other value shows the next.
 */
public final class StoryActionClickListener implements View.OnClickListener {
    /**
     * Final and set only in the constructor, so each button needs its own listener instance.
     */
    public final int action;
    /**
     * The activity whose spv, storyFiles, position, bitmap, savedFile and preferences the branches
     * read or overwrite.
     */
    public final StoryShowCaseActivity activity;

    public StoryActionClickListener(StoryShowCaseActivity storyShowCaseActivity, int i) {
        this.action = i;
        this.activity = storyShowCaseActivity;
    }

    @Override
    public final void onClick(View view) {

        StoryShowCaseActivity activity = this.activity;
        switch (action) {

            case 0:
                activity.spv.pause();
                return;
            case 1:
                AppAnalyticsKt.logFirebaseEvent(activity, "Story_ImageSave");
                // On the success path spv stays paused. Only the permission and write-failure
                // exits below call spv.resume().
                activity.spv.pause();

                // The name is the current epoch milliseconds, so a value of 1234567890123 gives
                // 1234567890123.jpg, and saves made in different milliseconds get different names.
                String str = System.currentTimeMillis() + ".jpg";
                File file = new File(Environment.getExternalStorageDirectory() + "/" + "UnSeenMode" + "/");

                System.out.println("StoryShowCaseActivity.saveImage 001 " + file);

                // Both branches point savedFile at UnSeenMode/Story/<name> and create the Story
                // folder.
                if (file.exists()) {


                    activity.savedFile = new File(file, "/Story/" + str);

                    System.out.println("StoryShowCaseActivity.saveImage 002 " + activity.savedFile.getPath());

                    // The absolute path is kept for the media scan below.
                    activity.savedFilePath = activity.savedFile.getAbsolutePath();

                    // mkdirs() also creates any missing parent. Its result is ignored, so a folder
                    // that could not be made shows up only when the FileOutputStream open fails.
                    activity.savedFile.getParentFile().mkdirs();


                } else {
                    //File Not Exists realted to the path.
                    file.mkdir();

                    activity.savedFile = new File(file, "/Story/" + str);

                    System.out.println("StoryShowCaseActivity.saveImage 003 " + activity.savedFile.getPath());

                    activity.savedFilePath = activity.savedFile.getAbsolutePath();
                    activity.savedFile.getParentFile().mkdirs();


                }

                try {
                    // decodeFile returns null instead of throwing when the file can't be decoded.
                    // A null bitmap then makes compress throw inside the try below, which takes
                    // the resume-and-return exit.
                    activity.bitmap = BitmapFactory.decodeFile(activity.storyFiles.get(activity.position).getAbsolutePath());
                } catch (Exception e) {
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = true;
                    activity.bitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(activity.storyFiles.get(++activity.position).getAbsolutePath()), options1);
                }


                // 0 is PackageManager.PERMISSION_GRANTED. Without read access, three permissions
                // are requested under code 12345, playback resumes and nothing is written, so the
                // save has to be tapped again.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12345);
                    activity.spv.resume();
                    return;

                } else {

                    // Declared outside the try so the finally block can close it however the write
                    // ends.
                    FileOutputStream fileOutputStream = null;
                    try {

                        fileOutputStream = new FileOutputStream(activity.savedFile);
                        activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                    } catch (Exception e2) {
                        // Any failure while opening or compressing skips the scan, the flags and
                        // DownloadSuccessfully; finally still closes the stream first.
                        e2.printStackTrace();
                        activity.spv.resume();
                        return;

                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }

                    }
                }


                // The media scan and both flags follow once the write has run.
                MediaScannerConnection.scanFile(activity, new String[]{activity.savedFilePath}, null, new StoryShowCaseActivity$2());
                activity.preferences.setImageSaved(true);

                activity.preferences.setStatusSaved(true);


                // DownloadSuccessfully gets the source story's path under "_file_path", not
                // savedFilePath, and its result comes back with request code 300.
                Intent intent = new Intent(activity, DownloadSuccessfully.class);

                intent.putExtra("_file_path", activity.storyFiles.get(activity.position).getAbsolutePath());
                activity.startActivityForResult(intent, 300);
                return;
            case 2:

                //Share the current story image

                AppAnalyticsKt.logFirebaseEvent(activity, "Story_ImageShare");

                activity.spv.pause();

                try {
                    activity.bitmap = BitmapFactory.decodeFile(activity.storyFiles.get(activity.position).getAbsolutePath());
                } catch (Exception e) {
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    options1.inJustDecodeBounds = true;
                    activity.bitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt(activity.storyFiles.get(++activity.position).getAbsolutePath()), options1);
                }
                // If getImageUri throws, the share is not started.
                Uri uri = null;
                try {
                    // On the IOException exit spv stays paused.
                    uri = activity.getImageUri(activity.bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                FileViewActivity.shareImage(activity, uri);

                return;
            case 3: {

                AppAnalyticsKt.logFirebaseEvent(activity, "Story_ImagePost");
                activity.spv.pause();

                Intent postIntent = new Intent(activity, PostWA_Status.class);
                // Only the path is passed under "_key_filepath"; no bitmap is decoded for posting.
                postIntent.putExtra("_key_filepath", activity.storyFiles.get(activity.position).getAbsolutePath());
                activity.startActivity(postIntent);

                return;
            }
            case 4:
                activity.showPreviousStory();

                return;
            default:
                activity.showNextStory();
                return;
        }

    }
}
