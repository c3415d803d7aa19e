/*
 * Shows a list of items as a paging carousel that can wrap around and advance itself on a timer.
 * bindData copies the items into the adapter and, in cycle mode, pads each end with a copy of the
 * item from the other end. It then builds one indicator dot per real item and selects the starting
 * page. A Handler and the autoScrollTask runnable hand control back and forth to turn pages every
 * delay milliseconds, while the page-change callbacks map padded page numbers back to real item
 * indices and jump off padding pages. setAdapter, setCycle and setIndicatorRes take effect only if
 * called before bindData.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.BaseCycleViewAdapter;
import com.callazo.wanka.utils.AbScreenUtils;
import com.callazo.wanka.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义无限循环轮播广告控件
 */
public class CycleViewPager<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Message codes read by the handler: messageNext turns a page and re-arms the timer,
     * messageRestart only re-arms it.
     */
    private int messageNext = 100;
    private int messageRestart = 101;
    private Context context;
    private ViewPager viewPager;
    private BaseCycleViewAdapter adapter;
    private int indicatorImageSelectedRes;
    private int indicatorImageUnselectedRes;
    private LinearLayout indicatorLayout;
    private ImageView[] indicatorViews;
    /**
     * Number of real items, not counting the two padding pages.
     */
    private int dataSize = 0;
    /**
     * Set while the user drags, so a timer tick during a drag re-arms the timer without changing
     * the page.
     */
    private boolean dragging = false;
    private TextView titleView;
    /**
     * Number of adapter pages, including the two padding pages in cycle mode; it stays zero until
     * bindData gets data, which keeps the handler from acting.
     */
    private int pageCount;
    private Handler handler;
    private boolean cycle = true;
    private boolean wheel = true;
    private int delay = 3000;
    /**
     * Holds an adapter page index, not an item index; onPageSelected moves it off the padding
     * pages.
     */
    private int currentPosition = 0;
    /**
     * Time of the last automatic scroll or settled manual scroll, which autoScrollTask uses to
     * postpone a tick that comes too soon.
     */
    private long lastScrollTime = 0;
    private PageSelectedListener pageSelectedListener;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // 载入控件布局
        LayoutInflater.from(context).inflate(R.layout.layout_cycle_view, this,
                true);
        viewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
        titleView = (TextView) findViewById(R.id.cycle_title);
        indicatorLayout = (LinearLayout) findViewById(R.id.cycle_indicator);
        // Handler() binds to the looper of the thread that builds the view, so page turns run on
        // that thread.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == messageNext && pageCount > 0) {// 切换到下一个
                    if (!dragging) {
                        // Advancing from the last real page lands on the trailing padding page;
                        // onPageSelected and the idle jump then move the pager to page 1.
                        int nextItem = (currentPosition + 1) % pageCount;
                        viewPager.setCurrentItem(nextItem, true);
                    }
                    // lastScrollTime is updated even when a drag blocked the turn, and removing
                    // pending callbacks first leaves a single scheduled task from this path.
                    lastScrollTime = System.currentTimeMillis();
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, delay);
                } else if (msg.what == messageRestart && pageCount > 0) {
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, delay);
                }
            }
        };
    }

    final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (context != null && wheel) {
                // Turns the page only if more than delay - 500 ms have passed since the last
                // scroll; with delay 3000, a swipe that settled 1000 ms ago gives 1000 < 2500, so
                // the tick waits another full delay.
                if (System.currentTimeMillis() - lastScrollTime > delay - 500) {
                    handler.sendEmptyMessage(messageNext);
                } else {
                    handler.sendEmptyMessage(messageRestart);
                }
            }
        }
    };

    public BaseCycleViewAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public PageSelectedListener getPageSelectedListener() {
        return pageSelectedListener;
    }

    public void bindData(List<T> datas, int initPosition) {
        // Null or empty input hides the whole view and leaves the previous adapter data and timer
        // untouched.
        if (datas == null || datas.size() == 0) {
            setVisibility(View.GONE);
        } else {
            List cycleDatas = new ArrayList<>();
            // Example: items [A, B, C] become pages [C, A, B, C, A] with pageCount 5, so swiping
            // left of A or right of C lands on a copy that is later swapped for the real page.
            if (cycle) {// 向前添加最后一个数据，向后添加第一个数据，以完成真正的滚动
                cycleDatas.add(datas.get(datas.size() - 1));
                for (int i = 0; i < datas.size(); i++) {
                    cycleDatas.add(datas.get(i));
                }

                cycleDatas.add(datas.get(0));
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    cycleDatas.add(datas.get(i));
                }
            }
            // The adapter must already be set through setAdapter; it receives the padded list.
            adapter.setData(cycleDatas);
            pageCount = cycleDatas.size();

            dataSize = datas.size();
            if (dataSize == 0) {
                setVisibility(GONE);
            } else {
                // One dot per real item, which in cycle mode is pageCount minus the two padding
                // pages.
                indicatorViews = new ImageView[pageCount];
                if (cycle) {
                    indicatorViews = new ImageView[pageCount - 2];
                }
                indicatorLayout.removeAllViews();
                // 3 dp of margin on each side of every dot.
                int widthOff = AbScreenUtils.dpToPx(getContext(), 3.0F);
                for (int i = 0; i < indicatorViews.length; i++) {
                    indicatorViews[i] = new ImageView(context);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(widthOff, 0,
                            widthOff, 0);
                    indicatorViews[i].setLayoutParams(linearLayoutParams);
                    indicatorLayout.addView(indicatorViews[i]);
                }
                // A single item hides the dots but keeps their space, since INVISIBLE does not
                // collapse the layout.
                if (dataSize == 1) {
                    indicatorLayout.setVisibility(View.INVISIBLE);
                } else {
                    indicatorLayout.setVisibility(View.VISIBLE);
                }
                //默认选中第0个
                setIndicator(0);
                viewPager.setOffscreenPageLimit(3);
                viewPager.setOnPageChangeListener(this);
                viewPager.setAdapter(adapter);
                int marginPix = AbScreenUtils.dpToPx(getContext(), 10.0F);
                viewPager.setPageMargin(marginPix);//设置page间间距，自行根据需求设置

                //默认显示第一页,若需要初始化显示某一页，调用下面的方法修改数字即可
                if (initPosition < 0 || initPosition >= pageCount) {
                    initPosition = 0;
                }
                // Skips past the leading padding page, so item index 0 opens on page 1.
                if (cycle) {
                    initPosition = initPosition + 1;
                }
                viewPager.setCurrentItem(initPosition);

                // Starts auto-scroll with the current wheel setting.
                setWheel(wheel);
            }
        }
    }

    /**
     * 设置指示器图片样式样式
     *
     * @param selectedRes 选中的图片资源id
     * @param normalRes   未选中的图片资源id
     */
    public void setIndicatorRes(int selectedRes, int normalRes) {
        this.indicatorImageSelectedRes = selectedRes;
        this.indicatorImageUnselectedRes = normalRes;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // The argument is a scroll state, not a page.
        if (position == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else if (position == ViewPager.SCROLL_STATE_IDLE) {
            lastScrollTime = System.currentTimeMillis();
            // When scrolling settles, this jumps without animation to currentPosition, which
            // onPageSelected has already moved off a padding page, so the wrap-around looks
            // seamless.
            viewPager.setCurrentItem(currentPosition, false);
            dragging = false;
        } else {
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with pageCount 5: page 0 maps to currentPosition 3 and page 4 maps to 1; the
        // reported item index is currentPosition - 1, so page 2 reports item 1.
        int max = pageCount - 1;
        currentPosition = position;
        if (cycle) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
            position = currentPosition - 1;
        }

        setIndicator(position);
        // The listener receives the real item index, and only when an adapter with at least one
        // page is set.
        if (pageSelectedListener != null && adapter != null && adapter.getCount() > 0) {
            pageSelectedListener.onPageSelected(position);
        }
    }

    private void setIndicator(int selectedPosition) {
        // Exceptions here, such as indicatorViews still being null before bindData, are logged
        // instead of thrown.
        try {
            for (int i = 0; i < indicatorViews.length; i++) {
                indicatorViews[i]
                        .setBackgroundResource(indicatorImageUnselectedRes);
            }
            // Resets every dot first so that only one shows the selected image; an index past the
            // last dot leaves all of them unselected.
            if (indicatorViews.length > selectedPosition) {
                indicatorViews[selectedPosition]
                        .setBackgroundResource(indicatorImageSelectedRes);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithTag("CycleViewPager", "指示器路径不正确");
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(BaseCycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置是否循环播放
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }


    /**
     * 设置轮播间隔(毫秒)
     */
    public void setDelay(int delay) {
        // Read each time the timer is re-armed, so a change applies from the next scheduling.
        this.delay = delay;
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    /**
     * 设置是否滚动播放
     */
    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Posts one tick after delay; passing false only stops later ticks, because autoScrollTask
        // checks wheel before acting.
        if (wheel) {
            handler.postDelayed(autoScrollTask, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the timer when the view returns to a window, but only once data has been bound.
        if (wheel && pageCount > 0) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending tick and message so nothing runs while the view is detached.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 刷新数据
     */
    public void setData(List<T> datas) {
        // Rebinds from scratch and opens on the first item.
        bindData(datas, 0);
    }

    /**
     * 轮播控件的轮播点击监听器
     */
    public interface CycleViewListener {
        /**
         * 点击图片回调
         */
        void onItemClick(BaseCycleViewAdapter.CycleData data, int position, View view);
    }


    /**
     * 轮播控件的页面选中监听器
     */
    public interface PageSelectedListener {
        /**
         * 页面选中回调
         *
         * @param position 选中的数据下标
         */
        void onPageSelected(int position);
    }

}
