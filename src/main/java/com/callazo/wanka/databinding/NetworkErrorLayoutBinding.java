/*
 * Inflates or wraps the network_error_layout view tree and holds typed references to its error
 * title text, error image and refresh text, so callers avoid repeated lookups. Both inflate
 * overloads end in bind, which resolves the child ids in a fixed order and either builds the
 * holder or throws an exception naming the first id it could not find. The root LinearLayout is
 * stored twice, as rootView and as llWebNotFound.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class NetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorRefresh;

  @NonNull
  public final ImageView ivError;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout llWebNotFound;

  @NonNull
  public final TextView tvErrorTitle;

  private NetworkErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorRefresh,
      @NonNull ImageView ivError, @NonNull LinearLayout llWebNotFound,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.errorRefresh = errorRefresh;
    this.ivError = ivError;
    this.llWebNotFound = llWebNotFound;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.network_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_refresh;
      TextView errorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (errorRefresh == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      LinearLayout llWebNotFound = (LinearLayout) rootView;

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new NetworkErrorLayoutBinding((LinearLayout) rootView, errorRefresh, ivError,
          llWebNotFound, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
