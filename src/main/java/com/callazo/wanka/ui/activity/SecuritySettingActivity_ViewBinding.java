/*
 * Connects the security settings layout to SecuritySettingActivity: the constructor looks up each
 * required view by id in the source tree, stores it in the activity's fields and, for ten
 * clickable rows and icons, installs a debounced listener that forwards to the activity's single
 * onClick(View) method. References to those ten clickable views are kept in this object's own
 * fields so that unbind can later remove their listeners. The constructor runs once on the UI
 * thread before the activity uses its view fields, and unbind may succeed only once; after it,
 * every bound field on the activity is null.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null, and that null then marks the
   * bindings as already cleared.
   */
  private SecuritySettingActivity target;

  /**
   * Each View field of this kind holds one clickable view found in the constructor, kept only so
   * unbind can detach its listener and drop the reference.
   */
  private View viewLoginPwdModify;

  private View viewGesturePwdModify;

  private View viewCunguanPayPwdModify;

  private View viewCunguanPayPwdFind;

  private View viewCunguanOtherSetting;

  private View viewFingerSelcteStatus;

  private View viewAccountLogout;

  private View viewModifyPhone;

  private View viewDeviceManage;

  private View viewGesturePasswordSwitch;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is absent from the layout;
    // castView then checks that the view is a LinearLayout before the activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_login_pwd_modify, "field 'loginPwdModify' and method 'onClick'");
    target.loginPwdModify = Utils.castView(view, R.id.ll_login_pwd_modify, "field 'loginPwdModify'", LinearLayout.class);
    viewLoginPwdModify = view;
    // Every listener here forwards to the same target.onClick, so the activity tells the rows
    // apart by the clicked view's id; the debouncing base class ignores further clicks until its
    // re-enable step, posted to the main thread, runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gestures_pwd_modify, "field 'gesturePwdModify' and method 'onClick'");
    target.gesturePwdModify = Utils.castView(view, R.id.ll_gestures_pwd_modify, "field 'gesturePwdModify'", LinearLayout.class);
    viewGesturePwdModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only view: it is bound with one type-checked lookup and gets no listener, so unbind
    // only nulls its field.
    target.faceFingerUnlock = Utils.findRequiredViewAsType(source, R.id.ll_face_finger_pwd, "field 'faceFingerUnlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cunguan_pay_pwd_modify, "field 'cunguanPayPwdMofidy' and method 'onClick'");
    target.cunguanPayPwdMofidy = Utils.castView(view, R.id.ll_cunguan_pay_pwd_modify, "field 'cunguanPayPwdMofidy'", LinearLayout.class);
    viewCunguanPayPwdModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cunguan_pay_pwd_find, "field 'cunguanPayPwdFind' and method 'onClick'");
    target.cunguanPayPwdFind = Utils.castView(view, R.id.ll_cunguan_pay_pwd_find, "field 'cunguanPayPwdFind'", LinearLayout.class);
    viewCunguanPayPwdFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cunguan_other_setting, "field 'cunguanOtherSetting' and method 'onClick'");
    target.cunguanOtherSetting = Utils.castView(view, R.id.ll_cunguan_other_setting, "field 'cunguanOtherSetting'", LinearLayout.class);
    viewCunguanOtherSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cunguanVisibleStatus = Utils.findRequiredViewAsType(source, R.id.ll_cunguan_layout, "field 'cunguanVisibleStatus'", LinearLayout.class);
    // Unlike the other clickable views this one is an ImageView, so the cast target differs.
    view = Utils.findRequiredView(source, R.id.iv_face_fingerprint_pwd_status, "field 'fingerSelcteStatus' and method 'onClick'");
    target.fingerSelcteStatus = Utils.castView(view, R.id.iv_face_fingerprint_pwd_status, "field 'fingerSelcteStatus'", ImageView.class);
    viewFingerSelcteStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMdfGesturePassword = Utils.findRequiredViewAsType(source, R.id.ll_mdf_gesture_password, "field 'llMdfGesturePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_account_logout, "field 'accountLogout' and method 'onClick'");
    target.accountLogout = Utils.castView(view, R.id.ll_account_logout, "field 'accountLogout'", LinearLayout.class);
    viewAccountLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_phone, "field 'llModifyPhone' and method 'onClick'");
    target.llModifyPhone = Utils.castView(view, R.id.ll_modify_phone, "field 'llModifyPhone'", LinearLayout.class);
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_manage, "field 'llDeviceManage' and method 'onClick'");
    target.llDeviceManage = Utils.castView(view, R.id.ll_device_manage, "field 'llDeviceManage'", LinearLayout.class);
    viewDeviceManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvModifyNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_num, "field 'tvModifyNum'", TextView.class);
    // The three dividers are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.divideLogout = Utils.findRequiredView(source, R.id.divide_logout, "field 'divideLogout'");
    target.divideSpace = Utils.findRequiredView(source, R.id.divide_space, "field 'divideSpace'");
    target.divideDevice = Utils.findRequiredView(source, R.id.divide_device, "field 'divideDevice'");
    target.iv_mdf_gesture_password_status = Utils.findRequiredViewAsType(source, R.id.iv_mdf_gesture_password_status, "field 'iv_mdf_gesture_password_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mdf_gesture_password_switch, "field 'll_mdf_gesture_password_switch' and method 'onClick'");
    target.ll_mdf_gesture_password_switch = Utils.castView(view, R.id.ll_mdf_gesture_password_switch, "field 'll_mdf_gesture_password_switch'", LinearLayout.class);
    viewGesturePasswordSwitch = view;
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
    SecuritySettingActivity target = this.target;
    // A second unbind call finds target already null and throws instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views even while the activity object itself stays
    // reachable.
    target.loginPwdModify = null;
    target.gesturePwdModify = null;
    target.faceFingerUnlock = null;
    target.cunguanPayPwdMofidy = null;
    target.cunguanPayPwdFind = null;
    target.cunguanOtherSetting = null;
    target.cunguanVisibleStatus = null;
    target.fingerSelcteStatus = null;
    target.llMdfGesturePassword = null;
    target.accountLogout = null;
    target.llModifyPhone = null;
    target.llDeviceManage = null;
    target.tvModifyNum = null;
    target.divideLogout = null;
    target.divideSpace = null;
    target.divideDevice = null;
    target.iv_mdf_gesture_password_status = null;
    target.ll_mdf_gesture_password_switch = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer keep the activity reachable through it.
    viewLoginPwdModify.setOnClickListener(null);
    viewLoginPwdModify = null;
    viewGesturePwdModify.setOnClickListener(null);
    viewGesturePwdModify = null;
    viewCunguanPayPwdModify.setOnClickListener(null);
    viewCunguanPayPwdModify = null;
    viewCunguanPayPwdFind.setOnClickListener(null);
    viewCunguanPayPwdFind = null;
    viewCunguanOtherSetting.setOnClickListener(null);
    viewCunguanOtherSetting = null;
    viewFingerSelcteStatus.setOnClickListener(null);
    viewFingerSelcteStatus = null;
    viewAccountLogout.setOnClickListener(null);
    viewAccountLogout = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewDeviceManage.setOnClickListener(null);
    viewDeviceManage = null;
    viewGesturePasswordSwitch.setOnClickListener(null);
    viewGesturePasswordSwitch = null;
  }
}
