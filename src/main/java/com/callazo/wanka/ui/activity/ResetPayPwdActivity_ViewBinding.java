/*
 * Binds ResetPayPwdActivity's annotated fields to views found by id in source, and sends clicks on
 * pay_pwd_reset to target.onClick. unbind() nulls each field set here and detaches that listener,
 * and it may run only once.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.VerificationCodeInputView;

public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  private ResetPayPwdActivity target;

  private View resetView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type.
   * A layout change that drops an id fails here.
   */
  @UiThread
  public ResetPayPwdActivity_ViewBinding(final ResetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.mVerPwdInput = Utils.findRequiredViewAsType(source, R.id.pay_pwd_input, "field 'mVerPwdInput'", VerificationCodeInputView.class);
    target.payPonit = Utils.findRequiredViewAsType(source, R.id.pay_pwd_point, "field 'payPonit'", TextView.class);
    // The description names both the field and the method, so a lookup failure tells which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.pay_pwd_reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.pay_pwd_reset, "field 'reset'", LinearLayout.class);
    // Held apart from target.reset so unbind() can still remove the listener after that field is
    // nulled.
    resetView = view;
    // The debouncing wrapper ignores rapid repeat clicks, so one tap cannot start two resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'leftBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'titleLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPwdActivity target = this.target;
    // A second unbind() call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference, so the activity no longer holds views once unbound.
    target.pointLayout = null;
    target.pointText = null;
    target.mVerPwdInput = null;
    target.payPonit = null;
    target.reset = null;
    target.leftBack = null;
    target.tvTitle = null;
    target.titleLine = null;

    // The listener is removed through resetView because target.reset is already null here.
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
