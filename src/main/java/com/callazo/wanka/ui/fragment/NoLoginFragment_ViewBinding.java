/*
 * Fills NoLoginFragment's two TextView fields from its layout. unbind can be called once and
 * releases both references.
 */
package com.callazo.wanka.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class NoLoginFragment_ViewBinding implements Unbinder {
  private NoLoginFragment target;

  @UiThread
  public NoLoginFragment_ViewBinding(NoLoginFragment target, View source) {
    this.target = target;

    // Both lookups require a TextView under source; a missing id or a different view class throws
    // IllegalStateException naming the field.
    target.tv_no_login_title = Utils.findRequiredViewAsType(source, R.id.tv_no_login_title, "field 'tv_no_login_title'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLoginFragment target = this.target;
    // Blocks a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_login_title = null;
    target.tv_login = null;
  }
}
