/*
 * Binds a banner item: a LinearLayout root holding one required CycleViewPager from the app's
 * widget package. inflate builds the tree from R.layout.item_home_banner and hands it to bind.
 * bind finds home_cycle_viewpager and wraps it together with the root, or throws a
 * NullPointerException naming that id when it is absent.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CycleViewPager;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CycleViewPager homeCycleViewpager;

  private ItemHomeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CycleViewPager homeCycleViewpager) {
    this.rootView = rootView;
    this.homeCycleViewpager = homeCycleViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.home_cycle_viewpager;
      // The generic lookup casts to CycleViewPager on assignment, so a different view class under
      // this id throws ClassCastException.
      CycleViewPager homeCycleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeCycleViewpager == null) {
        break missingId;
      }

      // The root is cast only when the binding is built, after the child lookup has succeeded.
      return new ItemHomeBannerBinding((LinearLayout) rootView, homeCycleViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
