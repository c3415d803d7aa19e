/*
 * Binds the activity_about_us layout to typed view fields. Both inflate overloads build the tree
 * from R.layout.activity_about_us and end in bind, which looks up seven required children by id
 * under the root and only then calls the private constructor. Callers read the views from the
 * public final fields and the root from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind takes it as given and never searches
   * for it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final RelativeLayout rlAppBeianLayout;

  @NonNull
  public final RelativeLayout rlBusinessLicenseLayout;

  @NonNull
  public final RelativeLayout rlBusinessOtherLicenseLayout;

  @NonNull
  public final RelativeLayout rlPrivacyPolicyLayout;

  @NonNull
  public final RelativeLayout rlRegistrationAgreementLayout;

  @NonNull
  public final TextView tvAppIcpNumber;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsVersion,
      @NonNull RelativeLayout rlAppBeianLayout, @NonNull RelativeLayout rlBusinessLicenseLayout,
      @NonNull RelativeLayout rlBusinessOtherLicenseLayout,
      @NonNull RelativeLayout rlPrivacyPolicyLayout,
      @NonNull RelativeLayout rlRegistrationAgreementLayout, @NonNull TextView tvAppIcpNumber) {
    this.rootView = rootView;
    this.aboutUsVersion = aboutUsVersion;
    this.rlAppBeianLayout = rlAppBeianLayout;
    this.rlBusinessLicenseLayout = rlBusinessLicenseLayout;
    this.rlBusinessOtherLicenseLayout = rlBusinessOtherLicenseLayout;
    this.rlPrivacyPolicyLayout = rlPrivacyPolicyLayout;
    this.rlRegistrationAgreementLayout = rlRegistrationAgreementLayout;
    this.tvAppIcpNumber = tvAppIcpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. The parent only lets it build layout params of
    // the parent's type, and attaching by hand below keeps the returned view as the layout root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the error names the first absent view in this
      // order. If about_us_version is found but rl_app_beian_layout is not, the message names
      // rl_app_beian_layout and the later ids are never searched.
      id = R.id.about_us_version;
      TextView aboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = R.id.rl_app_beian_layout;
      RelativeLayout rlAppBeianLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBeianLayout == null) {
        break missingId;
      }

      id = R.id.rl_business_license_layout;
      RelativeLayout rlBusinessLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessLicenseLayout == null) {
        break missingId;
      }

      id = R.id.rl_business_other_license_layout;
      RelativeLayout rlBusinessOtherLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessOtherLicenseLayout == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy_layout;
      RelativeLayout rlPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.rl_registration_agreement_layout;
      RelativeLayout rlRegistrationAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistrationAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_icp_number;
      TextView tvAppIcpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcpNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsVersion, rlAppBeianLayout,
          rlBusinessLicenseLayout, rlBusinessOtherLicenseLayout, rlPrivacyPolicyLayout,
          rlRegistrationAgreementLayout, tvAppIcpNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
