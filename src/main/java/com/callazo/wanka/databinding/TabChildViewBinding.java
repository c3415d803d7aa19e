/*
 * Holds typed references to the icon image, the tabChildIconRed text view and the label text
 * inside the tab_child_view RelativeLayout. Both inflate overloads delegate to bind. bind looks up
 * the three ids in order and throws with the missing id's resource name instead of returning a
 * partial holder.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class TabChildViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabChildIcon;

  @NonNull
  public final TextView tabChildIconRed;

  @NonNull
  public final TextView tabChildText;

  private TabChildViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabChildIcon,
      @NonNull TextView tabChildIconRed, @NonNull TextView tabChildText) {
    this.rootView = rootView;
    this.tabChildIcon = tabChildIcon;
    this.tabChildIconRed = tabChildIconRed;
    this.tabChildText = tabChildText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when attachToParent is true. The addView below does that,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabChildViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_child_icon;
      ImageView tabChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabChildIcon == null) {
        break missingId;
      }

      // The layout element with this id must be a TextView or a subclass of it; any other widget
      // type throws ClassCastException at this assignment.
      id = R.id.tab_child_icon_red;
      TextView tabChildIconRed = ViewBindings.findChildViewById(rootView, id);
      if (tabChildIconRed == null) {
        break missingId;
      }

      id = R.id.tab_child_text;
      TextView tabChildText = ViewBindings.findChildViewById(rootView, id);
      if (tabChildText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so none of the fields is ever null.
      return new TabChildViewBinding((RelativeLayout) rootView, tabChildIcon, tabChildIconRed,
          tabChildText);
    }
    // Example: if tab_child_icon is missing, the first check breaks out and the message names
    // tab_child_icon without trying the other two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
