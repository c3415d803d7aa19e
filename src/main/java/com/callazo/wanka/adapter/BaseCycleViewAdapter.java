package com.callazo.wanka.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件 CycleViewPager 的页面适配器基类. CycleViewPager hands it the padded page list through
 * setData (in cycle mode the last item first and the first item last), so the page count is the
 * size of that list. Subclasses build one page view per item.
 */
public abstract class BaseCycleViewAdapter extends PagerAdapter {

    protected List datas = new ArrayList<>();

    /**
     * 设置轮播数据
     */
    public void setData(List datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container, datas.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 创建一页的视图
     *
     * @param item     该页的数据
     * @param position 页面下标(循环模式下包含首尾补位页)
     */
    protected abstract View createView(ViewGroup container, Object item, int position);

    /**
     * 轮播项数据, handed to CycleViewPager.CycleViewListener on a click.
     */
    public static class CycleData {
        private final Object data;

        public CycleData(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
