// Stand-in for org.wysaid.view.ImageGLSurfaceView of the CGE filter engine (gpuimage-plus), a GLSurfaceView that
// renders the image through native filters. This stand-in is a plain View that draws the image unfiltered, centred
// to fit, and hands back a copy of it as the result.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {
    private Bitmap image;

    public static class Viewport {
        public int x, y, width, height;
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        invalidate();
    }

    public void setFilterIntensity(float intensity) {
        invalidate();
    }

    public Viewport getRenderViewport() {
        Viewport viewport = new Viewport();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            viewport.width = image == null ? getWidth() : image.getWidth();
            viewport.height = image == null ? getHeight() : image.getHeight();
            return viewport;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        viewport.width = Math.round(image.getWidth() * scale);
        viewport.height = Math.round(image.getHeight() * scale);
        viewport.x = (getWidth() - viewport.width) / 2;
        viewport.y = (getHeight() - viewport.height) / 2;
        return viewport;
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            Viewport v = getRenderViewport();
            canvas.drawBitmap(image, null, new Rect(v.x, v.y, v.x + v.width, v.y + v.height), null);
        }
    }
}
