/*
 * Handles the exit button of the fragment's network error dialog: it dismisses the dialog and
 * finishes the host activity, so fragment must be set and still attached when tapped.
 */
package com.callazo.wanka.base;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NetworkErrorExitListener implements View.OnClickListener {
    BaseWebFragment fragment;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        fragment.networkErrorDialog.dismiss();
        fragment.getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
