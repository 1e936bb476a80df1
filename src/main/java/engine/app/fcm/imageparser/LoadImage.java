package engine.app.fcm.imageparser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads one image off the main thread and hands it to the ImageDownloader on the main thread.
 */
public class LoadImage {
    private final Context context;
    private final String url;
    private final ImageDownloader downloader;

    public LoadImage(Context context, String url, ImageDownloader downloader) {
        this.context = context;
        this.url = url;
        this.downloader = downloader;
    }

    public void startDownload() {
        new Thread(() -> {
            Map<String, Bitmap> images = new HashMap<>();
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    images.put(url, bitmap);
                }
            } catch (Exception e) {
                System.out.println("LoadImage failed " + url + " " + e.getMessage());
            }
            new Handler(Looper.getMainLooper()).post(() -> downloader.onImageDownload(images));
        }).start();
    }
}
