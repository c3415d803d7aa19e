/*
 * Connects VerifyAuthActivity to its layout. The constructor looks up each required view under
 * source and casts it into the matching activity field. It also routes clicks on the next button
 * to the activity's onClick through a debouncing listener. unbind reverses this once, clearing the
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;

public class VerifyAuthActivity_ViewBinding implements Unbinder {
  private VerifyAuthActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view; the activity field for the same
   * view is cleared separately.
   */
  private View verifyNextView;

  @UiThread
  public VerifyAuthActivity_ViewBinding(final VerifyAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mBindCard = Utils.findRequiredViewAsType(source, R.id.tv_bindcard, "field 'mBindCard'", TextView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bankcard, "field 'mBankCard'", ClearEditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'mIdCard'", ClearEditText.class);
    // The button is fetched as a plain View first, so the same reference can both receive the
    // listener and be cast into mVerifyNext.
    view = Utils.findRequiredView(source, R.id.btn_verifynext, "field 'mVerifyNext' and method 'onClick'");
    target.mVerifyNext = Utils.castView(view, R.id.btn_verifynext, "field 'mVerifyNext'", Button.class);
    verifyNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.payPoint = Utils.findRequiredViewAsType(source, R.id.pay_pwd_point, "field 'payPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyAuthActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindCard = null;
    target.mBankCard = null;
    target.mIdCard = null;
    target.mVerifyNext = null;
    target.pointLayout = null;
    target.pointText = null;
    target.payPoint = null;

    verifyNextView.setOnClickListener(null);
    verifyNextView = null;
  }
}
