/*
 * Binds three LinearLayout rows of the depository account settings activity (phone change,
 * authorization change and account cancellation) and makes each row a click target. All three rows
 * call the same onClick, so the activity distinguishes them by the clicked view. There are no
 * plain display fields here, since every bound view also has a listener. Construction throws on a
 * missing or non-LinearLayout view, and unbind, allowed once, nulls the three fields and then
 * detaches all three listeners.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class DepositoryAccountSettingActivity_ViewBinding implements Unbinder {
  private DepositoryAccountSettingActivity target;

  /**
   * These three private fields mirror the activity's fields so listeners can still be removed
   * after unbind has nulled the activity side.
   */
  private View openPhoneModifyView;

  private View authorizeInformationModifyView;

  private View accountCancellationView;

  @UiThread
  public DepositoryAccountSettingActivity_ViewBinding(final DepositoryAccountSettingActivity target, View source) {
    this.target = target;

    View openPhoneModifyView = Utils.findRequiredView(source, R.id.ll_open_phone_modify, "field 'openPhoneModify' and method 'onClick'");

    target.openPhoneModify = Utils.castView(openPhoneModifyView, R.id.ll_open_phone_modify, "field 'openPhoneModify'", LinearLayout.class);
    this.openPhoneModifyView = openPhoneModifyView;
    openPhoneModifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View authorizeInformationModifyView = Utils.findRequiredView(source, R.id.ll_authorize_information_modify, "field 'authorizeInnformateModify' and method 'onClick'");

    target.authorizeInnformateModify = Utils.castView(authorizeInformationModifyView, R.id.ll_authorize_information_modify, "field 'authorizeInnformateModify'", LinearLayout.class);
    this.authorizeInformationModifyView = authorizeInformationModifyView;
    authorizeInformationModifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View accountCancellationView = Utils.findRequiredView(source, R.id.ll_cunguan_account_cancellation, "field 'DepositoryAccountCancellate' and method 'onClick'");

    target.DepositoryAccountCancellate = Utils.castView(accountCancellationView, R.id.ll_cunguan_account_cancellation, "field 'DepositoryAccountCancellate'", LinearLayout.class);
    this.accountCancellationView = accountCancellationView;
    // Each listener captures the final constructor parameter, not this.target, so it keeps calling
    // the activity even after unbind nulls this.target unless it is removed.
    accountCancellationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositoryAccountSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.openPhoneModify = null;
    target.authorizeInnformateModify = null;
    target.DepositoryAccountCancellate = null;

    // Each listener is removed before its field is cleared, since once the field is null there is
    // no handle left to reach it.
    openPhoneModifyView.setOnClickListener(null);
    openPhoneModifyView = null;
    authorizeInformationModifyView.setOnClickListener(null);
    authorizeInformationModifyView = null;
    accountCancellationView.setOnClickListener(null);
    accountCancellationView = null;
  }
}
