/*
 * Binds the safe-verify screen. Two input fields, a clickable image, a clickable text view, a
 * confirm button and two more text views are looked up in the source view and written into the
 * activity. All three clickable views forward to the activity's one onClick, which has to branch
 * on the clicked view's id. Each clickable view is also held in a private field so unbind can
 * remove its listener, and unbind clears the activity fields first and the listeners after.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class SafeVerifyActivity_ViewBinding implements Unbinder {
  private SafeVerifyActivity target;

  private View viewIvPicVerify;

  private View viewTvCodeVerify;

  /**
   * Same role as the two handles above: a reference kept only so unbind can detach this view's
   * listener.
   */
  private View viewBtnConfirm;

  @UiThread
  public SafeVerifyActivity_ViewBinding(final SafeVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.etPicVerify = Utils.findRequiredViewAsType(source, R.id.et_pic_verify, "field 'etPicVerify'", EditText.class);
    // Look-up and cast are separate steps because this view needs both a typed activity field and
    // a listener. If the layout holds the wrong widget type, castView throws at bind time rather
    // than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_pic_verify, "field 'ivPicVerify' and method 'onClick'");
    target.ivPicVerify = Utils.castView(view, R.id.iv_pic_verify, "field 'ivPicVerify'", ImageView.class);
    viewIvPicVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCodeVerify = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'etCodeVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_verify, "field 'tvCodeVerify' and method 'onClick'");
    target.tvCodeVerify = Utils.castView(view, R.id.tv_code_verify, "field 'tvCodeVerify'", TextView.class);
    viewTvCodeVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSafeverifyShuoming1 = Utils.findRequiredViewAsType(source, R.id.tv_safeverify_shuoming1, "field 'tvSafeverifyShuoming1'", TextView.class);
    target.tvSafeverifyShuoming2 = Utils.findRequiredViewAsType(source, R.id.tv_safeverify_shuoming2, "field 'tvSafeverifyShuoming2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeVerifyActivity target = this.target;
    // Because target is set to null before anything is cleared, a repeated unbind fails here
    // instead of calling setOnClickListener on handle fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPicVerify = null;
    target.ivPicVerify = null;
    target.etCodeVerify = null;
    target.tvCodeVerify = null;
    target.btnConfirm = null;
    target.tvSafeverifyShuoming1 = null;
    target.tvSafeverifyShuoming2 = null;

    viewIvPicVerify.setOnClickListener(null);
    viewIvPicVerify = null;
    viewTvCodeVerify.setOnClickListener(null);
    viewTvCodeVerify = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
