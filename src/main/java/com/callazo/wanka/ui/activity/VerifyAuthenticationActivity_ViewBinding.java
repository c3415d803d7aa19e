/*
 * Binds VerifyAuthenticationActivity to its layout. The constructor fills tv_error, et_name and
 * et_id_number from source. It also attaches debouncing click listeners to the close and next
 * buttons, and both call the activity's onClick, which tells them apart by id. unbind may run
 * once: it nulls the three fields and removes both listeners, and a second call throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

/**
 * VerifyAuthenticationActivity viewBinding
 *
 */
public class VerifyAuthenticationActivity_ViewBinding implements Unbinder {
  private VerifyAuthenticationActivity target;

  /**
   * The two buttons have no activity fields; these references exist so unbind can detach their
   * listeners.
   */
  private View closeView;

  private View nextView;

  @UiThread
  public VerifyAuthenticationActivity_ViewBinding(final VerifyAuthenticationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authentication_next, "method 'onClick'");
    nextView = view;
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
    VerifyAuthenticationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_error = null;
    target.et_name = null;
    target.et_id_number = null;

    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
