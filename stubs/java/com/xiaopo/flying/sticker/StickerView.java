package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xiaopo StickerView library's view (com.xiaopo.flying.sticker, not served): draws its stickers
 * over its children; a new sticker is centred and fitted into the view (a text sticker is only shrunk to fit);
 * one finger moves the touched sticker, two fingers scale it. What the view draws is what a drawing-cache
 * snapshot of it holds.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private boolean locked;
    private float lastX, lastY, lastDistance;
    private boolean reseed;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0) place(sticker);
        invalidate();
        return this;
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /** Puts the sticker in the place of the current one, at the same place and size. */
    public boolean replace(Sticker sticker) {
        if (current == null || sticker.getWidth() == 0 || sticker.getHeight() == 0) return false;
        sticker.matrix.set(current.matrix);
        sticker.matrix.preScale((float) current.getWidth() / sticker.getWidth(), (float) current.getHeight() / sticker.getHeight());
        sticker.placed = current.placed;
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    private void place(Sticker sticker) {
        if (sticker.getWidth() == 0 || sticker.getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
        if (sticker instanceof TextSticker) scale = Math.min(scale, 1f);
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker sticker : stickers) {
            if (!sticker.placed) place(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) touched = stickers.get(i);
                }
                if (touched == null) return false;
                current = touched;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastDistance = 0;
                reseed = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (reseed) {
                    reseed = false;
                } else if (event.getPointerCount() > 1 && lastDistance > 0) {
                    float distance = distance(event);
                    float factor = distance / lastDistance;
                    current.matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                    lastDistance = distance;
                } else if (event.getPointerCount() == 1) {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
