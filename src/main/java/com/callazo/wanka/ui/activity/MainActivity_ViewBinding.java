/*
 * Looks up MainActivity's tab container and a LinearLayout, under id mian_tab, in a root view and
 * stores them in the activity's fields. unbind nulls them again and throws if called twice. No
 * listeners are set, so there is nothing else to detach.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.tab.TabContainerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabContainerView = Utils.findRequiredViewAsType(source, R.id.tabContainer, "field 'tabContainerView'", TabContainerView.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.mian_tab, "field 'mainTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContainerView = null;
    target.mainTab = null;
  }
}
