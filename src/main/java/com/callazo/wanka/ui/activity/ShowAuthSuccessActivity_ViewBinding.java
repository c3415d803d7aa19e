/*
 * Finds two text views in the source view, stores them in the activity's fields, and clears both
 * on unbind; no click handling is wired. A missing id fails at construction, and a second unbind
 * throws because target is already null.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class ShowAuthSuccessActivity_ViewBinding implements Unbinder {
  private ShowAuthSuccessActivity target;

  @UiThread
  public ShowAuthSuccessActivity_ViewBinding(ShowAuthSuccessActivity target, View source) {
    this.target = target;

    target.showLoginUsername = Utils.findRequiredViewAsType(source, R.id.show_login_username, "field 'showLoginUsername'", TextView.class);
    target.showLoginIdcard = Utils.findRequiredViewAsType(source, R.id.show_login_idcard, "field 'showLoginIdcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAuthSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLoginUsername = null;
    target.showLoginIdcard = null;
  }
}
