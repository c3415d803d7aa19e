/*
 * Draws a run of text in white on a rounded rectangle of a given color. getSize computes the span
 * width and stores it in textWidth, and draw reads that stored width, so draw depends on getSize
 * having run first for the same text.
 */
package com.callazo.wanka.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textWidth;
    private int cornerRadius;
    public RadiusBackgroundSpan(int backgroundColor,int cornerRadius) {
        super();
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.getColor();
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        // 计算圆角的填充矩形
        RectF rect = new RectF(x  ,
                y + paint.ascent() ,
                x + textWidth  ,
                y + paint.descent());
        // The rectangle spans only the font's ascent to descent around baseline y, not the full
        // line from top to bottom.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // 用白色绘制文字
        paint.setColor(Color.WHITE);
        // Offsetting by cornerRadius centres the text within the padded width from getSize.
        canvas.drawText(text, start, end, x + cornerRadius, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // The width is the text width plus one cornerRadius on each side. For example, 50 px of
        // text with radius 8 gives 66 px.
        textWidth =(int) (paint.measureText(text, start, end) + cornerRadius*2);
        return textWidth;
    }
}
