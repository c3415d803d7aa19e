/*
 * Inflates the network error layout into this LinearLayout and passes taps on its refresh view to
 * a registered listener. The listener is set later through setOnNetworkRefreshListener. Until
 * then, a tap only reaches the analytics call.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callazo.wanka.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Describe: 网络错误页面
 */
public class NetErrorLinearLayout extends LinearLayout implements View.OnClickListener {

    private TextView errorRefreshView;
    private ImageView errorImageView;
    private OnNetworkRefreshListener refreshListener;


    public NetErrorLinearLayout(Context context) {
        this(context, null);
    }

    public NetErrorLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the newly attached children.
        final View view = LayoutInflater.from(context).inflate(R.layout.network_error_layout, this, true);
        errorRefreshView = view.findViewById(R.id.error_refresh);
        errorImageView = view.findViewById(R.id.iv_error);
        errorRefreshView.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the refresh view has this class as its click listener, and the id check keeps other
        // views from triggering a refresh.
        if (view.getId() == R.id.error_refresh) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
        // The click is reported to Sensors Data auto-tracking after handling, whether or not a
        // listener exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE. It does nothing if
     * the image view was not found.
     */
    public void setErrorImageVisible(int visibleStatus) {
        if (errorImageView != null) {
            errorImageView.setVisibility(visibleStatus);
        }
    }


    public void setOnNetworkRefreshListener(OnNetworkRefreshListener listener) {
        refreshListener = listener;
    }

    public interface OnNetworkRefreshListener {
        void onRefresh();
    }
}
