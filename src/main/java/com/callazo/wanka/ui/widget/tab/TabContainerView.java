/*
 * Horizontal bar of TabChildView cells built from a list of TabItem entries. Callers add items and
 * then call buildTabs, which inflates one cell per item and selects the default tab without
 * notifying the listener. After that, a click selects the clicked tab and notifies the listener.
 * items and tabViews are index-aligned: cell i shows item i and stores i as its position. A tab's
 * badge is hidden while the preference home_tab_pos_<index> holds a date that DateUtils treats as
 * today.
 */
package com.callazo.wanka.ui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.DateUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class TabContainerView extends LinearLayout {
    /**
     * A value of -1 means no tab has been selected yet.
     */
    private int selectedIndex = -1;
    /**
     * Used by buildTabs. Nothing in this class changes it from 0.
     */
    private int defaultIndex = 0;
    ArrayList<TabItem> items = new ArrayList<>();
    ArrayList<TabChildView> tabViews = new ArrayList<>();
    private OnTabSelectedListener tabListener;
    private Context context;

    public TabContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Tab切换
     * <p>
     *
     * @param position      position
     * @param changeContent changeContent
     */
    private void selectTab(int position, boolean changeContent) {
        final int prevSelected = selectedIndex;
        //当前选中跟上一个不一样才刷每一个的状态
        if (prevSelected != position) {
            selectedIndex = position;
            // The badge is cleared only on the cell. The item still has its badge text, so
            // refreshTabs shows the badge again unless the preference date is today.
            tabViews.get(selectedIndex).setBadgeText("");
            tabViews.get(selectedIndex).setSelectedState(true).refresh();
            // On the first selection there is no previous cell to reset.
            if (prevSelected != -1)
                tabViews.get(prevSelected).setSelectedState(false).refresh();
        }
        //切换fragment
        if (changeContent && tabListener != null) {
            // This runs even when the position did not change. Reselecting tab 2 calls
            // onTabSelected(2) only.
            tabListener.onTabSelected(position);
            // The unselected callback comes after the selected one. Example: moving from tab 0 to
            // tab 1 calls onTabSelected(1), then onTabUnselected(0).
            if (prevSelected != -1 && prevSelected != position)
                tabListener.onTabUnselected(prevSelected);
        }
    }

    /**
     * items.indexOf uses equals, so two equal items would both get the first matching index.
     */
    private void setUpTab(final TabItem item) {
        TabChildView itemView = (TabChildView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_tab, null);
        itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1.f));
        // The stored date is read as a String, with "" when the key is missing.
        String badgeSeenDate = (String) SPUtils.getPreference(context, "home_tab_pos_" +
                items.indexOf(item), "");
        if (StringUtil.isNotEmpty(badgeSeenDate) && DateUtils.isToday(badgeSeenDate)){
            itemView.bind(true, item.getText(), item.getSelectedPlaceholder(), item.getNormalPlaceholder(),
                    item.getSelectedIconUrl(), item.getNormalIconUrl(), "", item.getSelectedTextColor(), item.getNormalTextColor());
        }else{
            itemView.bind(true, item.getText(), item.getSelectedPlaceholder(), item.getNormalPlaceholder(),
                    item.getSelectedIconUrl(), item.getNormalIconUrl(), item.getBadgeText(), item.getSelectedTextColor(), item.getNormalTextColor());
        }
        itemView.setPosition(items.indexOf(item));
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position stored on the cell decides which tab to select.
                TabChildView childView = ((TabChildView) v);
                selectTab(childView.getPosition(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tabViews.add(itemView);
        addView(itemView);
    }

    public TabContainerView addItem(TabItem item) {
        items.add(item);
        return this;
    }

    public TabItem getItem(int i) {
        return items.get(i);
    }

    /**
     * build tabs
     * <p>
     */
    public void buildTabs() {
        getResources().getDisplayMetrics();
        for (int i = 0; i < items.size(); i++) {
            setUpTab(items.get(i));
        }
        // Passing false means the listener is not called for the initial selection.
        selectTab(defaultIndex, false);
        setClipChildren(false);
    }

    /**
     * Rebinds every cell without inflating, which keeps the current selection state. It requires
     * at least as many cells as items, because each item index is used on tabViews.
     */
    public TabContainerView refreshTabs() {
        if (items.size() > 0 && tabViews.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TabItem item = items.get(i);
                String badgeSeenDate = (String) SPUtils.getPreference(context, "home_tab_pos_" + i, "");
                if (StringUtil.isNotEmpty(badgeSeenDate) && DateUtils.isToday(badgeSeenDate)){
                    tabViews.get(i).bind(false, item.getText(), item.getSelectedPlaceholder(), item.getNormalPlaceholder(),
                            item.getSelectedIconUrl(), item.getNormalIconUrl(), "", item.getSelectedTextColor(), item.getNormalTextColor());
                }else{
                    tabViews.get(i).bind(false, item.getText(), item.getSelectedPlaceholder(), item.getNormalPlaceholder(),
                            item.getSelectedIconUrl(), item.getNormalIconUrl(), item.getBadgeText(), item.getSelectedTextColor(), item.getNormalTextColor());
                }
            }
        }
        return this;
    }

    /**
     * Reapplies the selected flag from selectedIndex to every cell. Because refresh picks the
     * label colour from login state, this also refreshes the colours. It does nothing unless both
     * lists are non-empty and the same size.
     */
    public void updateSelection(){
        if (items.size() > 0 && tabViews.size() > 0 && items.size() == tabViews.size()) {
            for (int i = 0; i < items.size(); i++) {
                if (selectedIndex == i){
                    tabViews.get(i).setSelectedState(true).refresh();
                }else{
                    tabViews.get(i).setSelectedState(false).refresh();
                }
            }
        }
    }

    /**
     * Clears only the list of items. Cells already added to the layout stay in place.
     */
    public TabContainerView clearItems() {
        items.clear();
        return this;
    }

    /**
     * Clears only the list of cells. The cells are not removed from this layout.
     */
    public TabContainerView clearTabViews() {
        tabViews.clear();
        return this;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int pos);

        void onTabUnselected(int pos);
    }

    public TabContainerView setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabListener = tabSelectedListener;
        return this;
    }

    /**
     * 选中Tab
     * <p>
     *
     * @param position 选中索引
     */
    public void setSelectedPosition(int position) {
        this.selectTab(position, false);
    }
}
