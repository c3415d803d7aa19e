/*
 * Connects VerifyCodeResetPayPwdActivity to its layout. The constructor looks up each required
 * view in source by ID and assigns it to the matching activity field. It also routes clicks on
 * reset_pay_verify_code through a DebouncingOnClickListener to the activity's onClick. unbind
 * reverses this by nulling the fields and the listener, and it may run only once.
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
import com.callazo.wanka.ui.widget.VerificationCodeInputView;

public class VerifyCodeResetPayPwdActivity_ViewBinding implements Unbinder {
  private VerifyCodeResetPayPwdActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * cleared.
   */
  private View resetPayVerifyCodeView;

  @UiThread
  public VerifyCodeResetPayPwdActivity_ViewBinding(final VerifyCodeResetPayPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.GetVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_get_verify_code, "field 'GetVerifyCode'", LinearLayout.class);
    target.editVerifycode = Utils.findRequiredViewAsType(source, R.id.edit_yanzhengcode, "field 'editVerifycode'", VerificationCodeInputView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    // The plain view is fetched first so that it can both be cast into btVerifyCode and carry the
    // click listener.
    view = Utils.findRequiredView(source, R.id.reset_pay_verify_code, "field 'btVerifyCode' and method 'onClick'");
    target.btVerifyCode = Utils.castView(view, R.id.reset_pay_verify_code, "field 'btVerifyCode'", TextView.class);
    resetPayVerifyCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.reset_pay_verify_code_tip, "field 'errorVerifyCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeResetPayPwdActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointLayout = null;
    target.GetVerifyCode = null;
    target.editVerifycode = null;
    target.userPhone = null;
    target.btVerifyCode = null;
    target.errorVerifyCodeTip = null;

    resetPayVerifyCodeView.setOnClickListener(null);
    resetPayVerifyCodeView = null;
  }
}
