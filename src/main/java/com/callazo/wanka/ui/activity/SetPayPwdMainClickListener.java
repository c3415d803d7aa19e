/*
 * Opens MainActivity through the activity field's startActivity helper and records the click with
 * the Sensors Data tracker; activity must be set before any click arrives.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SetPayPwdMainClickListener implements View.OnClickListener {

   SetPayPwdActivity activity;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.startActivity(MainActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
