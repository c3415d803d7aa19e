/*
 * Holds typed references to the views of layout activity_depository_account_setting. Either
 * inflate method builds the view tree and passes its root to bind, which resolves three
 * LinearLayout children by ID and hands them to the private constructor. bind can also be used on
 * its own with a tree inflated elsewhere.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityDepositoryAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthorizeInformationModify;

  @NonNull
  public final LinearLayout llCunguanAccountCancellation;

  @NonNull
  public final LinearLayout llOpenPhoneModify;

  private ActivityDepositoryAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthorizeInformationModify,
      @NonNull LinearLayout llCunguanAccountCancellation, @NonNull LinearLayout llOpenPhoneModify) {
    this.rootView = rootView;
    this.llAuthorizeInformationModify = llAuthorizeInformationModify;
    this.llCunguanAccountCancellation = llCunguanAccountCancellation;
    this.llOpenPhoneModify = llOpenPhoneModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositoryAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositoryAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout's own root rather than
    // the parent while still giving it layout parameters from the parent. Attaching is done below
    // as a separate step.
    View root = inflater.inflate(R.layout.activity_depository_account_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositoryAccountSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_authorize_information_modify;
      LinearLayout llAuthorizeInformationModify = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorizeInformationModify == null) {
        break missingId;
      }

      id = R.id.ll_cunguan_account_cancellation;
      LinearLayout llCunguanAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCunguanAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_open_phone_modify;
      LinearLayout llOpenPhoneModify = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPhoneModify == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityDepositoryAccountSettingBinding((LinearLayout) rootView,
          llAuthorizeInformationModify, llCunguanAccountCancellation, llOpenPhoneModify);
    }
    // Reached only through a break, so id still holds the ID of the lookup that failed. If
    // ll_cunguan_account_cancellation is absent, the message names it even when
    // ll_open_phone_modify is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
