/*
 * Gives typed access to the fragment_message layout, a RelativeLayout holding a LinearLayout, a
 * NetErrorLinearLayout, a RecyclerView, a CommonRefreshLayout and a TextView. inflate builds the
 * tree and routes its root through bind. bind resolves the five required views in field order. It
 * either returns a holder with all of them or throws, naming the first id that is absent.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmptyMes;

  /**
   * Uses the same ll_network_error id and type as the footer binding; each binding searches only
   * under the root it is given, so the two never share a view.
   */
  @NonNull
  public final NetErrorLinearLayout llNetworkError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyMes;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmptyMes, @NonNull NetErrorLinearLayout llNetworkError,
      @NonNull RecyclerView recyclerView, @NonNull CommonRefreshLayout refreshLayout,
      @NonNull TextView tvEmptyMes) {
    this.rootView = rootView;
    this.llEmptyMes = llEmptyMes;
    this.llNetworkError = llNetworkError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyMes = tvEmptyMes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_empty_mes;
      LinearLayout llEmptyMes = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMes == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      NetErrorLinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      // These two ids are camelCase (recyclerView, refreshLayout) while the others are snake_case,
      // so layout edits must keep those exact spellings.
      id = R.id.recyclerView;
      // Typed as the plain RecyclerView, unlike the home screen's FeedRootRecyclerView, so any
      // RecyclerView subclass under this id passes the cast.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CommonRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_mes;
      TextView tvEmptyMes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMes == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; this line is reached only after all five lookups
      // return non-null.
      return new FragmentMessageBinding((RelativeLayout) rootView, llEmptyMes, llNetworkError,
          recyclerView, refreshLayout, tvEmptyMes);
    }
    // Example: with tv_empty_mes absent but the others present, the first four lookups pass, id
    // stays R.id.tv_empty_mes, and the message ends in id/tv_empty_mes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
