/*
 * Binds SetPayPwdActivity's five annotated view fields by id from the given view tree, throwing
 * with the field name if a view is missing or of the wrong type, and nulls them again in unbind.
 * None of these views gets a listener here; the activity attaches its own after ButterKnife.bind.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.VerificationCodeInputView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    target.mIvTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mLlDefaultLogin = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'mLlDefaultLogin'", LinearLayout.class);
    target.mPayPwdInput = Utils.findRequiredViewAsType(source, R.id.pay_pwd_input, "field 'mPayPwdInput'", VerificationCodeInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopLeft = null;
    target.mTvTitle = null;
    target.mTvError = null;
    target.mLlDefaultLogin = null;
    target.mPayPwdInput = null;
  }
}
