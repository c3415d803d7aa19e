/*
 * A RecyclerView subclass that adds no behaviour of its own. Each of its three constructors passes
 * straight to the matching RecyclerView constructor, so inflating it from XML or building it in
 * code gives a plain RecyclerView.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页信息流的根 RecyclerView (fragment_first). FirstFragment sets its layout manager, adapter and
 * scroll listener.
 */
public class FeedRootRecyclerView extends RecyclerView {

    public FeedRootRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FeedRootRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedRootRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
