/*
 * Binds ResetPwdActivity's fields to views found by id in source, and routes btn_confirm clicks to
 * target.onClick through a debouncing listener. unbind() reverses each assignment and detaches
 * that listener, and it may be called only once.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View btnConfirmView;

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so the layout must contain every bound id.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDefaultLogin = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'llDefaultLogin'", LinearLayout.class);
    target.iphoneNumb = Utils.findRequiredViewAsType(source, R.id.iphone_numb, "field 'iphoneNumb'", ClearEditText.class);
    target.iphoneNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.iphone_numb_focus_line, "field 'iphoneNumbFocusLine'", ImageView.class);
    // Looked up as a plain View first so it can be kept for listener removal and then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept apart from target.btnConfirm so unbind() can clear the listener after the target fields are
    // gone.
    btnConfirmView = view;
    // Fast repeat taps on the confirm button collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // After the first call target is null, so a second unbind() throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set by the constructor, including iv_top_left.
    target.tvError = null;
    target.llDefaultLogin = null;
    target.iphoneNumb = null;
    target.iphoneNumbFocusLine = null;
    target.btnConfirm = null;
    target.titleLine = null;
    target.iv_top_left = null;

    // Removes the listener through btnConfirmView, since target.btnConfirm was nulled above.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
