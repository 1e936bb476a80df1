package com.example.nocrop.photoeditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the photo with a crop frame over it. In FREE mode the frame is the whole photo; in CUSTOM mode it is the
 * largest centred frame of the customRatio (width:height). The cropped bitmap is the photo inside the frame.
 */
public class CropImageView extends AppCompatImageView {
    public enum CropMode {FREE, CUSTOM}

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public int animationDuration = 100;
    public CropMode cropMode = CropMode.FREE;
    public PointF customRatio = new PointF(1, 1);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        recalculateFrameRect(animationDuration);
    }

    public void recalculateFrameRect(int duration) {
        invalidate();
    }

    private Bitmap bitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * The frame in the photo's own pixels.
     */
    private RectF frame(Bitmap bitmap) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (cropMode == CropMode.FREE || customRatio.x <= 0 || customRatio.y <= 0) return new RectF(0, 0, w, h);
        float ratio = customRatio.x / customRatio.y;
        float fw = Math.min(w, h * ratio), fh = fw / ratio;
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    public void rotateImage(RotateDegrees degrees) {
        Bitmap bitmap = bitmap();
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = bitmap();
        if (bitmap == null) return null;
        RectF f = frame(bitmap);
        return Bitmap.createBitmap(bitmap, Math.round(f.left), Math.round(f.top),
                Math.max(1, Math.round(f.width())), Math.max(1, Math.round(f.height())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = bitmap();
        if (bitmap == null) return;
        RectF f = frame(bitmap);
        getImageMatrix().mapRect(f);
        f.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(f, framePaint);
    }
}
