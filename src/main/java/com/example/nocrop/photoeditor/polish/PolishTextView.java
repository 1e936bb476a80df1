package com.example.nocrop.photoeditor.polish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.example.nocrop.photoeditor.sticker.Sticker;

/**
 * A text sticker: the text of a {@link PolishText} drawn in its colour.
 */
public class PolishTextView extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";

    public PolishTextView(Context context, PolishText polishText) {
        paint.setTextSize(48 * context.getResources().getDisplayMetrics().density);
        if (polishText != null) {
            setText(polishText.text);
            setTextColor(polishText.textColor);
            if (polishText.textShadow != null) {
                PolishText.TextShadow s = polishText.textShadow;
                paint.setShadowLayer(s.radius, s.dx, s.dy, s.color);
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextColor(int color) {
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(text, -textBounds.left, -textBounds.top, paint);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        return this;
    }

    @Override
    public int getWidth() {
        return Math.max(1, textBounds.width());
    }

    @Override
    public int getHeight() {
        return Math.max(1, textBounds.height());
    }
}
