package com.callazo.wanka.ui.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上显示的组件.
 */
public interface Component {

    /**
     * 组件的视图
     *
     * @param inflater 用于加载组件布局
     */
    View getView(LayoutInflater inflater);
}
