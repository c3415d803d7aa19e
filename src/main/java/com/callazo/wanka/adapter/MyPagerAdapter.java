/*
 * Adapts a fixed list of pre-built views to a ViewPager. instantiateItem adds the view at that
 * position to the container and returns the view itself as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes the view again.
 */
package com.callazo.wanka.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器: shows the given, already inflated page views in order.
 */
public class MyPagerAdapter extends PagerAdapter {

    private List<View> pageViews;

    public MyPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view object comes back each time its page is shown, so destroyItem must detach
        // it before it can be added again.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
