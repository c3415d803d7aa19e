/*
 * Binds the home title layout: a LinearLayout root holding two logo images, a sign image, a plain
 * TextView title and a DinProLightTextView secondary title. inflate creates the tree from
 * R.layout.home_title_layout and defers to bind. bind checks the children in declaration order and
 * casts the root into homeTitleRoot between the second and third lookups. It builds the binding
 * only when all children are present; a missing child raises a NullPointerException naming its id.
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
import com.callazo.wanka.ui.widget.font.DinProLightTextView;

public final class HomeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTitleLogo;

  @NonNull
  public final ImageView homeTitleLogoRight;

  /**
   * Refers to the root, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout homeTitleRoot;

  @NonNull
  public final ImageView homeTitleSign;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final DinProLightTextView tvHomeTitleSec;

  private HomeTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeTitleLogo,
      @NonNull ImageView homeTitleLogoRight, @NonNull LinearLayout homeTitleRoot,
      @NonNull ImageView homeTitleSign, @NonNull TextView tvHomeTitle,
      @NonNull DinProLightTextView tvHomeTitleSec) {
    this.rootView = rootView;
    this.homeTitleLogo = homeTitleLogo;
    this.homeTitleLogoRight = homeTitleLogoRight;
    this.homeTitleRoot = homeTitleRoot;
    this.homeTitleSign = homeTitleSign;
    this.tvHomeTitle = tvHomeTitle;
    this.tvHomeTitleSec = tvHomeTitleSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false here keeps the inflater from attaching; parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.home_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.home_title_logo;
      ImageView homeTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLogo == null) {
        break missingId;
      }

      id = R.id.home_title_logo_right;
      ImageView homeTitleLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleLogoRight == null) {
        break missingId;
      }

      // The root is cast here, after two lookups. If home_title_logo is missing, the
      // NullPointerException comes first; if all children are present, a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout homeTitleRoot = (LinearLayout) rootView;

      id = R.id.home_title_sign;
      ImageView homeTitleSign = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleSign == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_title_sec;
      // The generic lookup returns the declared type, so a view with this id that is not a
      // DinProLightTextView fails with ClassCastException on assignment.
      DinProLightTextView tvHomeTitleSec = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleSec == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new HomeTitleLayoutBinding((LinearLayout) rootView, homeTitleLogo, homeTitleLogoRight,
          homeTitleRoot, homeTitleSign, tvHomeTitle, tvHomeTitleSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
