/*
 * Ties the activity_splash layout, whose root is a RelativeLayout, to six typed child views.
 * Inflate builds the tree and passes the root to bind. Bind looks up two TextViews and four
 * ImageViews by id in a fixed order, then hands them with the root to the private constructor. If
 * any id is absent, bind throws a NullPointerException naming the first one it missed.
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

/**
 * Implements ViewBinding; getRoot is narrowed here to return RelativeLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind requires the layout's top element to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTestAddress;

  @NonNull
  public final ImageView splashBanner;

  @NonNull
  public final ImageView splashBannerBottom;

  @NonNull
  public final ImageView splashBannerBottomLogo;

  @NonNull
  public final ImageView splashButton;

  @NonNull
  public final TextView splashJump;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseTestAddress, @NonNull ImageView splashBanner,
      @NonNull ImageView splashBannerBottom, @NonNull ImageView splashBannerBottomLogo,
      @NonNull ImageView splashButton, @NonNull TextView splashJump) {
    this.rootView = rootView;
    this.chooseTestAddress = chooseTestAddress;
    this.splashBanner = splashBanner;
    this.splashBannerBottom = splashBannerBottom;
    this.splashBannerBottomLogo = splashBannerBottomLogo;
    this.splashButton = splashButton;
    this.splashJump = splashJump;
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so the inflater returns the layout's root. The parent only
    // provides layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it names the view that was not found.
    int id;
    // Each missing view breaks out of this labeled block to the throw. Only a full run reaches the
    // return.
    missingId: {
      id = R.id.choose_test_address;
      TextView chooseTestAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTestAddress == null) {
        break missingId;
      }

      id = R.id.splash_banner;
      // The cast throws ClassCastException if the view under splash_banner is not an ImageView.
      ImageView splashBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashBanner == null) {
        break missingId;
      }

      id = R.id.splash_banner_bottom;
      ImageView splashBannerBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashBannerBottom == null) {
        break missingId;
      }

      id = R.id.splash_banner_bottom_logo;
      ImageView splashBannerBottomLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashBannerBottomLogo == null) {
        break missingId;
      }

      id = R.id.splash_button;
      ImageView splashButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashButton == null) {
        break missingId;
      }

      id = R.id.splash_jump;
      TextView splashJump = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashJump == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, chooseTestAddress, splashBanner,
          splashBannerBottom, splashBannerBottomLogo, splashButton, splashJump);
    }
    // For example, if splash_jump is the only absent id, all earlier lookups succeed, id ends as
    // R.id.splash_jump, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
