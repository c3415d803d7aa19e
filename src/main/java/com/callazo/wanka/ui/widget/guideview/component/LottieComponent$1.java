package com.callazo.wanka.ui.widget.guideview.component;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Click handler for LottieComponent's guide view. It calls onDismiss and then reports the click.
 */
class LottieComponent$1 implements View.OnClickListener {
  final LottieComponent component;

  LottieComponent$1(LottieComponent component) {
    this.component = component;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // A null listener is allowed; the click is still tracked below.
    if (LottieComponent.getListener(this.component) != null) {
      LottieComponent.getListener(this.component).onDismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
