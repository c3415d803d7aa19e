/*
 * Scroll view that, whenever its size changes, scrolls so the bottom of its first child lines up
 * with its own bottom edge.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @desc 尺寸变化时自动滚动到底部的ScrollView
 */
public class AutoScrollview extends ScrollView {


    public AutoScrollview(Context context) {
        super(context);
    }

    public AutoScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (getChildCount() > 0) {
            // A child 1200 tall in a view now 800 tall scrolls to 400; a child shorter than the
            // view clamps to 0.
            int y = getChildAt(0).getMeasuredHeight() - h;
            if (y < 0) {
                y = 0;
            }
            scrollTo(0, y);
        }

    }
}
