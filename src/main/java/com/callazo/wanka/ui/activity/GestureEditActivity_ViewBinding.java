/*
 * Binds GestureEditActivity's top-left ImageView from iv_top_left and nulls it on unbind.
 * Unbinding a second time throws, because the first call already dropped the target.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class GestureEditActivity_ViewBinding implements Unbinder {
  private GestureEditActivity target;

  @UiThread
  public GestureEditActivity_ViewBinding(GestureEditActivity target, View source) {
    this.target = target;

    // Fails at once if the id is missing or is not an ImageView.
    target.iv_top_left = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'iv_top_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_left = null;
  }
}
