/*
 * Passed to MediaScannerConnection.scanFile by the save handler, and does nothing when the scan
 * finishes.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class GalleryStoryCaseActivity$11 implements MediaScannerConnection.OnScanCompletedListener {
    public GalleryStoryCaseActivity$11() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
