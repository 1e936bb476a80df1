package com.valtetor.unseen.activity;

import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseActivity;

/**
 * Shown when a video has played to its end (extra "video", the video's Uri): its first frame and a replay button,
 * which reports RESULT_OK so that the player starts it again; back returns to the player without playing.
 */
public class VideoPlayerComplete extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player_complete;
    }

    @Override
    public void initView() {
        String path = Uri.parse(getIntent().getStringExtra("video")).getPath();
        ImageView thumbnail = findViewById(R.id.video_thumbnail);
        thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
        findViewById(R.id.replay).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
