/*
 * Connects the identity-entry activity to its two ClearEditText inputs, its continue button and
 * its error text, and sends continue taps to the activity's onClick. Construction must happen on
 * the main thread after the layout exists. Every id is required, so a missing or wrongly typed
 * view throws at bind time rather than later. unbind reverses the work once: it nulls the
 * activity's fields and removes the listener, and a second call throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View authContinueView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    target.etRealNameName = Utils.findRequiredViewAsType(source, R.id.et_real_name_name, "field 'etRealNameName'", ClearEditText.class);
    target.etRealNameIdNumber = Utils.findRequiredViewAsType(source, R.id.et_real_name_idNumber, "field 'etRealNameIdNumber'", ClearEditText.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the listener.
    View authContinueView = Utils.findRequiredView(source, R.id.realname_auth_continue, "field 'authContinue' and method 'onClick'");

    target.authContinue = Utils.castView(authContinueView, R.id.realname_auth_continue, "field 'authContinue'", Button.class);
    this.authContinueView = authContinueView;
    authContinueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etRealNameName = null;
    target.etRealNameIdNumber = null;
    target.authContinue = null;
    target.tvError = null;

    authContinueView.setOnClickListener(null);
    authContinueView = null;
  }
}
