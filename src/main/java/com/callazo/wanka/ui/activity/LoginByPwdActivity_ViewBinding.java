/*
 * Binds LoginByPwdActivity's phone and password inputs, their underline images, titles, error text
 * and login layouts from a root view, and routes clicks on six views to the activity's one
 * onClick. The clickable views are the open_eye image, the confirm button, the forgot text, the
 * one-key layout, and two layouts bound only for clicks. Each clickable view is also kept in a
 * field of this binding. unbind first nulls the activity's fields and then uses those kept
 * references to detach every listener. Calling unbind twice throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class LoginByPwdActivity_ViewBinding implements Unbinder {
  private LoginByPwdActivity target;

  /**
   * References kept only so unbind can remove the listeners. The activity's own fields are already
   * null by then, and two of these views have no field there at all.
   */
  private View viewOpenEye;

  private View viewBtnConfirm;

  private View viewForgot;

  private View viewLoginByOneKey;

  private View viewLoginByMessage;

  private View viewLoginByQq;

  @UiThread
  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvBigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tvBigtitle'", TextView.class);
    target.iphoneNumb = Utils.findRequiredViewAsType(source, R.id.iphone_numb, "field 'iphoneNumb'", ClearEditText.class);
    // open_eye is an ImageView that takes clicks. castView throws if the view found under this id
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.open_eye, "field 'openEye' and method 'onClick'");
    target.openEye = Utils.castView(view, R.id.open_eye, "field 'openEye'", ImageView.class);
    viewOpenEye = view;
    // Debounced: a click that arrives before the re-enable posted after the previous click has run
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick with the clicked view, so the activity must
        // branch on that view.
        target.onClick(v);
      }
    });
    // Plain lookups with no listener; these fields are only assigned here and nulled in unbind.
    target.etPsdNumb = Utils.findRequiredViewAsType(source, R.id.et_psd_numb, "field 'etPsdNumb'", ClearEditText.class);
    target.etPsdNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.et_psd_numb_focus_line, "field 'etPsdNumbFocusLine'", ImageView.class);
    target.iphoneNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.iphone_numb_focusLine, "field 'iphoneNumbFocusLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The forgot text is both a field and a click source, so it needs a kept reference as well.
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onClick'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    viewForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ll_default_login = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'll_default_login'", LinearLayout.class);
    target.ll_input_login = Utils.findRequiredViewAsType(source, R.id.ll_input_login, "field 'll_input_login'", LinearLayout.class);
    // rl_input_login must be a FrameLayout, even though its id and name suggest another layout
    // type; the type check uses the class passed here.
    target.rl_input_login = Utils.findRequiredViewAsType(source, R.id.rl_input_login, "field 'rl_input_login'", FrameLayout.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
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
    // Bound only for clicks, so the activity has no field for it and this reference is the only
    // handle unbind has.
    view = Utils.findRequiredView(source, R.id.layout_login_byother_message_ll, "method 'onClick'");
    viewLoginByMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only pattern for the other layout.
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
   * Subclasses overriding unbind must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginByPwdActivity target = this.target;
    // A second call stops here, before touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigtitle = null;
    target.iphoneNumb = null;
    target.openEye = null;
    target.etPsdNumb = null;
    target.etPsdNumbFocusLine = null;
    target.iphoneNumbFocusLine = null;
    target.btnConfirm = null;
    target.tvForgot = null;
    target.tvError = null;
    target.ll_default_login = null;
    target.ll_input_login = null;
    target.rl_input_login = null;
    target.titleLine = null;
    target.layoutLoginByotherOnekeyLl = null;
    target.iv_top_left = null;

    // Removing the listeners drops the activity reference each anonymous listener captured; the
    // order of removal does not matter.
    viewOpenEye.setOnClickListener(null);
    viewOpenEye = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewForgot.setOnClickListener(null);
    viewForgot = null;
    viewLoginByOneKey.setOnClickListener(null);
    viewLoginByOneKey = null;
    viewLoginByMessage.setOnClickListener(null);
    viewLoginByMessage = null;
    viewLoginByQq.setOnClickListener(null);
    viewLoginByQq = null;
  }
}
