/*
 * Binds the title_content LinearLayout to typed fields for a RelativeLayout, four image views and
 * four text views found beneath it. All three static factories converge on bind, which checks each
 * child id in a fixed order and builds the holder only if all nine lookups succeed. The root is
 * stored twice, as rootView and llTopTitle, so the constructor takes eleven arguments while bind
 * performs only nine lookups.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class TitleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alTopTitle;

  @NonNull
  public final ImageView ivTopCenter;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final TextView tvTitleLine;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  private TitleContentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout alTopTitle,
      @NonNull ImageView ivTopCenter, @NonNull ImageView ivTopClose, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopRight, @NonNull LinearLayout llTopTitle,
      @NonNull TextView tvTitleLine, @NonNull TextView tvTopCenter, @NonNull TextView tvTopLeft,
      @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.alTopTitle = alTopTitle;
    this.ivTopCenter = ivTopCenter;
    this.ivTopClose = ivTopClose;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llTopTitle = llTopTitle;
    this.tvTitleLine = tvTitleLine;
    this.tvTopCenter = tvTopCenter;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. A null parent
    // with true throws there.
    View root = inflater.inflate(R.layout.title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.al_top_title;
      // Order of checks: al_top_title, the four iv_top_* images, then tv_title_line and the three
      // tv_top_* texts. The first null ends the search.
      RelativeLayout alTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_center;
      ImageView ivTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCenter == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      // The root itself is used here, so no id is assigned. A root that is not a LinearLayout
      // throws ClassCastException instead of reaching the error message.
      LinearLayout llTopTitle = (LinearLayout) rootView;

      id = R.id.tv_title_line;
      TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // Every argument is non-null at this point. llTopTitle and the first argument reference the
      // same view.
      return new TitleContentBinding((LinearLayout) rootView, alTopTitle, ivTopCenter, ivTopClose,
          ivTopLeft, ivTopRight, llTopTitle, tvTitleLine, tvTopCenter, tvTopLeft, tvTopRight);
    }
    // For example, if only tv_top_left is missing, eight lookups run, id holds R.id.tv_top_left,
    // and the message ends in id/tv_top_left; tv_top_right is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
