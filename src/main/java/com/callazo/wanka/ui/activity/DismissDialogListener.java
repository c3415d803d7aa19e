/*
 * Click listener that dismisses the dialog field of its ResetPayPwdActivity, then reports the
 * click to Sensors Data tracking. The activity field must be set before any click.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogListener implements View.OnClickListener {
    ResetPayPwdActivity activity;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
