/*
 * Binds the repayment-calendar screen. It finds three display views and two clickable text views
 * in the source view and stores them in the activity. Taps on both clickable views go to the
 * activity's single onClick. The clickable views are also kept here so that unbind can detach
 * their listeners after nulling the activity fields, and unbind throws if it is called twice.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class RepaymentCalendarActivity_ViewBinding implements Unbinder {
  private RepaymentCalendarActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the view after the
   * activity's references are cleared.
   */
  private View viewTvCalendarBtn;

  private View viewTvCalendarRepaymentRemind;

  @UiThread
  public RepaymentCalendarActivity_ViewBinding(final RepaymentCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_calendar_content = Utils.findRequiredViewAsType(source, R.id.tv_calendar_content, "field 'tv_calendar_content'", TextView.class);
    target.ar_calendar_remind = Utils.findRequiredViewAsType(source, R.id.ar_calendar_remind, "field 'ar_calendar_remind'", RelativeLayout.class);
    target.ar_calendar_btn = Utils.findRequiredViewAsType(source, R.id.ar_calendar_btn, "field 'ar_calendar_btn'", RelativeLayout.class);
    // The view is fetched untyped so that one reference can be cast into the activity field and
    // also given a listener. A missing id fails here with an exception naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_calendar_btn, "field 'tv_calendar_btn' and method 'onClick'");
    target.tv_calendar_btn = Utils.castView(view, R.id.tv_calendar_btn, "field 'tv_calendar_btn'", TextView.class);
    viewTvCalendarBtn = view;
    // Butter Knife's debouncing listener drops a tap that follows another before the main thread
    // runs again. onClick receives both clickable views and must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_repayment_remind, "field 'tv_calendar_repayment_remind' and method 'onClick'");
    target.tv_calendar_repayment_remind = Utils.castView(view, R.id.tv_calendar_repayment_remind, "field 'tv_calendar_repayment_remind'", TextView.class);
    viewTvCalendarRepaymentRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calendar_content = null;
    target.ar_calendar_remind = null;
    target.ar_calendar_btn = null;
    target.tv_calendar_btn = null;
    target.tv_calendar_repayment_remind = null;

    viewTvCalendarBtn.setOnClickListener(null);
    viewTvCalendarBtn = null;
    viewTvCalendarRepaymentRemind.setOnClickListener(null);
    viewTvCalendarRepaymentRemind = null;
  }
}
