/*
 * Connects SettingActivity's eight view fields to the layout under source and routes clicks from
 * eleven views to the activity's single onClick. Three of those views (logout, education,
 * perfect-information) are also stored in activity fields. The other eight are click-only and are
 * reachable only through this binding's own View fields. unbind nulls the target, clears the eight
 * fields and then removes all eleven listeners, and it throws if it is called twice.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these eleven fields holds a view that got a listener in the constructor. The fields
   * exist only so that unbind can remove those listeners.
   */
  private View logoutView;

  private View educationView;

  private View perfectInformationView;

  private View borrowMoneyView;

  private View securitySettingView;

  private View jylsView;

  private View normalQuestionView;

  private View aboutView;

  private View repaymentCalendarView;

  private View bankcardManagerView;

  private View mallAddressView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the constructor throw, so every id listed
    // here must exist in the activity's layout.
    target.goUserAuth = Utils.findRequiredViewAsType(source, R.id.go_setting_user_auth, "field 'goUserAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.btn_logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authTag = Utils.findRequiredViewAsType(source, R.id.setting_auth_tag, "field 'authTag'", TextView.class);
    // The field and the listener share one lookup, so mMineEducation is exactly the view whose
    // clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.mine_ll_education, "field 'mMineEducation' and method 'onClick'");
    target.mMineEducation = Utils.castView(view, R.id.mine_ll_education, "field 'mMineEducation'", LinearLayout.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is looked up without a type, so any View subclass is accepted and no cast can
    // fail.
    target.mineEducationDivider = Utils.findRequiredView(source, R.id.view_mine_education, "field 'mineEducationDivider'");
    target.tv_calendar_remind = Utils.findRequiredViewAsType(source, R.id.tv_calendar_remind, "field 'tv_calendar_remind'", TextView.class);
    target.perfectInformationTip = Utils.findRequiredViewAsType(source, R.id.tv_perfect_information_tip, "field 'perfectInformationTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_perfect_information, "field 'perfectInformationLayout' and method 'onClick'");
    target.perfectInformationLayout = Utils.castView(view, R.id.ll_perfect_information, "field 'perfectInformationLayout'", LinearLayout.class);
    perfectInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the seven after it get only a listener and no activity field. onClick can
    // identify them only by p0's id, and the stored View field is the only handle unbind has on
    // each one.
    view = Utils.findRequiredView(source, R.id.mine_borrow_money4, "method 'onClick'");
    borrowMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_setting, "method 'onClick'");
    securitySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field are used as they stand; like the others, this view just forwards its
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.al_jyls, "method 'onClick'");
    jylsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_normal_question, "method 'onClick'");
    normalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_jf, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment_calendar, "method 'onClick'");
    repaymentCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankcard_manger, "method 'onClick'");
    bankcardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only view; after this point the constructor has attached all eleven
    // listeners.
    view = Utils.findRequiredView(source, R.id.mine_mall_address, "method 'onClick'");
    mallAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight injected fields are cleared on the activity; the click-only views never had
    // activity fields.
    target.goUserAuth = null;
    target.logout = null;
    target.authTag = null;
    target.mMineEducation = null;
    target.mineEducationDivider = null;
    target.tv_calendar_remind = null;
    target.perfectInformationTip = null;
    target.perfectInformationLayout = null;

    // Each stored view has its listener set to null and then drops its reference, which releases
    // the captured target from all eleven views.
    logoutView.setOnClickListener(null);
    logoutView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    perfectInformationView.setOnClickListener(null);
    perfectInformationView = null;
    borrowMoneyView.setOnClickListener(null);
    borrowMoneyView = null;
    securitySettingView.setOnClickListener(null);
    securitySettingView = null;
    jylsView.setOnClickListener(null);
    jylsView = null;
    normalQuestionView.setOnClickListener(null);
    normalQuestionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    repaymentCalendarView.setOnClickListener(null);
    repaymentCalendarView = null;
    bankcardManagerView.setOnClickListener(null);
    bankcardManagerView = null;
    mallAddressView.setOnClickListener(null);
    mallAddressView = null;
  }
}
