/*
 * Base fragment that inflates a shared wrapper layout, gives subclasses its inner LinearLayout,
 * and forwards lifecycle and visibility changes to the Sensors Data fragment tracker. onCreateView
 * stores the inflater and the container, then calls the subclass's initViews. Subclasses there use
 * inflateView and findView, which depend on that stored state, so both work only from initViews
 * onward. When the fragment is detached, the resource getters log an error and return 0 or an
 * empty string instead of throwing.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.cloud.huiyansdkface.facelivesdk.R;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

/**
 * fragment 基类
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Inner container of the wrapper layout, looked up in onCreateView; every view added by
     * inflateView goes here.
     */
    private LinearLayout contentLayout;
    private LayoutInflater layoutInflater;

    /**
     * Unchecked cast: the caller's target type decides the result, so a wrong type fails with
     * ClassCastException at the assignment. Only views inside contentLayout are searched.
     */
    public <T> T findView(int id) {
        return (T) contentLayout.findViewById(id);
    }

    /**
     * 获取Id对应的颜色值
     *
     * @param resID 资源id
     * @return int类型的颜色值
     */
    public int getColorById(int resID) {
        // getResources throws when the fragment is not attached, so this check guards it; the
        // fallback 0 is a fully transparent colour.
        if (isAdded()) {
            return getResources().getColor(resID);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return 0;
        }
    }

    /**
     * 获取Id对应的String值
     *
     * @param resID 要获取的String值对应的id
     * @return String类型的字符串值
     */
    public String getStringById(int resID) {
        if (isAdded()) {
            return getString(resID);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return "";
        }
    }

    /**
     * 填充view
     *
     * @param resID layoutId
     */
    public View inflateView(int resID) {
        // Inflated without a parent, so the layout's own root parameters are dropped and replaced
        // with match-parent LinearLayout parameters.
        View mContentView = layoutInflater.inflate(resID, null);
        mContentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(mContentView);
        // Returns the container, not the inflated child; each call adds another child to the same
        // container.
        return contentLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        // attachToRoot is false because the framework adds the returned view to Container itself.
        View v = inflater.inflate(R.layout.wbcf_base_fragment_layout, Container, false);
        contentLayout = v.findViewById(R.id.wbcf_contain);
        // initViews runs after contentLayout is set, so subclasses can inflate and find views in
        // it before the view goes back to the framework.
        initViews();
        return v;
    }

    /**
     * Each overridden callback below calls super first, then reports the same event to the
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 初始化View
     */
    public abstract void initViews();
}
