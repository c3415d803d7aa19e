/*
 * Draws a small 3x3 thumbnail of a gesture code: setPath stores the code and asks for a redraw,
 * and onDraw fills each circle whose digit occurs in it and outlines the rest. Only which digits
 * occur counts, not their order.
 */
package com.callazo.wanka.ui.widget.gesture_lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码缩略图: nine small circles in a 3x3 grid; the points contained in the path (codes "1" to
 * "9", as produced by GestureDrawline) are filled.
 */
public class LockIndicator extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FE664F");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示手势路径; "" shows no point selected.
     */
    public void setPath(String path) {
        // Null becomes "" so onDraw's indexOf always has a string to search, and "" leaves every
        // point outlined.
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36dp is used when the parent leaves the size open; under an at-most limit, resolveSize
        // takes the smaller of the two.
        int defaultSize = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // For a 108x108 view the cells are 36, the radius is 12 and the stroke is 3; the stroke
        // never drops below 1px.
        float radius = Math.min(cellWidth, cellHeight) / 3f;
        paint.setStrokeWidth(Math.max(1f, radius / 4f));
        for (int i = 0; i < 9; i++) {
            float cx = cellWidth * (i % 3) + cellWidth / 2f;
            float cy = cellHeight * (i / 3) + cellHeight / 2f;
            // Point i stands for digit '1'+i, so the centre point (i=4) is filled when the path
            // contains '5'.
            if (path.indexOf((char) ('1' + i)) >= 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(COLOR_SELECTED);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(COLOR_NORMAL);
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
