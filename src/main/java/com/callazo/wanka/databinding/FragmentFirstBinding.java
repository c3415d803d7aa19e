/*
 * Gives typed access to the fragment_first layout, a RelativeLayout holding a CommonRefreshLayout,
 * a FeedRootRecyclerView and an included title layout. inflate creates the tree and hands its root
 * to bind. bind looks up the three children in that order and wraps the included one with
 * HomeTitleLayoutBinding.bind. It then returns a holder or throws, naming the first id not found.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.FeedRootRecyclerView;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonRefreshLayout commonRefresh;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  /**
   * Nested holder, not a view; the title's own views are reached through its fields.
   */
  @NonNull
  public final HomeTitleLayoutBinding titleLayout;

  private FragmentFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonRefreshLayout commonRefresh, @NonNull FeedRootRecyclerView recyclerView,
      @NonNull HomeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.commonRefresh = commonRefresh;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only supplies layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_refresh;
      // A view under common_refresh that is not a CommonRefreshLayout fails here with a
      // ClassCastException, not a missing-view error.
      CommonRefreshLayout commonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because only the nested binding needs its concrete type; its bind
      // runs only after the two earlier lookups succeed.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      HomeTitleLayoutBinding binding_titleLayout = HomeTitleLayoutBinding.bind(titleLayout);

      // Requires the layout root to be a RelativeLayout, or the cast throws.
      return new FragmentFirstBinding((RelativeLayout) rootView, commonRefresh, recyclerView,
          binding_titleLayout);
    }
    // Example: with recycler_view absent, the walk stops there, title_layout is never checked, and
    // the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
