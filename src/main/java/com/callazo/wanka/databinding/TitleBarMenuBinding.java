/*
 * Wraps the title_bar_menu FrameLayout with typed references to its menu icon and menu text. bind
 * resolves the icon, takes the root itself as titleBarRlRoot, then resolves the text. Any missing
 * child aborts with an exception naming its id.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class TitleBarMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTitleBarMenu;

  /**
   * Always the same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final FrameLayout titleBarRlRoot;

  @NonNull
  public final TextView tvTitleBarMenu;

  private TitleBarMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTitleBarMenu,
      @NonNull FrameLayout titleBarRlRoot, @NonNull TextView tvTitleBarMenu) {
    this.rootView = rootView;
    this.ivTitleBarMenu = ivTitleBarMenu;
    this.titleBarRlRoot = titleBarRlRoot;
    this.tvTitleBarMenu = tvTitleBarMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_title_bar_menu;
      ImageView ivTitleBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarMenu == null) {
        break missingId;
      }

      // No lookup is done for this slot because the root view itself fills it. id still holds the
      // icon id, and a non-FrameLayout root fails here with ClassCastException, not with a
      // missing-view error.
      FrameLayout titleBarRlRoot = (FrameLayout) rootView;

      id = R.id.tv_title_bar_menu;
      TextView tvTitleBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarMenu == null) {
        break missingId;
      }

      return new TitleBarMenuBinding((FrameLayout) rootView, ivTitleBarMenu, titleBarRlRoot,
          tvTitleBarMenu);
    }
    // The reported name is the last id assigned before breaking out: either iv_title_bar_menu or
    // tv_title_bar_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
