/*
 * Binds the item_share layout: a LinearLayout root holding an ImageView and a TextView. inflate
 * produces the tree and hands its root to bind, which requires both children by id before building
 * the instance.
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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvShareIcon;

  @NonNull
  public final TextView tvShareName;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvShareIcon,
      @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.tvShareIcon = tvShareIcon;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_share_icon;
      ImageView tvShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemShareBinding((LinearLayout) rootView, tvShareIcon, tvShareName);
    }
    // Names whichever of the two ids failed first, such as <package>:id/tv_share_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
