/*
 * Feeds a list one row per mobile string, inflating a row binding once and keeping it in the row
 * view's tag so recycled rows reuse it. getView rebinds every row on each call. It sets both
 * buttons' visibility, writes the button text with the mobile passed through
 * StringUtil.maskPhoneNumber, and attaches a fresh click listener. Each listener ends by finishing
 * the hosting activity.
 */
package com.callazo.wanka.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.callazo.wanka.databinding.ItemOfConfirmSelectionActivityBinding;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 实名多账号确认列表. Item 0 is the mobile logged in now: its row offers to go back to real-name
 * authentication. Every other item is a mobile the identity is already bound to: its row logs the
 * current account out and opens the login screen with that mobile filled in.
 */
public class ConfirmSelectionAdapter extends BaseAdapter {

    /**
     * Rows index straight into this list by position; a null list gives an empty adapter through
     * getCount.
     */
    private List<String> mobileList;
    /**
     * Used to inflate rows, to start the next screen from a click and to finish the current one.
     */
    private Activity activity;

    public ConfirmSelectionAdapter(List<String> mobileList, Activity activity) {
        this.mobileList = mobileList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return mobileList == null ? 0 : mobileList.size();
    }

    @Override
    public Object getItem(int position) {
        return mobileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemOfConfirmSelectionActivityBinding binding;
        // Only a new row is inflated, with attachToParent false so the list attaches it itself.
        if (convertView == null) {
            binding = ItemOfConfirmSelectionActivityBinding.inflate(LayoutInflater.from(activity), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled row already carries its binding in the tag, so no second inflate is
            // needed.
            binding = (ItemOfConfirmSelectionActivityBinding) convertView.getTag();
        }
        // Declared final so each click listener captures this row's own mobile.
        final String mobile = mobileList.get(position);
        // Both branches set both buttons' visibility because a recycled row may last have shown
        // the other variant; dropping either call could leave two buttons visible.
        if (position == 0) {
            binding.btnConfirmSelectionActivityAdapterItemPhoneNumberLogin.setVisibility(View.GONE);
            binding.btnConfirmSelectionActivityAdapterItemRealNameAuthorization.setVisibility(View.VISIBLE);
            binding.btnConfirmSelectionActivityAdapterItemRealNameAuthorization.setText("使用当前手机号" + StringUtil.maskPhoneNumber(mobile) + "重新实名认证");
            binding.btnConfirmSelectionActivityAdapterItemRealNameAuthorization.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Real-name authentication opens before finish, so the confirm screen does not
                    // stay in the back stack under it.
                    ActivityRouterUtils.startRealNameActivity(activity);
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.btnConfirmSelectionActivityAdapterItemRealNameAuthorization.setVisibility(View.GONE);
            binding.btnConfirmSelectionActivityAdapterItemPhoneNumberLogin.setVisibility(View.VISIBLE);
            binding.btnConfirmSelectionActivityAdapterItemPhoneNumberLogin.setText("使用手机号" + StringUtil.maskPhoneNumber(mobile) + "登录");
            binding.btnConfirmSelectionActivityAdapterItemPhoneNumberLogin.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Same logout steps as the screen's back button, then login with this mobile.
                    EventBus.getDefault().post(new LoginOrLogoutEvent("logout"));
                    // The logout event is posted first, then the alias and the stored gesture are
                    // cleared, and only after that does the login screen open.
                    JPushInterface.deleteAlias(activity.getApplicationContext(), 1);
                    GestureUtils.clearGesture(activity);
                    // The login screen receives the chosen mobile under "phoneNum"; that key must
                    // match the one the login screen reads.
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum", mobile);
                    ActivityRouterUtils.startLogin(activity, bundle, true);
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }
}
