/*
 * Looks up OneCardResultFailActivity's result button, title text, top-left image, result icon and
 * result text in a root view and stores them in the activity's fields. unbind nulls them again. No
 * listeners are set here; the activity adds its own after binding.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class OneCardResultFailActivity_ViewBinding implements Unbinder {
  private OneCardResultFailActivity target;

  @UiThread
  public OneCardResultFailActivity_ViewBinding(OneCardResultFailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is of another class; the quoted text names the field
    // in that error.
    target.resultBack = Utils.findRequiredViewAsType(source, R.id.onecard_result_fail_back, "field 'resultBack'", Button.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'topTv'", TextView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'topBack'", ImageView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.onecard_cashier_result_icon, "field 'resultIcon'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.onecard_cashier_result_text, "field 'resultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardResultFailActivity target = this.target;
    // Nulling target after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultBack = null;
    target.topTv = null;
    target.topBack = null;
    target.resultIcon = null;
    target.resultText = null;
  }
}
