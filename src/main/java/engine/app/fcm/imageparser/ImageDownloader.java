package engine.app.fcm.imageparser;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Hears the downloaded images of a LoadImage, keyed by their URL (an image that failed is absent).
 */
public interface ImageDownloader {
    void onImageDownload(Map<String, Bitmap> data);
}
