package com.example.nocrop.photoeditor.polish;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.nocrop.photoeditor.draw.BrushDrawingView;
import com.example.nocrop.photoeditor.sticker.Sticker;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The photo on screen, in layers: the unfiltered source image, the filter view over it, the brush layer, and the
 * stickers. Each new image source is kept in a history that undo/redo walk through.
 */
public class PolishView extends PolishStickerView {
    public final ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    public int historyIndex = -1;
    private Bitmap currentBitmap;
    private final ImageView source;
    private final ImageGLSurfaceView glSurfaceView;
    private final BrushDrawingView brushDrawingView;

    public PolishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        glSurfaceView = new ImageGLSurfaceView(context, null);
        brushDrawingView = new BrushDrawingView(context, null);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Sticker getSelection() {
        return getHandlingSticker();
    }

    public void setSelection(Sticker sticker) {
        setHandlingSticker(sticker);
    }

    /**
     * Shows a new image and makes it the newest history entry; entries after the shown one are dropped.
     */
    public void setImageSource(Bitmap bitmap) {
        if (bitmap == null) return;
        while (historyBitmaps.size() > historyIndex + 1) historyBitmaps.remove(historyBitmaps.size() - 1);
        historyBitmaps.add(bitmap);
        historyIndex = historyBitmaps.size() - 1;
        setImageSourceUndoRedo(bitmap);
    }

    public void setImageSourceUndoRedo(Bitmap bitmap) {
        currentBitmap = bitmap;
        source.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
    }

    public void setFilterEffect(String config) {
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setFilterWithConfig(String config) {
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    /**
     * Hands the filtered image to the callback.
     */
    public void requestBitmap(Function1<Bitmap, Unit> callback) {
        glSurfaceView.getResultBitmap(callback::invoke);
    }
}
