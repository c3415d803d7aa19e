/*
 * A horizontal scroll view holding one LinearLayout of equal-weight tabs, inflated from
 * LayoutTabBinding and kept in step with a ViewPager it registers itself on. setViewPager must be
 * called first: it stores the pager and titles and builds the tabs, and setCurrentTab, showDot and
 * hideMsg all depend on those. Pager callbacks drive the display: onPageScrolled stores the
 * position and offset for the underline drawn in onDraw, and onPageSelected recolours the titles.
 * A tap only moves the pager, which then reports back through the same callbacks.
 */
package com.callazo.wanka.ui.widget.flycoTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.callazo.wanka.databinding.LayoutTabBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 与 ViewPager 联动的滑动 Tab: one equal-width tab (layout_tab: title + MsgView dot) per title, an
 * underline that follows the pager's scrolling, and the selected title in the accent colour.
 * Tapping a tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#FE664F");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    /**
     * The only child of the scroll view; child i is the tab for titles[i].
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private String[] titles;
    /**
     * The tab the underline starts from. During a swipe onPageScrolled sets it to the left-hand
     * page, which need not be the selected page.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab.
     */
    private float currentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // Stretches the container to the full width so the weighted tabs share it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this flag is needed for the underline to be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * 关联 ViewPager, one tab per title (the titles must match the adapter's pages).
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        this.viewPager = vp;
        this.titles = titles;
        // Removing before adding means repeated calls never register this view twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // Read before building so the first highlighted tab matches the page already showing.
        currentTab = vp.getCurrentItem();
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            // Not attached here; the root is added below with weighted layout params.
            LayoutTabBinding tab = LayoutTabBinding.inflate(inflater, tabsContainer, false);
            tab.tvTabTitle.setText(titles[i]);
            // Every rebuild starts with all dots hidden.
            tab.rtvMsgTip.setVisibility(View.GONE);
            final int position = i;
            tab.getRoot().setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Only sets the pager's page; the title colours change when the pager calls
                    // onPageSelected.
                    setCurrentTab(position);
                    // Reports the click to the analytics helper after it has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tabsContainer.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(currentTab);
    }

    private LayoutTabBinding tabAt(int position) {
        // Binds afresh to the existing child on each call, so position must be the index of a
        // built tab.
        return LayoutTabBinding.bind(tabsContainer.getChildAt(position));
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LayoutTabBinding tab = tabAt(i);
            tab.tvTabTitle.setTextColor(i == position ? COLOR_SELECTED : COLOR_UNSELECTED);
            // Fake bold on the paint makes the selected title bold without changing its typeface.
            tab.tvTabTitle.getPaint().setFakeBoldText(i == position);
        }
    }

    /**
     * 选中第 position 个 Tab (and its page)
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        // Needs setViewPager to have run first, because viewPager is null until then.
        viewPager.setCurrentItem(position);
    }

    /**
     * 在第 position 个 Tab 的标题旁显示红点
     */
    public void showDot(int position) {
        MsgView dot = tabAt(position).rtvMsgTip;
        // A 6dp square; MsgView rounds its corners to half the height, so the dot is a circle.
        int size = (int) (6 * density);
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        params.width = size;
        params.height = size;
        dot.setLayoutParams(params);
        // Empty text leaves only the coloured shape.
        dot.setText("");
        dot.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏第 position 个 Tab 的提示
     */
    public void hideMsg(int position) {
        tabAt(position).rtvMsgTip.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Dragging halfway from page 1 to page 2 gives position 1 and offset 0.5.
        currentTab = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before the tabs are built, or when a rebuild left fewer tabs than the
        // stored index.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Slides the edges toward the next tab. For example, tab 1 at 200 to 400, tab 2 at 400 to
        // 600 and offset 0.25 give 250 to 450, with the centre at 350.
        if (currentPositionOffset > 0 && currentTab < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The bar is a fixed 20dp by 2dp, centred under the slid tab and drawn at the bottom edge.
        float indicatorWidth = 20 * density;
        float indicatorHeight = 2 * density;
        float center = (left + right) / 2f;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
