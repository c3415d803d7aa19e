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
 * Binds the views of RegisterVerifyCodeActivity by id and sends clicks on tv_getcode to its
 * onClick. unbind() undoes every assignment made here.
 */
public class RegisterVerifyCodeActivity_ViewBinding implements Unbinder {
  private RegisterVerifyCodeActivity target;

  private View tvGetcodeView;

  @UiThread
  public RegisterVerifyCodeActivity_ViewBinding(final RegisterVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDefaultLogin = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'llDefaultLogin'", LinearLayout.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verification_code_input, "field 'verificationCodeInput'", VerificationCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    // Kept apart from target.tvGetcode so unbind() can still detach the click listener after the target
    // fields are nulled.
    tvGetcodeView = view;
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
    RegisterVerifyCodeActivity target = this.target;
    // unbind() works only once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.llDefaultLogin = null;
    target.verificationCodeInput = null;
    target.tvGetcode = null;
    target.titleLine = null;

    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
  }
}
