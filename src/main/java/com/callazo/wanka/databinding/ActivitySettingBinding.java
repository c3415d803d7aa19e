/*
 * Ties the activity_setting layout to nineteen typed fields. Inflate builds the view tree from
 * that layout and passes the root to bind. Bind looks up each required child by id in a fixed
 * order and casts it to the type its field declares. Only when every lookup succeeds does bind
 * call the private constructor, which stores the root and all children in final fields. A missing
 * id ends bind with a NullPointerException naming that id, and no binding is returned.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

/**
 * Implements ViewBinding, whose only contract shown here is getRoot.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root given to bind, reachable only through getRoot and cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alJyls;

  /**
   * Typed as TextView, so callers get only TextView members on it, whatever the id suggests.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView icBankcardManger;

  @NonNull
  public final ImageView icPerfectArrow;

  @NonNull
  public final ImageView icPrepaymentCalendar;

  @NonNull
  public final LinearLayout llBankcardManger;

  @NonNull
  public final LinearLayout llPerfectInformation;

  @NonNull
  public final LinearLayout llRealNameAuth;

  @NonNull
  public final LinearLayout llRepaymentCalendar;

  @NonNull
  public final LinearLayout llSecuritySetting;

  @NonNull
  public final LinearLayout mineLlEducation;

  @NonNull
  public final TextView settingAuthTag;

  @NonNull
  public final TextView tvBankcardManger;

  @NonNull
  public final TextView tvBankcardMangerRemind;

  @NonNull
  public final TextView tvCalendarRemind;

  @NonNull
  public final TextView tvPerfectInformationTip;

  @NonNull
  public final TextView tvRepaymentCalendar;

  @NonNull
  public final TextView tvSafeSetting;

  /**
   * Typed as plain View, so bind stores it without any cast and the layout may use any view class
   * for view_mine_education.
   */
  @NonNull
  public final View viewMineEducation;

  /**
   * Private, so callers cannot build a binding from views that bind has not checked.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alJyls,
      @NonNull TextView btnLogout, @NonNull ImageView icBankcardManger,
      @NonNull ImageView icPerfectArrow, @NonNull ImageView icPrepaymentCalendar,
      @NonNull LinearLayout llBankcardManger, @NonNull LinearLayout llPerfectInformation,
      @NonNull LinearLayout llRealNameAuth, @NonNull LinearLayout llRepaymentCalendar,
      @NonNull LinearLayout llSecuritySetting, @NonNull LinearLayout mineLlEducation,
      @NonNull TextView settingAuthTag, @NonNull TextView tvBankcardManger,
      @NonNull TextView tvBankcardMangerRemind, @NonNull TextView tvCalendarRemind,
      @NonNull TextView tvPerfectInformationTip, @NonNull TextView tvRepaymentCalendar,
      @NonNull TextView tvSafeSetting, @NonNull View viewMineEducation) {
    this.rootView = rootView;
    this.alJyls = alJyls;
    this.btnLogout = btnLogout;
    this.icBankcardManger = icBankcardManger;
    this.icPerfectArrow = icPerfectArrow;
    this.icPrepaymentCalendar = icPrepaymentCalendar;
    this.llBankcardManger = llBankcardManger;
    this.llPerfectInformation = llPerfectInformation;
    this.llRealNameAuth = llRealNameAuth;
    this.llRepaymentCalendar = llRepaymentCalendar;
    this.llSecuritySetting = llSecuritySetting;
    this.mineLlEducation = mineLlEducation;
    this.settingAuthTag = settingAuthTag;
    this.tvBankcardManger = tvBankcardManger;
    this.tvBankcardMangerRemind = tvBankcardMangerRemind;
    this.tvCalendarRemind = tvCalendarRemind;
    this.tvPerfectInformationTip = tvPerfectInformationTip;
    this.tvRepaymentCalendar = tvRepaymentCalendar;
    this.tvSafeSetting = tvSafeSetting;
    this.viewMineEducation = viewMineEducation;
  }

  /**
   * Returns the root object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflated root carries no container-derived
   * layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so the inflater returns the layout's own root and not the
    // parent. The parent, if present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Adding to parent by hand needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in declaration order and stops at the first one that is absent,
   * so later ids are never looked up after a failure.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after an early break, it names exactly the view that
    // was not found.
    int id;
    // Every break lands on the throw after this block. Falling through to the return inside it is
    // the only success path.
    missingId: {
      id = R.id.al_jyls;
      // A view found under this id but of another class causes a ClassCastException at the cast,
      // not the missing-view exception.
      LinearLayout alJyls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alJyls == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ic_bankcard_manger;
      ImageView icBankcardManger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBankcardManger == null) {
        break missingId;
      }

      id = R.id.ic_perfect_arrow;
      ImageView icPerfectArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPerfectArrow == null) {
        break missingId;
      }

      id = R.id.ic_prepayment_calendar;
      ImageView icPrepaymentCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPrepaymentCalendar == null) {
        break missingId;
      }

      id = R.id.ll_bankcard_manger;
      LinearLayout llBankcardManger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBankcardManger == null) {
        break missingId;
      }

      id = R.id.ll_perfect_information;
      LinearLayout llPerfectInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerfectInformation == null) {
        break missingId;
      }

      id = R.id.ll_real_name_auth;
      LinearLayout llRealNameAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRealNameAuth == null) {
        break missingId;
      }

      id = R.id.ll_repayment_calendar;
      LinearLayout llRepaymentCalendar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRepaymentCalendar == null) {
        break missingId;
      }

      id = R.id.ll_security_setting;
      LinearLayout llSecuritySetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecuritySetting == null) {
        break missingId;
      }

      id = R.id.mine_ll_education;
      LinearLayout mineLlEducation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineLlEducation == null) {
        break missingId;
      }

      id = R.id.setting_auth_tag;
      TextView settingAuthTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingAuthTag == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_manger;
      TextView tvBankcardManger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardManger == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_manger_remind;
      TextView tvBankcardMangerRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankcardMangerRemind == null) {
        break missingId;
      }

      id = R.id.tv_calendar_remind;
      TextView tvCalendarRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarRemind == null) {
        break missingId;
      }

      id = R.id.tv_perfect_information_tip;
      TextView tvPerfectInformationTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectInformationTip == null) {
        break missingId;
      }

      id = R.id.tv_repayment_calendar;
      TextView tvRepaymentCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentCalendar == null) {
        break missingId;
      }

      id = R.id.tv_safe_setting;
      TextView tvSafeSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSafeSetting == null) {
        break missingId;
      }

      id = R.id.view_mine_education;
      View viewMineEducation = ViewBindings.findChildViewById(rootView, id);
      if (viewMineEducation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found. A root of
      // another class therefore passes every lookup and fails at this cast.
      return new ActivitySettingBinding((LinearLayout) rootView, alJyls, btnLogout,
          icBankcardManger, icPerfectArrow, icPrepaymentCalendar, llBankcardManger,
          llPerfectInformation, llRealNameAuth, llRepaymentCalendar, llSecuritySetting,
          mineLlEducation, settingAuthTag, tvBankcardManger, tvBankcardMangerRemind,
          tvCalendarRemind, tvPerfectInformationTip, tvRepaymentCalendar, tvSafeSetting,
          viewMineEducation);
    }
    // For example, if al_jyls is present but btn_logout is not, the block exits with id equal to
    // R.id.btn_logout. The thrown message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
