/*
 * Binds VerificationLoginActivity's phone field, confirm button, error text, focus line and back
 * arrow, and routes confirm clicks to the activity's onClick through a debouncing listener. unbind
 * clears the five fields and the one listener and throws if called again.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  private VerificationLoginActivity target;

  /**
   * Only the confirm button's view is kept, because it is the only view this binding gives a
   * listener.
   */
  private View btnConfirmView;

  @UiThread
  public VerificationLoginActivity_ViewBinding(final VerificationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.iphoneNumb = Utils.findRequiredViewAsType(source, R.id.iphone_numb, "field 'iphoneNumb'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.iphoneNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.iphone_numb_focus_line, "field 'iphoneNumbFocusLine'", ImageView.class);
    // Only the back arrow's field is bound here; its click listener is set by the activity in
    // initParams, so unbind does not clear it.
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iphoneNumb = null;
    target.btnConfirm = null;
    target.tvError = null;
    target.iphoneNumbFocusLine = null;
    target.iv_top_left = null;

    // Removing the confirm listener drops the anonymous class that holds the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
