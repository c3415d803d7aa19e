package com.callazo.wanka.ui.widget;

import android.view.ViewTreeObserver;

/**
 * 布局完成后移除自身，并按控件宽度拆分文字显示
 */
@SuppressWarnings("deprecation")
class MarqueeView$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    String text;
    MarqueeView marquee;

    @Override
    public void onGlobalLayout() {
        // Removes itself first, so the text is split only once and later layouts don't re-split
        // it.
        marquee.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        MarqueeView.showTextWithWidth(marquee, text, marquee.getWidth());
    }
}
