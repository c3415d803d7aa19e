/*
 * Holds a RecyclerView row and turns clicks on its history views into OnItemClickListener calls
 * carrying a ViewName and position. The position comes from the clicked view's tag, so whoever
 * registers this holder as a view's click listener must first tag that view with an Integer
 * position. GroupedRecyclerViewAdapter hands its item listener to each holder when binding.
 */
package com.callazo.wanka.ui.widget.group;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>基本ViewHolder，实现OnClickListener并分发条目点击事件</p>
 */

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public enum ViewName {
        ITEM, HISTORY, PREMIUM_HISTORY
    }

    private SparseArray<View> views = new SparseArray<>();
    private OnItemClickListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, ViewName viewName, int position);
    }
    /**
     * 事件监听
     * @param v
     */
    @SensorsDataInstrumented
    @Override
public void onClick(View v) {
    int position =(Integer) v.getTag();
    if(listener!=null){

        // Only tv_history and ll_pay_history are dispatched; clicks on other ids reach no
        // listener, and ITEM is never sent from here.
        switch (v.getId()) {
            case R.id.tv_history:
                listener.onItemClick(v,ViewName.HISTORY, position);
                break;
            case R.id.ll_pay_history:
                listener.onItemClick(v,ViewName.PREMIUM_HISTORY, position);
                break;
        }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
