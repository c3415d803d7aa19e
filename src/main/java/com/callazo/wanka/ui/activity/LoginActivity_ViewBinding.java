/*
 * Binds LoginActivity's title, phone input, error text, underline, loading and top-left views from
 * a root view, and routes clicks on four views to the activity's single onClick. onClick receives
 * the clicked view and must tell the four apart by it. Each clickable view is held in its own
 * field here, because unbind nulls the activity's fields and then still has to remove every
 * listener. A second unbind throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One reference per clickable view, including the two layouts that have no field on the
   * activity.
   */
  private View viewBtnConfirm;

  private View viewLoginByOneKey;

  private View viewLoginByPwd;

  private View viewLoginByQq;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvBigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tvBigtitle'", TextView.class);
    target.iphoneNumb = Utils.findRequiredViewAsType(source, R.id.iphone_numb, "field 'iphoneNumb'", ClearEditText.class);
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Debounced: a click arriving before the re-enable posted after the previous click has run is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so a new clickable id needs its own case
        // there.
        target.onClick(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ll_default_login = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'll_default_login'", LinearLayout.class);
    target.iphoneNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.iphone_numb_focusLine, "field 'iphoneNumbFocusLine'", ImageView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
    target.llLooadingBg = Utils.findRequiredViewAsType(source, R.id.ll_loading_bg, "field 'llLooadingBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_login_byother_onekey_ll, "field 'layoutLoginByotherOnekeyLl' and method 'onClick'");
    target.layoutLoginByotherOnekeyLl = Utils.castView(view, R.id.layout_login_byother_onekey_ll, "field 'layoutLoginByotherOnekeyLl'", LinearLayout.class);
    viewLoginByOneKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
    // This layout is bound only for clicks. This binding holds the only reference to it, and
    // without that reference unbind could not detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_login_byother_pwd_ll, "method 'onClick'");
    viewLoginByPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only like the layout above, with its own field, so it too is detached on unbind.
    view = Utils.findRequiredView(source, R.id.layout_login_byother_qq_ll, "method 'onClick'");
    viewLoginByQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Without this check a second call would reach setOnClickListener on the already nulled view
    // fields and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigtitle = null;
    target.iphoneNumb = null;
    target.btnConfirm = null;
    target.tvError = null;
    target.ll_default_login = null;
    target.iphoneNumbFocusLine = null;
    target.titleLine = null;
    target.llLooadingBg = null;
    target.layoutLoginByotherOnekeyLl = null;
    target.iv_top_left = null;

    // Each listener captures the activity, so each must be removed for the views to stop
    // referencing it.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewLoginByOneKey.setOnClickListener(null);
    viewLoginByOneKey = null;
    viewLoginByPwd.setOnClickListener(null);
    viewLoginByPwd = null;
    viewLoginByQq.setOnClickListener(null);
    viewLoginByQq = null;
  }
}
