/*
 * Draws the covered text at a fixed text size, measuring its width with the same size so layout
 * reserves matching room, and centres it vertically in the line.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 *顯示一個有大小的 span
 */
public class FixedSizeSpan extends ReplacementSpan {
    private float textSize;

    public FixedSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // fm is left untouched, so line height comes from the surrounding text.
        CharSequence formatNum = text.subSequence(start, end);
        TextPaint textPaint = buildPaint(paint);
        // The measured width is truncated to an int, dropping any fractional pixel.
        return (int) textPaint.measureText(formatNum.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence formatNum = text.subSequence(start, end);
        TextPaint textPaint = buildPaint(paint);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shift the baseline so the text is centered vertically between top and bottom
        canvas.drawText(formatNum.toString(), x, y - ((fontMetrics.descent + y + y + fontMetrics.ascent) / 2 -
                (bottom + top) / 2), textPaint);
    }

    private TextPaint buildPaint(Paint paint) {
        // A copy is sized, so the shared paint keeps its own text size.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
