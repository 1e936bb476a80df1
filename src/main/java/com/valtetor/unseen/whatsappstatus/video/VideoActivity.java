/*
 * Plays one video taken from the video extra and offers save, share, delete and set-status actions
 * around it. onCreate reads the extras, prepares a save folder (Media or Story, chosen by
 * isStatus) and a temporary copy folder, asks the media scanner about each, picks visible actions
 * from calling_activity and isStatus, wires the listeners and starts autoplay. Set-status copies
 * the video into the temp folder through copyDirectory and copyFile, which gather destination
 * paths in filePaths for PostWA_Status while isSettingStatus is true; onResume clears that flag.
 * Delete confirmation and end of playback return through onActivityResult under codes 202 and
 * 1001, and onDestroy deletes the temp folder.
 */
package com.valtetor.unseen.whatsappstatus.video;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.actions.ClickHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.valtetor.unseen.R;
import com.valtetor.unseen.activity.VideoPlayerComplete;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.fragment.MediaFragment;
import com.valtetor.unseen.updated_ui_prompt.ChatMessageDeleteActivity;
import com.valtetor.unseen.updated_ui_prompt.PostWA_Status;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.helper.Utility;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends BaseActivity {

    /**
     * Puts two spaces between the date and the 12-hour time with its AM/PM marker.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    public String timeDate;

    public TextView dateView;
    /**
     * Replaced in onCreate by the calling_activity extra, which can be null when the extra is
     * absent.
     */
    public String callingActivity = "videoActivity";
    public Uri videoUri;
    public File videoFile;

    public MediaPreferences preferences;
    public LinearLayout setStatusLayout;
    public LinearLayout deleteLayout;
    public LinearLayout shareLayout;
    public LinearLayout savedLayout;
    public boolean isVideoGallery;

    /**
     * scanFile and scanPath are reused: first they point at the save folder, copied into savePath,
     * and then at the temp folder, copied into tempPath.
     */
    public File scanFile;
    public String scanPath;
    public String savePath;
    public String tempPath;
    public FullscreenVideoLayout videoLayout;
    public ImageView backButton;
    /**
     * Raw list of destination path strings; copyFile adds to it only while isSettingStatus is
     * true, and it is passed to PostWA_Status.
     */
    public ArrayList filePaths;
    /**
     * True from a set-status click until the next onResume; while set, copyFile records paths and
     * leaves the media preferences untouched.
     */
    public boolean isSettingStatus;
    public boolean isStatus;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    @Override
    public final int getLayoutId() {
        return R.layout.videofragment_whatsapp;
    }

    @Override
    public final void initView() {
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, since it is what assigns adsbanner before the banner is
        // added to it.
        addBannerAd(adsbanner, "VideoActivity_");
    }

    /**
     * Deletes a file or a whole tree depth-first, removing children before their directory because
     * a non-empty directory cannot be deleted. It returns false for null or missing input, and
     * otherwise true only if every delete succeeded; &= keeps going after a failure so as much as
     * possible is removed.
     */
    public static boolean deleteRecursively(File dir) {
        System.out.println("");
        if (dir != null && dir.exists()) {
            boolean result = true;

            File[] children;
            int index;
            int count;
            File child;
            if (dir.isDirectory()) {
                count = (children = dir.listFiles()).length;

                for (index = 0; index < count; ++index) {
                    child = children[index];
                    result &= deleteRecursively(child);
                }

                result &= dir.delete();
            } else if (dir.isFile()) {
                result &= dir.delete();
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Copies one file through FileChannels, creating parent folders and the destination as needed.
     * Only a newly created destination outside set-status mode marks the preferences as updated
     * and saved; overwriting an existing file leaves them unchanged.
     */
    public final void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        System.out.println("MY LOG CHECK 01");

        if (!destFile.exists()) {
            destFile.createNewFile();

            System.out.println("MY LOG CHECK 02 ggfahsdgfahj " + destFile.getPath());

            if (!isSettingStatus) {
                preferences.setMediaUpdated(true);
                preferences.setMediaSaved(true);
            }
        } else {
            System.out.println("MY LOG CHECK override");
        }

        try {
            System.out.println("MY LOG CHECK 03");
            source = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream truncates an existing destination, so an overwrite replaces its
            // contents instead of appending.
            destination = new FileOutputStream(destFile).getChannel();
            // Starting at position 0 and asking for source.size() bytes copies the file from its
            // first byte.
            destination.transferFrom(source, 0L, source.size());
            // While a status is being set, destination paths are collected for PostWA_Status
            // once their copy has completed.
            if (isSettingStatus) {
                filePaths.add(destFile.getPath());
            }
        } finally {
            if (source != null) {
                source.close();
                System.out.println("MY LOG CHECK 04");
            }

            if (destination != null) {
                System.out.println("MY LOG CHECK 05");
                destination.close();
            }

        }

    }

    /**
     * Mirrors sourcePath into destPath/<name of sourcePath>: a directory recurses for each entry
     * with its own mirrored folder as the new destination, and a plain file goes to copyFile.
     * Example: file /a/v.mp4 with dest /t becomes /t/v.mp4, while folder /a/d holding x.mp4
     * becomes /t/d/x.mp4. Any exception is caught and printed, so a failed copy just leaves
     * filePaths shorter and the caller continues.
     */
    public final void copyDirectory(String sourcePath, String destPath) {
        try {
            File srcDir = new File(sourcePath);
            File destDir = new File(destPath, srcDir.getName());
            if (srcDir.isDirectory()) {
                String[] names;
                int count = (names = srcDir.list()).length;

                for (int index = 0; index < count; ++index) {
                    String files = names[index];

                    String srcFile = (new File(srcDir, files)).getPath();
                    String destinationDir = destDir.getPath();
                    this.copyDirectory(srcFile, destinationDir);
                    System.out.println("my video dir if " + srcFile + " " + destinationDir);
                }
            } else {
                this.copyFile(srcDir, destDir);
                System.out.println("my video dir else " + srcDir.getPath() + " " + destDir.getPath());
            }
        } catch (Exception e) {
            System.out.println("qsdafqhakj " + e);
            e.printStackTrace();
        }

    }


    /**
     * Asks the media scanner to scan scanPath as video/mp4, and once the scan completes broadcasts
     * MEDIA_SCANNER_SCAN_FILE with the returned URI. scanPath is read at call time, so it must be
     * set before calling.
     */
    public final void scanMedia() {
        MediaScannerConnection.scanFile(this, new String[]{this.scanPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public final void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                VideoActivity.this.sendBroadcast(intent);
            }
        });
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; for request 200, OK calls onRestart and cancel
        // goes back.
        if (requestCode == 200 && resultCode == -1) {
            onRestart();
        } else if (requestCode == 200 && resultCode == 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (requestCode == 202 && resultCode == -1) {
            // Request 202 is the delete confirmation; on OK the file behind videoUri is removed
            // from the MediaStore first and then from disk.
            this.videoFile = new File(this.videoUri.getPath());
            boolean isDeleted = Utility.deleteFileFromMediaStore(this.getContentResolver(), new File(this.videoUri.getPath()));
            if (videoFile != null) {
                System.out.println("delete here on fun " + isDeleted);

                this.videoFile.delete();
                // If the file survives the delete, the activity stays open with a toast and
                // shouldReload is not set.
                if (this.videoFile.exists()) {
                    Toast.makeText(this, "Could not delete the video", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                // finish only schedules closing, so execution continues and shouldReload is still
                // set below.
                finish();
            }

            MediaFragment.shouldReload = true;
            finish();
        } else if (requestCode == 1001 && resultCode == -1) {
            Log.d("VideoActivity", "Test onClickPlay..." + videoLayout.isPlaying());
            if (videoLayout.isPlaying()) {
                videoLayout.pause();
            } else {
                videoLayout.start();
            }
        }
    }

    /**
     * Runs when playback ends; opens VideoPlayerComplete with the URI string and waits for result
     * 1001.
     */
    public final void onComplete() {
        if (videoUri != null) {
            Intent intent = new Intent(this, VideoPlayerComplete.class);
            intent.putExtra("video", videoUri.toString());
            startActivityForResult(intent, 1001);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The video extra is required: getStringExtra returns null when it is absent and Uri.parse
        // rejects null.
        videoUri = Uri.parse(intent.getStringExtra("video"));
        timeDate = intent.getStringExtra("timedate");
        callingActivity = intent.getStringExtra("calling_activity");
        // getExtras is non-null at this point because the video extra has already been read
        // successfully.
        isVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        isStatus = intent.getExtras().getBoolean("isStatus", false);
        filePaths = new ArrayList();
        // A video value of "0" closes the activity, but finish only schedules it, so the rest of
        // onCreate still runs.
        if (String.valueOf(videoUri).equalsIgnoreCase("0"))
            finish();

        dateView = (TextView) findViewById(R.id.date);

        videoLayout = (FullscreenVideoLayout) findViewById(R.id.videoview);
        videoLayout.setActivity(this);
        videoLayout.setOnCompletionListener(mp -> onComplete());

        SeekBar seekbar = (SeekBar) findViewById(R.id.vcv_seekbar);
        LinearLayout bannerlayout = (LinearLayout) findViewById(R.id.adsbanner);
        ImageButton fullscreen = (ImageButton) findViewById(R.id.vcv_img_fullscreen);
        ImageButton play = (ImageButton) findViewById(R.id.vcv_img_play);

        TextView total = (TextView) findViewById(R.id.vcv_txt_total);
        TextView elapsed = (TextView) findViewById(R.id.vcv_txt_elapsed);
        shareLayout = (LinearLayout) findViewById(R.id.share_video);
        setStatusLayout = (LinearLayout) findViewById(R.id.set_status_video);
        savedLayout = (LinearLayout) findViewById(R.id.saved_video);

        deleteLayout = (LinearLayout) findViewById(R.id.delete_video);
        preferences = new MediaPreferences(this);

        backButton = (ImageView) findViewById(R.id.back);
        videoLayout.setFullscreen(false);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoActivity.this.finish();
            }
        });

        // isStatus picks the save folder: UnSeenMode/Media for statuses, UnSeenMode/Story
        // otherwise. Either branch creates only UnSeenMode, not the Media or Story subfolder, and
        // ends with scanPath set and scanMedia called.
        if (isStatus) {
            File unseenImages = new File(Environment.getExternalStorageDirectory(), "/UnSeenMode/");
            if (unseenImages.exists()) {
                scanFile = new File(unseenImages, "/Media/");
                scanPath = scanFile.getAbsolutePath();
                scanFile.getParentFile().mkdirs();
                scanMedia();
            } else {
                unseenImages.mkdir();
                scanFile = new File(unseenImages, "/Media/");
                scanPath = scanFile.getAbsolutePath();
                System.out.println("my file saved path " + scanPath);
                scanMedia();
            }

        } else {
            File unseenImages = new File(Environment.getExternalStorageDirectory(), "/UnSeenMode/");
            if (unseenImages.exists()) {
                scanFile = new File(unseenImages, "/Story/");
                scanPath = scanFile.getAbsolutePath();
                scanFile.getParentFile().mkdirs();
                scanMedia();
            } else {
                unseenImages.mkdir();
                scanFile = new File(unseenImages, "/Story/");
                scanPath = scanFile.getAbsolutePath();
                System.out.println("my file saved path " + scanPath);
                scanMedia();
            }
        }

        // savePath keeps the save folder, because scanPath is reassigned to the temp folder next.
        savePath = scanPath;

        // Temporary folder for copies handed over when posting a status; removed in onDestroy
        File images = new File(Environment.getExternalStorageDirectory(), "/Video Downloader/");
        // Same pattern as above: ensure the parent exists, point scanFile and scanPath at the
        // hidden temp folder, and scan it inline.
        if (images.exists()) {
            scanFile = new File(images, ".WhatsApp story temp M24/");
            scanPath = scanFile.getAbsolutePath();
            scanFile.getParentFile().mkdirs();
            MediaScannerConnection.scanFile(this, new String[]{scanPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public final void onScanCompleted(String path, Uri uri) {
                    System.out.println("completed");
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    VideoActivity.this.sendBroadcast(intent);
                }
            });
        } else {
            images.mkdir();
            scanFile = new File(images, ".WhatsApp story temp M24/");
            scanPath = scanFile.getAbsolutePath();
            System.out.println("my file saved path " + scanPath);
            MediaScannerConnection.scanFile(this, new String[]{scanPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public final void onScanCompleted(String path, Uri uri) {
                    System.out.println("completed");
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    VideoActivity.this.sendBroadcast(intent);
                }
            });
        }

        // tempPath is where set-status copies go and what onDestroy deletes.
        tempPath = scanPath;

        // Save, delete and set-status show in both cases; only the non-gallery case also shows
        // share, and the calling_activity checks below may override these.
        if (isVideoGallery) {
            savedLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
            setStatusLayout.setVisibility(View.VISIBLE);
        } else {
            savedLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
            setStatusLayout.setVisibility(View.VISIBLE);
        }

        if (callingActivity != null) {
            // DashboardStoriesAdapter hides delete while keeping its space; Download_Status hides
            // save and removes set-status and share from the layout; any other caller shows
            // delete.
            if (callingActivity.equalsIgnoreCase("DashboardStoriesAdapter")) {
                deleteLayout.setVisibility(View.INVISIBLE);
                shareLayout.setVisibility(View.VISIBLE);
                setStatusLayout.setVisibility(View.VISIBLE);

            } else if (callingActivity.equalsIgnoreCase("Download_Status")) {
                savedLayout.setVisibility(View.INVISIBLE);
                setStatusLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);


            } else {
                deleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no caller given, statuses can be saved but not deleted, and everything else the
            // reverse.
            if (isStatus) {
                savedLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.INVISIBLE);
            } else {
                savedLayout.setVisibility(View.INVISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }

        // The save action is handled entirely by ClickHandler.
        savedLayout.setOnClickListener(new ClickHandler(this, 4));

        if (timeDate != null) {
            // timedate must parse as a long, or NumberFormatException ends onCreate.
            // format(Object) reads a Number as epoch milliseconds.
            final long v = Long.parseLong(timeDate);
            this.dateView.setText(DATE_FORMAT.format(v));
        }

        // Pauses playback, enters set-status mode, drops paths from earlier clicks, copies the
        // video into tempPath, then starts PostWA_Status. The copy runs synchronously before the
        // intent is built, so filePaths is complete when it is attached.
        this.setStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                videoLayout.pause();
                AppAnalyticsKt.logFirebaseEvent(VideoActivity.this, "StatusVideoStorySet");
                isSettingStatus = true;
                filePaths.clear();
                copyDirectory(videoUri.getPath(), tempPath);
                Intent intent = new Intent(VideoActivity.this, PostWA_Status.class);
                intent.putStringArrayListExtra("_key_filepath_video", filePaths);
                intent.putExtra("myvideo_uri", videoUri.getPath());
                VideoActivity.this.startActivity(intent);
            }
        });

        // Deletion waits for ChatMessageDeleteActivity, whose result arrives under 202, but the
        // media-updated preference is cleared right away, before that answer.
        this.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppAnalyticsKt.logFirebaseEvent(VideoActivity.this, "StatusDeleteVideo");
                videoLayout.pause();
                AppOpenAdsHandler.showAppOpenAd = false;
                Intent intent = new Intent(VideoActivity.this, ChatMessageDeleteActivity.class);
                intent.putExtra("file_type", "videoActivity");
                VideoActivity.this.startActivityForResult(intent, 202);
                preferences.setMediaUpdated(false);
            }
        });

        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Uri uri;
                if (videoUri != null) {
                    // Shares through FileProvider with authority <package>.provider, so the file's
                    // location must be covered by that provider's configured paths or
                    // getUriForFile throws.
                    uri = FileProvider.getUriForFile(VideoActivity.this, VideoActivity.this.getApplicationContext().getPackageName() + ".provider", new File(videoUri.getPath()));
                    AppOpenAdsHandler.showAppOpenAd = false;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.TEXT", "Download this cool app from https://play.google.com/store/apps/details?id=" + VideoActivity.this.getPackageName());
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    VideoActivity.this.startActivity(Intent.createChooser(intent, "Share..."));
                }
            }
        });


        Uri videoUri1 = videoUri;
        try {
            Log.d("VideoActivity", "Test onUriPlayingMode.." + videoUri1);
            // If setVideoURI throws IOException, it is only logged and the player has no source.
            videoLayout.setVideoURI(videoUri1);
            videoLayout.setShouldAutoplay(true);
        } catch (IOException e) {
            Log.d("VideoActivity", "Hello onCreate catch " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Files copied for set-status live only as long as this activity, since the whole temp folder
     * is deleted here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tempPath != null) {
            VideoActivity.deleteRecursively(new File(tempPath));
            Log.d("VideoActivity", "Hello onDestroy copy path " + filePaths.size());
        }
        filePaths.clear();
        Log.d("VideoActivity", "Hello onDestroy  " + filePaths.size());
    }

    @Override
    public final void onPause() {
        super.onPause();
        System.out.println("on pause");
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to this screen ends set-status mode, so later copies update the preferences
        // again.
        isSettingStatus = false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete " + videoUri);

    }
}
