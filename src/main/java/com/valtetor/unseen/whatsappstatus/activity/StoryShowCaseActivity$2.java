package com.valtetor.unseen.whatsappstatus.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan callback of the story save; nothing waits on the scan result.
 */
class StoryShowCaseActivity$2 implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
