/*
 * Binds the activity_main layout to a root LinearLayout and three required children, one of which
 * is a TabContainerView. inflate builds the tree and passes its root to bind. bind finds each
 * child by id and fails with a NullPointerException naming the first missing one. This binding has
 * no nested binding and no other state.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.tab.TabContainerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout indexFrag;

  @NonNull
  public final LinearLayout mainTab;

  @NonNull
  public final TabContainerView tabContainer;

  /**
   * Private, so only bind can create an instance, after all three views are found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout indexFrag,
      @NonNull LinearLayout mainTab, @NonNull TabContainerView tabContainer) {
    this.rootView = rootView;
    this.indexFrag = indexFrag;
    this.mainTab = mainTab;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the root passed to bind is this layout's top view,
    // even when parent is given.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.index_frag;
      FrameLayout indexFrag = ViewBindings.findChildViewById(rootView, id);
      if (indexFrag == null) {
        break missingId;
      }

      id = R.id.main_tab;
      LinearLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      // The resource id tabContainer is camel case, unlike the other ids here, so the layout must
      // use exactly that name.
      id = R.id.tabContainer;
      TabContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, indexFrag, mainTab, tabContainer);
    }
    // A missing main_tab, for example, is reported by its full resource name ending in
    // id/main_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
