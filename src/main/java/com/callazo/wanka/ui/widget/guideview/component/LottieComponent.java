/*
 * Wraps a view that is already built as a guide Component. getView ignores the inflater and always
 * returns that same view. The constructor attaches a click handler to the view. Each click calls
 * the listener's onDismiss when a listener was given, then reports the click to the Sensors Data
 * auto-track helper.
 */
package com.callazo.wanka.ui.widget.guideview.component;

import android.view.LayoutInflater;
import android.view.View;

import com.callazo.wanka.ui.widget.guideview.Component;
import com.callazo.wanka.ui.widget.guideview.callback.OnGuideOkListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 引导组件, 点击后回调 OnGuideOkListener.
 */

public class LottieComponent implements Component {

  //引导布局
  private View guideView;
  private OnGuideOkListener listener;


  public LottieComponent(View view, OnGuideOkListener listener) {
    this.guideView = view;
    this.listener = listener;
    guideView.setOnClickListener(new GuideClickListener(this));
  }

  /**
   * Static accessor through which the nested click handler reads the listener from the component
   * on each click.
   */
  static OnGuideOkListener getListener(LottieComponent component) {
    return component.listener;
  }

  @Override
  public View getView(LayoutInflater inflater) {
    return guideView;
  }

  static class GuideClickListener implements View.OnClickListener {
    final LottieComponent component;

    GuideClickListener(LottieComponent component) {
      this.component = component;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if (LottieComponent.getListener(this.component) != null) {
        LottieComponent.getListener(this.component).onDismiss();
      }
      // Tracking runs on every click, whether or not a listener was set.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }
}
