/*
 * Binds the confirm button and phone-choice radio group of the phone-selection activity as fields
 * only. No listener is attached here, so the activity must wire any reactions itself. Both ids are
 * required, and unbind nulls the fields once, throwing if called again.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class ChooseBindPhoneActivity_ViewBinding implements Unbinder {
  private ChooseBindPhoneActivity target;

  @UiThread
  public ChooseBindPhoneActivity_ViewBinding(ChooseBindPhoneActivity target, View source) {
    this.target = target;

    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_choose, "field 'btConfirm'", Button.class);
    target.rGChoosePhone = Utils.findRequiredViewAsType(source, R.id.choose_phone_radiogroup, "field 'rGChoosePhone'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBindPhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btConfirm = null;
    target.rGChoosePhone = null;
  }
}
