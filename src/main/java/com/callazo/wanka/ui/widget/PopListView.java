/*
 * A ListView whose width is set to its widest row plus horizontal padding, so it fits its content,
 * for example in a popup.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Describe: 自适应宽度的ListView
 */
public class PopListView extends ListView {

    public PopListView(Context context) {
        super(context);
    }

    public PopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Asks the adapter for every row, reusing the previous row as the convertView. It measures
     * each row and keeps the largest measured width.
     */
    public int getMaxItemWidth() {
        View itemView = null;
        int maxWidth = 0;

        for (int i = 0; i < getAdapter().getCount(); i++) {
            itemView = getAdapter().getView(i, itemView, this);
            // measure(0, 0) passes UNSPECIFIED specs (mode and size both zero), so each row
            // reports its natural width.
            itemView.measure(0, 0);
            if (itemView.getMeasuredWidth() > maxWidth) {
                maxWidth = itemView.getMeasuredWidth();
            }
        }
        return maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In layout-editor preview, the parent's width spec is used unchanged.
        if (!isInEditMode()) {
            // 获取ListView设置好的padding属性值。
            int widthWithPadding = getMaxItemWidth() + getPaddingLeft() + getPaddingRight();
            // An EXACTLY spec pins the width. For example, rows of 120 and 200 px with 16 px
            // padding on each side give 232 px.
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthWithPadding, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
