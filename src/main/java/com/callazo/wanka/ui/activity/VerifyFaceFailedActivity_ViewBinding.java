/*
 * Binds the face-verification-failed screen. A hint text view is stored in the activity, and two
 * buttons found by id get click listeners that call the activity's onClick. The buttons are not
 * stored in the activity, so only this binding's fields hold them, and unbind detaches their
 * listeners through those fields.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class VerifyFaceFailedActivity_ViewBinding implements Unbinder {
  private VerifyFaceFailedActivity target;

  private View viewBtTryAgain;

  private View viewBtVerifyAuth;

  @UiThread
  public VerifyFaceFailedActivity_ViewBinding(final VerifyFaceFailedActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_try_hint, "field 'tvHint'", TextView.class);
    // The description string names only the method, since this view has no activity field. It
    // appears in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.bt_try_again, "method 'onClick'");
    viewBtTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_verify_auth, "method 'onClick'");
    viewBtVerifyAuth = view;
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
    VerifyFaceFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;

    viewBtTryAgain.setOnClickListener(null);
    viewBtTryAgain = null;
    viewBtVerifyAuth.setOnClickListener(null);
    viewBtVerifyAuth = null;
  }
}
