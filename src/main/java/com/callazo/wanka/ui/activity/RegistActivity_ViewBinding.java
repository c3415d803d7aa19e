/*
 * Connects RegistActivity's annotated fields to views found under the given source view, and sends
 * clicks from seven views to the activity's single onClick. The constructor fills the fields and
 * keeps a reference to each clickable view. unbind reverses this by nulling the fields and
 * detaching those listeners, and it can run only once per instance.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind is how a second unbind is detected.
   */
  private RegistActivity target;

  /**
   * Views that have click listeners are kept here so unbind() can detach those listeners later.
   */
  private View isShowCodeView;

  private View inputInviteCodeView;

  private View confirmView;

  private View verifyCodeView;

  private View agreementView;

  private View okView;

  private View cancelView;

  /**
   * Each findRequired lookup fails when the id is missing or the view has the wrong type. The
   * description string names the field or method that needed it, so a layout change that drops an
   * id fails here rather than later.
   */
  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDefaultLogin = Utils.findRequiredViewAsType(source, R.id.ll_default_login, "field 'llDefaultLogin'", LinearLayout.class);
    target.imobileb = Utils.findRequiredViewAsType(source, R.id.imobileb, "field 'imobileb'", ClearEditText.class);
    target.imobilebFocusLine = Utils.findRequiredViewAsType(source, R.id.imobileb_focus_line, "field 'imobilebFocusLine'", ImageView.class);
    target.etInvestCode = Utils.findRequiredViewAsType(source, R.id.et_invest_code, "field 'etInvestCode'", ClearEditText.class);
    // A view that is both a field and a click target is looked up once, then cast to the field's
    // type and given a listener. tv_isshowcode, tv_input_invitecode, btn_confirm and
    // btn_verifycode follow this pattern.
    view = Utils.findRequiredView(source, R.id.tv_isshowcode, "field 'tvIsshowcode' and method 'onClick'");
    target.tvIsshowcode = Utils.castView(view, R.id.tv_isshowcode, "field 'tvIsshowcode'", TextView.class);
    isShowCodeView = view;
    // Every listener forwards to target.onClick, which tells the views apart by id. The debouncing
    // base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInvestNumbFocusLine = Utils.findRequiredViewAsType(source, R.id.et_invest_numb_focus_line, "field 'etInvestNumbFocusLine'", ImageView.class);
    target.llInvitecode = Utils.findRequiredViewAsType(source, R.id.ll_invitecode, "field 'llInvitecode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input_invitecode, "field 'tvInputInvitecode' and method 'onClick'");
    target.tvInputInvitecode = Utils.castView(view, R.id.tv_input_invitecode, "field 'tvInputInvitecode'", TextView.class);
    inputInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verifycode, "field 'mBtnVerifycode' and method 'onClick'");
    target.mBtnVerifycode = Utils.castView(view, R.id.btn_verifycode, "field 'mBtnVerifycode'", TextView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'mVerifycode'", EditText.class);
    target.mShowDialog = Utils.findRequiredViewAsType(source, R.id.show_dialog, "field 'mShowDialog'", RelativeLayout.class);
    target.pointVerifyMobile = Utils.findRequiredViewAsType(source, R.id.point_verify_mobile, "field 'pointVerifyMobile'", TextView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
    target.al_loading_bg = Utils.findRequiredViewAsType(source, R.id.al_loading_bg, "field 'al_loading_bg'", LinearLayout.class);
    // tv_xieyi, ok and cancel have click handling but no field, so they are kept only through the
    // view references used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on a bound instance; a second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen view fields on the activity, so any later access to them sees null.
    target.tvError = null;
    target.llDefaultLogin = null;
    target.imobileb = null;
    target.imobilebFocusLine = null;
    target.etInvestCode = null;
    target.tvIsshowcode = null;
    target.etInvestNumbFocusLine = null;
    target.llInvitecode = null;
    target.tvInputInvitecode = null;
    target.btnConfirm = null;
    target.mBtnVerifycode = null;
    target.mVerifycode = null;
    target.mShowDialog = null;
    target.pointVerifyMobile = null;
    target.titleLine = null;
    target.iv_top_left = null;
    target.al_loading_bg = null;

    // Each kept view has its listener removed before the reference is dropped, so no listener can
    // still call onClick on the released activity.
    isShowCodeView.setOnClickListener(null);
    isShowCodeView = null;
    inputInviteCodeView.setOnClickListener(null);
    inputInviteCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
