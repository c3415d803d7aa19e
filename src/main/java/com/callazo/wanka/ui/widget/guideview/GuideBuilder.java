package com.callazo.wanka.ui.widget.guideview;

/**
 * 引导层构建器. Only its visibility callback type is used by the app.
 */
public class GuideBuilder {

    /**
     * 引导层显示、消失的回调
     */
    public interface OnVisibilityChangedListener {

        void onShow();

        void onDismiss();
    }
}
