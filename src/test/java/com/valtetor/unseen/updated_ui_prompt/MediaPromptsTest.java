package com.valtetor.unseen.updated_ui_prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaPromptsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    // Save from the image preview: the file is copied into the app's media folder.
    @Test
    public void downloadCopiesThePreviewedImageToTheMediaFolder() throws IOException {
        File image = file("Deleted Media/photo.jpg");
        Intent intent = new Intent(context, AttachmentDownload.class)
                .putExtra("className", "ImagePreview")
                .putExtra("fileUriImage", image.getPath());
        AttachmentDownload activity = Robolectric.buildActivity(AttachmentDownload.class, intent).setup().get();

        activity.findViewById(R.id.attachment_download_save).performClick();

        File saved = new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media/photo.jpg");
        assertTrue(saved.exists());
        assertEquals(image.length(), saved.length());
        assertTrue(activity.isFinishing());
    }

    // Set as status: after the yes, the image goes to the messenger's share screen through the app's file provider.
    @Test
    public void postStatusHandsTheImageToTheMessenger() throws IOException {
        File image = file("Deleted Media/photo.jpg");
        Intent intent = new Intent(context, PostWA_Status.class).putExtra("_key_filepath", image.getPath());
        PostWA_Status activity = Robolectric.buildActivity(PostWA_Status.class, intent).setup().get();

        activity.findViewById(R.id.post_status_yes).performClick();

        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        ArrayList<Uri> streams = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertEquals("com.valtetor.unseen.provider", streams.get(0).getAuthority());
        assertTrue(activity.isFinishing());
    }

    private static File file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "UnSeenMode/" + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
