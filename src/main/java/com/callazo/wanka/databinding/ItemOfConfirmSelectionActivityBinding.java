/*
 * Binds the item_of_confirm_selection_activity layout, which has a LinearLayout root and two
 * required TextViews. inflate builds the tree and delegates to bind. bind checks both TextViews by
 * id in a fixed order and throws a NullPointerException naming the first one absent. The root is
 * exposed both through getRoot and as llConfirmSelection.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ItemOfConfirmSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmSelectionActivityAdapterItemPhoneNumberLogin;

  @NonNull
  public final TextView btnConfirmSelectionActivityAdapterItemRealNameAuthorization;

  /**
   * The same LinearLayout as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llConfirmSelection;

  private ItemOfConfirmSelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmSelectionActivityAdapterItemPhoneNumberLogin,
      @NonNull TextView btnConfirmSelectionActivityAdapterItemRealNameAuthorization,
      @NonNull LinearLayout llConfirmSelection) {
    this.rootView = rootView;
    this.btnConfirmSelectionActivityAdapterItemPhoneNumberLogin = btnConfirmSelectionActivityAdapterItemPhoneNumberLogin;
    this.btnConfirmSelectionActivityAdapterItemRealNameAuthorization = btnConfirmSelectionActivityAdapterItemRealNameAuthorization;
    this.llConfirmSelection = llConfirmSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfConfirmSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfConfirmSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always gets the layout root; the parent, if any,
    // only determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_of_confirm_selection_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfConfirmSelectionActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked first, so when both TextViews are missing the exception names only the phone
      // number login one.
      id = R.id.btn_confirmSelectionActivity_adapterItem_phoneNumberLogin;
      TextView btnConfirmSelectionActivityAdapterItemPhoneNumberLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelectionActivityAdapterItemPhoneNumberLogin == null) {
        break missingId;
      }

      id = R.id.btn_confirmSelectionActivity_adapterItem_realNameAuthorization;
      TextView btnConfirmSelectionActivityAdapterItemRealNameAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelectionActivityAdapterItemRealNameAuthorization == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other class throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout llConfirmSelection = (LinearLayout) rootView;

      return new ItemOfConfirmSelectionActivityBinding((LinearLayout) rootView,
          btnConfirmSelectionActivityAdapterItemPhoneNumberLogin,
          btnConfirmSelectionActivityAdapterItemRealNameAuthorization, llConfirmSelection);
    }
    // Reached only by a break above; id names the failed lookup, giving a message such as "Missing
    // required view with ID:
    // <package>:id/btn_confirmSelectionActivity_adapterItem_realNameAuthorization".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
