/*
 * Ties the activity_security_setting layout to typed fields. Inflate builds the view tree and
 * hands it to bind, which finds seventeen required children by id, casts each to its declared
 * widget type and passes them with the root to the private constructor. Callers then read the
 * public final fields instead of searching the tree themselves. Each field is set once, so a
 * binding stays tied to the one tree it was built from. If a required id is absent, bind throws
 * before any object exists and names the first missing id.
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
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivitySecuritySettingBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View rather than a widget subclass, so bind stores whatever view carries
   * divide_device without a cast; divideLogout and divideSpace work the same way.
   */
  @NonNull
  public final View divideDevice;

  @NonNull
  public final View divideLogout;

  @NonNull
  public final View divideSpace;

  @NonNull
  public final ImageView ivMdfGesturePasswordStatus;

  @NonNull
  public final LinearLayout llAccountLogout;

  @NonNull
  public final LinearLayout llCunguanLayout;

  @NonNull
  public final LinearLayout llCunguanOtherSetting;

  @NonNull
  public final LinearLayout llCunguanPayPwdFind;

  @NonNull
  public final LinearLayout llCunguanPayPwdModify;

  @NonNull
  public final LinearLayout llDeviceManage;

  @NonNull
  public final LinearLayout llGesturesPwdModify;

  @NonNull
  public final LinearLayout llLoginPwdModify;

  @NonNull
  public final LinearLayout llMdfGesturePassword;

  @NonNull
  public final LinearLayout llMdfGesturePasswordSwitch;

  @NonNull
  public final LinearLayout llModifyPhone;

  @NonNull
  public final TextView tvModifyNum;

  @NonNull
  public final TextView tvPwdSet;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind passes
   * an argument here only after finding every view.
   */
  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView, @NonNull View divideDevice,
      @NonNull View divideLogout, @NonNull View divideSpace,
      @NonNull ImageView ivMdfGesturePasswordStatus, @NonNull LinearLayout llAccountLogout,
      @NonNull LinearLayout llCunguanLayout, @NonNull LinearLayout llCunguanOtherSetting,
      @NonNull LinearLayout llCunguanPayPwdFind, @NonNull LinearLayout llCunguanPayPwdModify,
      @NonNull LinearLayout llDeviceManage, @NonNull LinearLayout llGesturesPwdModify,
      @NonNull LinearLayout llLoginPwdModify, @NonNull LinearLayout llMdfGesturePassword,
      @NonNull LinearLayout llMdfGesturePasswordSwitch, @NonNull LinearLayout llModifyPhone,
      @NonNull TextView tvModifyNum, @NonNull TextView tvPwdSet) {
    this.rootView = rootView;
    this.divideDevice = divideDevice;
    this.divideLogout = divideLogout;
    this.divideSpace = divideSpace;
    this.ivMdfGesturePasswordStatus = ivMdfGesturePasswordStatus;
    this.llAccountLogout = llAccountLogout;
    this.llCunguanLayout = llCunguanLayout;
    this.llCunguanOtherSetting = llCunguanOtherSetting;
    this.llCunguanPayPwdFind = llCunguanPayPwdFind;
    this.llCunguanPayPwdModify = llCunguanPayPwdModify;
    this.llDeviceManage = llDeviceManage;
    this.llGesturesPwdModify = llGesturesPwdModify;
    this.llLoginPwdModify = llLoginPwdModify;
    this.llMdfGesturePassword = llMdfGesturePassword;
    this.llMdfGesturePasswordSwitch = llMdfGesturePasswordSwitch;
    this.llModifyPhone = llModifyPhone;
    this.tvModifyNum = tvModifyNum;
    this.tvPwdSet = tvPwdSet;
  }

  /**
   * Returns the same object bind received as rootView, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value it returns is the layout's own root
    // rather than the parent. When a parent is given it only supplies layout params for the root,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root and children match this layout, whether it came from inflate
   * or from elsewhere.
   */
  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, it still names
    // the failing id when the block is left early.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. Reaching the return means all seventeen views were found.
    missingId: {
      id = R.id.divide_device;
      View divideDevice = ViewBindings.findChildViewById(rootView, id);
      if (divideDevice == null) {
        break missingId;
      }

      id = R.id.divide_logout;
      View divideLogout = ViewBindings.findChildViewById(rootView, id);
      if (divideLogout == null) {
        break missingId;
      }

      id = R.id.divide_space;
      View divideSpace = ViewBindings.findChildViewById(rootView, id);
      if (divideSpace == null) {
        break missingId;
      }

      id = R.id.iv_mdf_gesture_password_status;
      // The cast throws ClassCastException if the view with this id is not an ImageView, which is
      // a different failure from the missing-id path.
      ImageView ivMdfGesturePasswordStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMdfGesturePasswordStatus == null) {
        break missingId;
      }

      id = R.id.ll_account_logout;
      LinearLayout llAccountLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAccountLogout == null) {
        break missingId;
      }

      id = R.id.ll_cunguan_layout;
      LinearLayout llCunguanLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCunguanLayout == null) {
        break missingId;
      }

      id = R.id.ll_cunguan_other_setting;
      LinearLayout llCunguanOtherSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCunguanOtherSetting == null) {
        break missingId;
      }

      id = R.id.ll_cunguan_pay_pwd_find;
      LinearLayout llCunguanPayPwdFind = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCunguanPayPwdFind == null) {
        break missingId;
      }

      id = R.id.ll_cunguan_pay_pwd_modify;
      LinearLayout llCunguanPayPwdModify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCunguanPayPwdModify == null) {
        break missingId;
      }

      id = R.id.ll_device_manage;
      LinearLayout llDeviceManage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManage == null) {
        break missingId;
      }

      id = R.id.ll_gestures_pwd_modify;
      LinearLayout llGesturesPwdModify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGesturesPwdModify == null) {
        break missingId;
      }

      id = R.id.ll_login_pwd_modify;
      LinearLayout llLoginPwdModify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginPwdModify == null) {
        break missingId;
      }

      id = R.id.ll_mdf_gesture_password;
      LinearLayout llMdfGesturePassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMdfGesturePassword == null) {
        break missingId;
      }

      id = R.id.ll_mdf_gesture_password_switch;
      LinearLayout llMdfGesturePasswordSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMdfGesturePasswordSwitch == null) {
        break missingId;
      }

      id = R.id.ll_modify_phone;
      LinearLayout llModifyPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llModifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_modify_num;
      TextView tvModifyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNum == null) {
        break missingId;
      }

      id = R.id.tv_pwd_set;
      TextView tvPwdSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPwdSet == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, divideDevice, divideLogout,
          divideSpace, ivMdfGesturePasswordStatus, llAccountLogout, llCunguanLayout,
          llCunguanOtherSetting, llCunguanPayPwdFind, llCunguanPayPwdModify, llDeviceManage,
          llGesturesPwdModify, llLoginPwdModify, llMdfGesturePassword, llMdfGesturePasswordSwitch,
          llModifyPhone, tvModifyNum, tvPwdSet);
    }
    // For example, if divide_logout is the first absent id, id still equals R.id.divide_logout and
    // the message ends with its full resource name in package:type/entry form, such as
    // com.callazo.wanka:id/divide_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
