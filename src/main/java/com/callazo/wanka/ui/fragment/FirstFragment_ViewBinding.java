/*
 * Connects FirstFragment's fields to the views in its layout and sends taps on the
 * home_title_logo_right and home_title_sign images to the fragment's onClick. The constructor
 * resolves every id under source in one pass. unbind may be called once; it nulls the seven fields
 * and removes both listeners.
 */
package com.callazo.wanka.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.FeedRootRecyclerView;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  /**
   * Kept so unbind can remove the click listeners, which hold the final fragment parameter, after
   * the fragment's fields are already cleared.
   */
  private View homeTitleLogoRightView;
  private View homeTitleSignView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.tv_home_title_sec = Utils.findRequiredViewAsType(source, R.id.tv_home_title_sec, "field 'tv_home_title_sec'", TextView.class);
    // The description names both the field and the method because this view serves both roles. It
    // appears in the IllegalStateException if the id is missing or the view is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.home_title_logo_right, "field 'home_title_logo_right' and method 'onClick'");
    target.home_title_logo_right = Utils.castView(view, R.id.home_title_logo_right, "field 'home_title_logo_right'", ImageView.class);
    homeTitleLogoRightView = view;
    // Both click bindings share target.onClick and pass the clicked view through, so the fragment
    // distinguishes the two by the view it receives.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.commonRefresh = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'commonRefresh'", CommonRefreshLayout.class);
    target.homeTitleRoot = Utils.findRequiredViewAsType(source, R.id.home_title_root, "field 'homeTitleRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_sign, "field 'home_title_sign' and method 'onClick'");
    target.home_title_sign = Utils.castView(view, R.id.home_title_sign, "field 'home_title_sign'", ImageView.class);
    homeTitleSignView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A repeated unbind throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home_title = null;
    target.tv_home_title_sec = null;
    target.home_title_logo_right = null;
    target.recyclerView = null;
    target.commonRefresh = null;
    target.homeTitleRoot = null;
    target.home_title_sign = null;

    // Listener removal comes after the fragment fields are nulled but uses this class's own
    // references, which are still set at this point.
    homeTitleLogoRightView.setOnClickListener(null);
    homeTitleLogoRightView = null;
    homeTitleSignView.setOnClickListener(null);
    homeTitleSignView = null;
  }
}
