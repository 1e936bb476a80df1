package com.example.nocrop.photoeditor.polish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.example.nocrop.photoeditor.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers over its children: draws them, lets a finger pick one, drag it, and use the corner icons of
 * the picked one (delete, zoom/rotate, flip, edit, align). A double tap on a sticker is reported to the listener.
 */
public class PolishStickerView extends RelativeLayout {
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public Sticker lastHandlingSticker;
    public final PointF midPoint = new PointF();
    public final Matrix moveMatrix = new Matrix();
    public final Matrix downMatrix = new Matrix();
    public float oldDistance;
    public float oldRotation;
    public OnStickerOperationListener onStickerOperationListener;
    public boolean showBorder;
    private final List<PolishStickerIcons> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];
    private PolishStickerIcons currentIcon;
    private boolean locked;
    private float downX, downY;
    private long lastTapTime;
    private Sticker lastTapSticker;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDoubleTap(Sticker sticker);

        void onStickerTouched(Sticker sticker);

        void onStickerRemoved(Sticker sticker);

        void onStickerOperationEnd();

        void onStickerOperationStart(Sticker sticker);

        void onStickerMoved(Sticker sticker);

        void onStickerOperationFinished(Sticker sticker);

        void onStickerCopied(Sticker sticker);

        default void onStickerFlipped(Sticker sticker) {
        }

        default void onStickerDeleted(Sticker sticker) {
            onStickerRemoved(sticker);
        }

        default void onStickerEdit(Sticker sticker) {
            onStickerDoubleTap(sticker);
        }

        default void onStickerZoomFinished(Sticker sticker) {
            onStickerOperationFinished(sticker);
        }
    }

    public PolishStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public OnStickerOperationListener getStickerListener() {
        return onStickerOperationListener;
    }

    public void setStickerListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public Sticker getHandlingSticker() {
        return currentSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        if (currentSticker != null) lastHandlingSticker = currentSticker;
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public Sticker getLastSticker() {
        return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
    }

    public ArrayList<Sticker> getStickers() {
        return stickers;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setIcons(List<PolishStickerIcons> icons) {
        this.icons.clear();
        for (PolishStickerIcons icon : icons) if (icon != null) this.icons.add(icon);
        invalidate();
    }

    /**
     * Adds the sticker in the middle of the view, at most half the view's width wide, and selects it.
     */
    public void addSticker(Sticker sticker) {
        float scale = getWidth() > 0 && sticker.getWidth() > getWidth() / 2 ? getWidth() / 2f / sticker.getWidth() : 1f;
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
    }

    private float[] corners(Sticker sticker) {
        sticker.fillBoundPoints(sticker.boundPoints);
        sticker.matrix.mapPoints(sticker.mappedPoints, sticker.boundPoints);
        return sticker.mappedPoints;
    }

    private boolean contains(Sticker sticker, float x, float y) {
        Matrix inverse = new Matrix();
        if (!sticker.matrix.invert(inverse)) return false;
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight();
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.visible && contains(sticker, x, y)) return sticker;
        }
        return null;
    }

    private PolishStickerIcons findIcon(float x, float y) {
        if (currentSticker == null || !showBorder) return null;
        for (PolishStickerIcons icon : icons) {
            if (calculateDistance(icon.x, icon.y, x, y) <= PolishStickerIcons.SIZE / 2) return icon;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    Sticker touched = findSticker(x, y);
                    if (touched == null) return false;
                    setHandlingSticker(touched);
                }
                float[] c = corners(currentSticker);
                midPoint.set((c[0] + c[6]) / 2, (c[1] + c[7]) / 2);
                oldDistance = calculateDistance(midPoint.x, midPoint.y, x, y);
                oldRotation = calculateRotation(midPoint.x, midPoint.y, x, y);
                downMatrix.set(currentSticker.matrix);
                downX = x;
                downY = y;
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                } else if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerOperationStart(currentSticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(x - downX, y - downY);
                    currentSticker.matrix.set(moveMatrix);
                    if (onStickerOperationListener != null) onStickerOperationListener.onStickerMoved(currentSticker);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouched(currentSticker);
                    onStickerOperationListener.onStickerOperationEnd();
                    if (currentSticker == lastTapSticker && event.getEventTime() - lastTapTime < 300) {
                        onStickerOperationListener.onStickerDoubleTap(currentSticker);
                    }
                    lastTapSticker = currentSticker;
                    lastTapTime = event.getEventTime();
                }
                currentIcon = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) if (sticker.visible) sticker.draw(canvas);
        if (showBorder && currentSticker != null && currentSticker.visible) {
            float[] c = corners(currentSticker);
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (PolishStickerIcons icon : icons) {
                icon.x = c[icon.position * 2];
                icon.y = c[icon.position * 2 + 1];
                icon.drawable.setBounds(Math.round(icon.x - PolishStickerIcons.SIZE / 2),
                        Math.round(icon.y - PolishStickerIcons.SIZE / 2), Math.round(icon.x + PolishStickerIcons.SIZE / 2),
                        Math.round(icon.y + PolishStickerIcons.SIZE / 2));
                icon.drawable.draw(canvas);
            }
        }
    }
}
