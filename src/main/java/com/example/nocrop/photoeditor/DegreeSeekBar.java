package com.example.nocrop.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal scale of whole degrees between a minimum and a maximum: dragging moves the value (one degree per
 * point spacing) and reports it to the scrolling listener; the current value is written in the middle.
 */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrolling(int value);
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private float lastX;
    private float spacing;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = 8 * getResources().getDisplayMetrics().density;
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setColor(Color.WHITE);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        setCurrentDegrees(currentDegrees);
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public int getCurrentDegrees() {
        return currentDegrees;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastX - event.getX()) / spacing);
                if (steps != 0) {
                    lastX -= steps * spacing;
                    setCurrentDegrees(currentDegrees + steps);
                    if (scrollingListener != null) scrollingListener.onScrolling(currentDegrees);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f, y = getHeight() * 0.75f;
        for (int d = minDegrees; d <= maxDegrees; d++) {
            float x = centerX + (d - currentDegrees) * spacing;
            if (x < 0 || x > getWidth()) continue;
            canvas.drawCircle(x, y, d % 10 == 0 ? 3 : 1.5f, pointPaint);
            if (d % 10 == 0 && d != currentDegrees) canvas.drawText(String.valueOf(d), x, y - 12, textPaint);
        }
        canvas.drawText(String.valueOf(currentDegrees), centerX, y - 12, centerTextPaint);
    }
}
