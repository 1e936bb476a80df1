package com.valtetor.unseen.whatsappstatus.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;
import com.valtetor.unseen.updated_ui_prompt.PostWA_Status;

import org.apache.commons.io.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    // The player loads the chosen video and shows the time of the file given in milliseconds, to the minute.
    @Test
    public void playsTheChosenVideoAndShowsItsDate() {
        Context context = ApplicationProvider.getApplicationContext();
        String path = "/sdcard/UnSeenMode/Deleted Media/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        long time = 1_700_000_123_456L;
        Intent intent = new Intent(context, VideoActivity.class)
                .putExtra("video", path)
                .putExtra("timedate", Long.toString(time))
                .putExtra("isStatus", false);

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        assertEquals(path, activity.videoUri.getPath());
        assertEquals(VideoActivity.DATE_FORMAT.format(time), ((TextView) activity.findViewById(R.id.date)).getText().toString());
    }

    // Set status, come back and set it again: the second post gets the one copy, not the first tap's path again.
    @Test
    public void settingTheStatusAgainPassesTheCopyOnce() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File clip = new File(context.getCacheDir(), "clip.mp4");
        FileUtils.writeStringToFile(clip, "video", "UTF-8");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(clip.getPath())), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(context, VideoActivity.class).putExtra("video", clip.getPath()).putExtra("isStatus", true);
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();

        activity.findViewById(R.id.set_status_video).performClick();
        shadowOf(activity).getNextStartedActivity();
        controller.pause().resume();
        activity.findViewById(R.id.set_status_video).performClick();

        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostWA_Status.class.getName(), post.getComponent().getClassName());
        assertEquals(List.of(new File(activity.tempPath, "clip.mp4").getPath()), post.getStringArrayListExtra("_key_filepath_video"));
        controller.pause().stop().destroy();
    }
}
