package com.valtetor.unseen.whatsappstatus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.whatsappstatus.helper.FilesHelper;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * A status image shown as a story: the status images (FilesHelper, filtered by StoryLoadListener) one at a time, from
 * the tapped one ("imageuri"), each for the story duration of the settings, then the next, closing after the last.
 * Touching the image pauses; save (into UnSeenMode/Story, then DownloadSuccessfully, request 300), share and post go
 * through StoryActionClickListener.
 */
public class StoryShowCaseActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");

    public StoriesProgressView spv;
    public XuanImageView image;
    public View skip;
    public TextView date;
    public View reverse;
    public VideoView videoViews;
    public ImageView fab_save;
    public ImageView fab_share;
    public ImageView fab_story;
    public ImageView privious;
    public ImageView next;
    public Button btnsaved;
    public RelativeLayout rl_toplayout;
    public RelativeLayout ll_parent;
    public LinearLayout adsbanner;

    public File savedFile;
    public String savedFilePath;
    public Bitmap bitmap;
    public List<File> storyFiles = new ArrayList<>();
    public int position;
    public MediaPreferences preferences;
    /** The tapped status; StoryLoadListener starts at its place in the list. */
    public String selectedFilePath;

    @Override
    public int getLayoutId() {
        return R.layout.story_show_case;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBannerAd(adsbanner, "StoryShowCase_");
        preferences = new MediaPreferences(this);
        position = getIntent().getIntExtra("position", 0);
        selectedFilePath = getIntent().getStringExtra("imageuri");
        ll_parent.setOnClickListener(new StoryActionClickListener(this, 0));
        fab_save.setOnClickListener(new StoryActionClickListener(this, 1));
        fab_share.setOnClickListener(new StoryActionClickListener(this, 2));
        fab_story.setOnClickListener(new StoryActionClickListener(this, 3));
        privious.setOnClickListener(new StoryActionClickListener(this, 4));
        next.setOnClickListener(new StoryActionClickListener(this, 5));
        image.setOnTouchListener(new StoryTouchListener(this));
        new FilesHelper(new StoryLoadListener(this)).execute();
    }

    /** Shows the story at position with its date, and runs its bar from the start. */
    private void showStory() {
        image.setVisibility(View.VISIBLE);
        File story = storyFiles.get(position);
        date.setText(dateFormat.format(story.lastModified()));
        bitmap = BitmapFactory.decodeFile(story.getAbsolutePath());
        image.setImageBitmap(bitmap);
        spv.setStoriesCount(1);
        spv.setStoryDuration(preferences.getStoryDuration());
        spv.setStoriesListener(this);
        spv.startStories();
    }

    /** The next story, or the end of the screen after the last one. */
    public void showNextStory() {
        if (position < storyFiles.size() - 1) {
            position++;
            showStory();
        } else {
            finish();
        }
    }

    /** The story before; the first one starts again. */
    public void showPreviousStory() {
        if (position > 0) {
            position--;
        }
        if (position < storyFiles.size()) {
            showStory();
        }
    }

    @Override
    public void onNext() {
        showNextStory();
    }

    @Override
    public void onComplete() {
        showNextStory();
    }

    /** Writes the bitmap to a new temporary JPEG on shared storage and returns its content URI for sharing. */
    public Uri getImageUri(Bitmap bitmap) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), ".temp");
        folder.mkdirs();
        File file = File.createTempFile("story", ".jpg", folder);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the saved-successfully screen: the story goes on.
        if (requestCode == 300) {
            spv.resume();
        }
    }

    @Override
    public void onDestroy() {
        spv.destroy();
        super.onDestroy();
    }
}
