/*
 * Click listener that opens VerifyCodeResetPayPwdActivity from its ResetPayPwdActivity, posts
 * RestPayPwdSuccess on EventBus, finishes that activity, and tracks the click. The activity field
 * must be set before any click.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;

import com.callazo.wanka.model.RestPayPwdSuccess;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

class ToVerifyCodeListener implements View.OnClickListener {
    ResetPayPwdActivity activity;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.startActivity(VerifyCodeResetPayPwdActivity.class);
        // The event is posted after the new screen is started and before this one finishes, so
        // subscribers hear it first.
        EventBus.getDefault().post(new RestPayPwdSuccess());
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
