package com.valtetor.unseen.whatsappstatus.video;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
}
