/*
 * Binds the notice-message activity's SlidingTabLayout and ViewPager as fields; this code neither
 * connects them nor sets listeners. Both ids are required and typed, and unbind clears the two
 * fields once, throwing if called again.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.flycoTabLayout.SlidingTabLayout;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  private NoticeMessageActivity target;

  @UiThread
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
