/*
 * Binds the dialog activity's action text view and content text view from a layout root, and
 * routes taps on the action view to the activity's onClick. The constructor looks up both views
 * and throws an exception if either id is absent. unbind later clears both fields and detaches the
 * listener, and it may run only once per binding.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class AppDialogActivity_ViewBinding implements Unbinder {
  private AppDialogActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds the activity through its captured
   * constructor parameter.
   */
  private View goResrtpwdView;

  @UiThread
  public AppDialogActivity_ViewBinding(final AppDialogActivity target, View source) {
    this.target = target;

    View goResrtpwdView = Utils.findRequiredView(source, R.id.go_resrtpwd, "field 'mGoResrtpwd' and method 'onClick'");

    target.mGoResrtpwd = Utils.castView(goResrtpwdView, R.id.go_resrtpwd, "field 'mGoResrtpwd'", TextView.class);
    this.goResrtpwdView = goResrtpwdView;
    goResrtpwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDialogActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGoResrtpwd = null;
    target.tv_dialog_content = null;

    goResrtpwdView.setOnClickListener(null);
    goResrtpwdView = null;
  }
}
