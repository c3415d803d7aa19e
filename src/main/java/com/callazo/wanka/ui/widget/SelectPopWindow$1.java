package com.callazo.wanka.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class SelectPopWindow$1 implements View.OnTouchListener {
    SelectPopWindow popWindow;

    // 触摸时关闭正在显示的弹窗
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
        return false;
    }
}
