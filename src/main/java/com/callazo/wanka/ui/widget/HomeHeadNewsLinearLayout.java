/*
 * LinearLayout that claims every touch event for itself, so its children never receive touches and
 * any click handling has to be on this layout.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HomeHeadNewsLinearLayout extends LinearLayout {
    public HomeHeadNewsLinearLayout(Context context) {
        super(context);
    }

    public HomeHeadNewsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {//拦截所有触摸事件，不交给子控件处理
        return true;
    }
}
