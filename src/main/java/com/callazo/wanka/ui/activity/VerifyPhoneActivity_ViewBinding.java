/*
 * Binds the phone-verification screen. A chosen-phone text view, a code input, a layout and a text
 * view for a point notice, and a get-code text view are stored in the activity. The get-code view
 * and a next control both call the activity's onClick. The next control has no activity field and
 * is reachable only through this binding.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View viewGetVerifyCode;

  private View viewNextVerifyPhone;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.choosedPhone = Utils.findRequiredViewAsType(source, R.id.tv_choosed_phone, "field 'choosedPhone'", TextView.class);
    target.editVerifycode = Utils.findRequiredViewAsType(source, R.id.edit_yanzhengcode, "field 'editVerifycode'", EditText.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'btVerifyCode' and method 'onClick'");
    target.btVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'btVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view is fetched untyped and never cast, so any View under this id is accepted; only its
    // presence is checked.
    view = Utils.findRequiredView(source, R.id.next_verify_phone, "method 'onClick'");
    viewNextVerifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosedPhone = null;
    target.editVerifycode = null;
    target.pointLayout = null;
    target.pointText = null;
    target.btVerifyCode = null;

    // Listeners are cleared after the activity fields, using the handles kept here. Afterwards the
    // views no longer reach the anonymous listeners or the target they captured.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewNextVerifyPhone.setOnClickListener(null);
    viewNextVerifyPhone = null;
  }
}
