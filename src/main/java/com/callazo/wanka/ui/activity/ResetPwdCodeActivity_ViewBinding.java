/*
 * Same binding scheme as the other screens here: required views are looked up by id, and
 * tv_getcode clicks pass through a debouncing listener. The class keeps only the target and that
 * one clickable view.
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

/**
 * Binds the views of ResetPwdCodeActivity by id and sends clicks on tv_getcode to its onClick. unbind()
 * reverses each assignment.
 */
public class ResetPwdCodeActivity_ViewBinding implements Unbinder {
  private ResetPwdCodeActivity target;

  private View tvGetcodeView;

  /**
   * Every lookup is required, so a layout without tv_error, ll_default_login,
   * verification_code_input, tv_getcode or tv_title_line fails at bind time.
   */
  @UiThread
  public ResetPwdCodeActivity_ViewBinding(final ResetPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDefaultLogin = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'llDefaultLogin'", LinearLayout.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verification_code_input, "field 'verificationCodeInput'", VerificationCodeInputView.class);
    // Found as a plain View so it can be stored for unbind before it is cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    // Held so unbind() can remove the listener after target.tvGetcode is nulled.
    tvGetcodeView = view;
    // Repeated fast taps on tv_getcode reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdCodeActivity target = this.target;
    // Blocks a second unbind() call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same set.
    target.tvError = null;
    target.llDefaultLogin = null;
    target.verificationCodeInput = null;
    target.tvGetcode = null;
    target.titleLine = null;

    // Detaching the listener drops the view's reference to target through the anonymous class.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
  }
}
