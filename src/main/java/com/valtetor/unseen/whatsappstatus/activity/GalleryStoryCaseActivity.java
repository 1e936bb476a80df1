/*
 * Plays a list of image files full screen, each with a timer bar (spv) and its last-modified date.
 * onCreate binds the buttons and touch handlers, reads the starting path from the intent and
 * starts GalleryFileHelper. Its callback fills files and position and starts the first story. The
 * arrows, the swipe callbacks and spv's completion all go through showNext, showPrevious and
 * onComplete, which share position, bitmap and spv. A move to another file decodes it, updates
 * image and date, and calls startStories again.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.whatsappstatus.helper.GalleryFileHelper;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Implements StoriesListener so spv can call onNext and onComplete. Every story start sets this
 * activity as the listener again.
 */
public class GalleryStoryCaseActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
// Shows the gallery's .jpg files one at a time as stories.
    public static final SimpleDateFormat  dateFormat= new SimpleDateFormat("MMM dd, yyyy  hh:mm a");

    /**
     * position is the index into files of the file on screen. It is set from relativepos, replaced
     * by the load callback and moved by the navigation methods and the decode fallbacks.
     */
    public int position=0;
    @BindView(R.id.image)
    XuanImageView image;
    @BindView(R.id.videoView)
    VideoView videoViews;

    @BindView(R.id.stories)
    StoriesProgressView spv;


    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.privious)
    ImageView privious;
    @BindView(R.id.skip)
    View skip;
    @BindView(R.id.reverse)
    View reverse;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;


    public File currentFile;
    public Bitmap bitmap;
    /**
     * imageUri holds a plain file path from the imageuri extra. The load callback compares it with
     * file paths, and the delete handler reuses the field.
     */
    public String imageUri;
    public String savedPath;
    /**
     * Only the swipe handler's c callback reads and flips this flag.
     */
    public boolean paused=false;
    /**
     * A raw list whose elements are File objects. Every reader casts each element back to File.
     */
    public ArrayList files = new ArrayList();


    /**
     * Created in onCreate. It supplies the story duration and the image-saved flag.
     */
    public MediaPreferences preferences;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    @BindView(R.id.rl_toplayout)
    RelativeLayout rl_toplayout;
    @BindView(R.id.fab_save)
    LinearLayout fab_save;
    @BindView(R.id.fab_share)
    LinearLayout fab_share;
    @BindView(R.id.fab_story)
    LinearLayout fab_story;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.btnsaved)
    Button btnsaved;

    /**
     * Target of the last save. The save handler sets it together with savedPath.
     */
    public File savedFile;

    @Override
    public final int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.gallery_story_case;
    }

    @Override
    public final void initView() {
        // This fills the @BindView fields from the layout. Any access to those fields before this
        // call sees null.
        ButterKnife.bind(this);
    }

    /**
     * Moves forward one file unless position is the last index, and otherwise finishes the
     * activity. With 3 files at position 1 it shows index 2. At position 2 it calls finish.
     */
    public static void showNext(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        if (galleryStoryCaseActivity.position != galleryStoryCaseActivity.files.size() - 1) {
            galleryStoryCaseActivity.image.setVisibility(View.VISIBLE);
            try {
                // The pre-increment moves position before the lookup, so afterwards position names
                // the file being shown.
                galleryStoryCaseActivity.bitmap = BitmapFactory.decodeFile(((File) galleryStoryCaseActivity.files.get(++galleryStoryCaseActivity.position)).getAbsolutePath());
            } catch (Exception e) {
                Options options = new Options();
                options.inJustDecodeBounds = true;
                galleryStoryCaseActivity.bitmap = BitmapFactory.decodeResource(galleryStoryCaseActivity.getResources(), Integer.parseInt(((File) galleryStoryCaseActivity.files.get(++galleryStoryCaseActivity.position)).getAbsolutePath()), options);
            }
            long timeInMilliseconds = ((File) galleryStoryCaseActivity.files.get(galleryStoryCaseActivity.position)).getAbsoluteFile().lastModified();
            galleryStoryCaseActivity.date.setText(dateFormat.format(Long.valueOf(timeInMilliseconds)));
            galleryStoryCaseActivity.image.setImageBitmap(galleryStoryCaseActivity.bitmap);
            // This restarts spv as a new one-segment story with the stored duration. Setting the
            // listener again keeps onComplete pointed at this activity.
            galleryStoryCaseActivity.spv.setStoriesCount(1);
            galleryStoryCaseActivity.spv.setStoryDuration(galleryStoryCaseActivity.preferences.getStoryDuration());
            galleryStoryCaseActivity.spv.setStoriesListener(galleryStoryCaseActivity);
            galleryStoryCaseActivity.spv.startStories();
            return;
        }
        galleryStoryCaseActivity.finish();
    }

    @Override
    public final void onNext() {
        this.image.setVisibility(View.VISIBLE);
        this.image.setImageBitmap(BitmapFactory.decodeFile(((File) this.files.get(++this.position)).getAbsolutePath()));
        long timeInMilliseconds = ((File) this.files.get(this.position)).getAbsoluteFile().lastModified();
        this.date.setText(dateFormat.format(Long.valueOf(timeInMilliseconds)));
    }


    /**
     * Does the same step as showNext on this instance when spv's segment finishes: it loads the
     * next file and restarts, or finishes at the last index. With 2 files at position 0 it shows
     * index 1, and when that story ends it calls finish.
     */
    @Override
    public final void onComplete() {
        if (this.position != this.files.size() - 1) {
            this.image.setVisibility(View.VISIBLE);
            try {
                this.bitmap = BitmapFactory.decodeFile(((File) this.files.get(++this.position)).getAbsolutePath());
            } catch (Exception e) {
                Options options = new Options();
                options.inJustDecodeBounds = true;
                this.bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(((File) this.files.get(++this.position)).getAbsolutePath()), options);
            }
            long timeInMilliseconds = ((File) this.files.get(this.position)).getAbsoluteFile().lastModified();
            this.date.setText(dateFormat.format(Long.valueOf(timeInMilliseconds)));
            this.image.setImageBitmap(this.bitmap);
            this.spv.setStoriesCount(1);
            this.spv.setStoryDuration(this.preferences.getStoryDuration());
            this.spv.setStoriesListener(this);
            this.spv.startStories();
            return;
        }
        finish();
    }



    /**
     * At index 0, i is -1, so the method shows the current file again and restarts its timer.
     * Otherwise it pre-decrements position and shows that file. Position 2 goes to index 1, while
     * position 0 stays at 0.
     */
    public static void showPrevious(GalleryStoryCaseActivity galleryStoryCaseActivity) {
        int i = galleryStoryCaseActivity.position - 1;
        if (i < 0) {
            galleryStoryCaseActivity.image.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2");
                galleryStoryCaseActivity.bitmap = BitmapFactory.decodeFile(((File) galleryStoryCaseActivity.files.get(galleryStoryCaseActivity.position)).getAbsolutePath());
            } catch (Exception e) {
                System.out.println("i m here privi 3");
                Options options = new Options();
                options.inJustDecodeBounds = true;
                galleryStoryCaseActivity.bitmap = BitmapFactory.decodeResource(galleryStoryCaseActivity.getResources(), Integer.parseInt(((File) galleryStoryCaseActivity.files.get(++galleryStoryCaseActivity.position)).getAbsolutePath()), options);
            }
            System.out.println("i m here privi 4");
            long timeInMilliseconds = ((File) galleryStoryCaseActivity.files.get(galleryStoryCaseActivity.position)).getAbsoluteFile().lastModified();
            galleryStoryCaseActivity.date.setText(dateFormat.format(Long.valueOf(timeInMilliseconds)));
            galleryStoryCaseActivity.image.setImageBitmap(galleryStoryCaseActivity.bitmap);
            galleryStoryCaseActivity.spv.setStoriesCount(1);
            galleryStoryCaseActivity.spv.setStoryDuration(galleryStoryCaseActivity.preferences.getStoryDuration());
            galleryStoryCaseActivity.spv.setStoriesListener(galleryStoryCaseActivity);
            galleryStoryCaseActivity.spv.startStories();
            return;
        }
        galleryStoryCaseActivity.image.setVisibility(View.VISIBLE);
        try {
            System.out.println("i m here privi 2 else");
            // The pre-decrement moves position back before the lookup, so the date and image below
            // use the new index.
            galleryStoryCaseActivity.bitmap = BitmapFactory.decodeFile(((File) galleryStoryCaseActivity.files.get(--galleryStoryCaseActivity.position)).getAbsolutePath());
        } catch (Exception e2) {
            System.out.println("i m here privi 3 else");
            Options options2 = new Options();
            options2.inJustDecodeBounds = true;
            galleryStoryCaseActivity.bitmap = BitmapFactory.decodeResource(galleryStoryCaseActivity.getResources(), Integer.parseInt(((File) galleryStoryCaseActivity.files.get(++galleryStoryCaseActivity.position)).getAbsolutePath()), options2);
        }
        System.out.println("i m here privi 4 else");
        long timeInMilliseconds2 = ((File) galleryStoryCaseActivity.files.get(galleryStoryCaseActivity.position)).getAbsoluteFile().lastModified();
        galleryStoryCaseActivity.date.setText(dateFormat.format(Long.valueOf(timeInMilliseconds2)));
        galleryStoryCaseActivity.image.setImageBitmap(galleryStoryCaseActivity.bitmap);
        galleryStoryCaseActivity.spv.setStoriesCount(1);
        galleryStoryCaseActivity.spv.setStoryDuration(galleryStoryCaseActivity.preferences.getStoryDuration());
        galleryStoryCaseActivity.spv.setStoriesListener(galleryStoryCaseActivity);
        galleryStoryCaseActivity.spv.startStories();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds a banner ad into adsbanner under the given key, so adsbanner must already be bound
        // here.
        addBannerAd(adsbanner,"GalleryStory_");
        preferences = new MediaPreferences(this);

        new XuanImageView(this, null).setImageResource(R.id.image);
        image.setDoubleTapScaleRunnableDelay(60000);
        // Touches on ll_parent go to the swipe handler, whose callbacks navigate, hide ll_parent
        // or toggle pause.
        ll_parent.setOnTouchListener(new GalleryStoryCaseActivity$1(this));

        privious.setOnClickListener(new GalleryStoryCaseActivity$2(this));

        next.setOnClickListener(new GalleryStoryCaseActivity$3(this));

        Intent intent = getIntent();
       try {
            // relativepos defaults to 0, and the load callback's path match later overwrites it.
            position = intent.getIntExtra("relativepos", 0);
            System.out.println("my gallery pos in story view " + position);
            // Both reads discard their results. If getExtras() returns null, the exception jumps
            // to the catch before imageUri is assigned, so imageUri stays null, no path matches
            // later and position ends at 0.
            intent.getExtras().getBoolean("isNotification");
            intent.getExtras().getInt("latestFiles");

            // The path string is kept in imageUri, and myUri is only printed.
            Uri myUri = Uri.parse(imageUri = intent.getStringExtra("imageuri"));
            System.out.println("my postion uri " + myUri);

        } catch (Exception e) {
            // missing extras are ignored
        }

        // btnsaved writes a JPEG copy, and fab_save below opens the delete dialog.
        btnsaved.setOnClickListener(new GalleryStoryCaseActivity$4(this));

        fab_save.setOnClickListener(new GalleryStoryCaseActivity$5(this));

        fab_share.setOnClickListener(new GalleryStoryCaseActivity$6(this));

        fab_story.setOnClickListener(new GalleryStoryCaseActivity$7(this));
        System.out.println("here is the get media tiem" + preferences.getStoryDuration());

        GalleryStoryCaseActivity$8 filesListener = new GalleryStoryCaseActivity$8(this);
        // The listener is set before execute, so the callback is in place when the file list comes
        // back.
        GalleryFileHelper helper = new GalleryFileHelper();
        helper.listener = filesListener;
        helper.execute(new Void[0]);


        // The listener returns false, so the view's own touch handling still receives every event.
        image.setOnTouchListener(new GalleryStoryCaseActivity$9(this));

    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 into a new temp file under /.temp/ on external
     * storage and returns its content Uri. Each call makes a new file with a unique name.
     */
    public final Uri saveBitmapToUri(Bitmap bitmap) throws IOException {
        // If mkdir fails and the folder is absent, createTempFile throws IOException, which both
        // share handlers catch.
        File externalStorage = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/.temp/");
        externalStorage.mkdir();

        File file = File.createTempFile("testwhatsapp", ".jpg", externalStorage);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole JPEG is built in memory before the file is opened. The file already exists,
        // empty, from createTempFile even if the write below fails.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bitmapData = byteArrayOutputStream.toByteArray();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bitmapData);
            fileOutputStream.flush();
        } finally {
            // close runs in finally even when write throws, and the IOException still reaches the
            // caller.
            fileOutputStream.close();
        }

        // A file:// URI may not leave the app (API 24+), so the share gets the FileProvider's content URI.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }


    @Override
    public final void onDestroy() {
        // spv is destroyed before the activity's own teardown in super.onDestroy.
        this.spv.destroy();
        super.onDestroy();
    }


}
