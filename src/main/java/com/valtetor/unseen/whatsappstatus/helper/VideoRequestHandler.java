/*
 * Lets Picasso show thumbnails of video files. canHandleRequest claims requests whose URI scheme
 * is "video", and load turns the URI path into a frame image via ThumbnailUtils. getSharedPicasso
 * builds one Picasso with this handler registered and returns that same instance on every later
 * call.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public class VideoRequestHandler extends RequestHandler {
    private static Picasso sharedPicasso;

    // One Picasso instance with this handler, on the application context, for the adapters that share it.
    public static synchronized Picasso getSharedPicasso(Context context) {
        // The method is synchronized, so two first calls at once still build only one instance,
        // and the application context keeps it from holding an activity.
        if (sharedPicasso == null) {
            sharedPicasso = new Picasso.Builder(context.getApplicationContext()).addRequestHandler(new VideoRequestHandler()).build();
        }
        return sharedPicasso;
    }

    @Override
    public final boolean canHandleRequest(Request data) {
        return "video".equals(data.uri.getScheme());
    }

    @Override
    public final Result load(Request request, int i) {
        String path = request.uri.getPath();
        // Only the path part of the URI reaches ThumbnailUtils as a file path, and the result is
        // reported to Picasso as loaded from disk.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
