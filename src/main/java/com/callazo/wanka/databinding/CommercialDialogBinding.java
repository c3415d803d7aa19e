/*
 * Turns the commercial dialog layout into a holder of typed views. Its LinearLayout root doubles
 * as the commercialDialog field, and a cancel Button and a confirm Button are found by ID. inflate
 * builds the tree from the layout resource and always finishes in bind. bind throws a
 * NullPointerException naming whichever button ID it fails to find first.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class CommercialDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here instead of searching
   * for it by ID.
   */
  @NonNull
  public final LinearLayout commercialDialog;

  @NonNull
  public final Button commercialDialogCancle;

  @NonNull
  public final Button commercialDialogSure;

  private CommercialDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commercialDialog, @NonNull Button commercialDialogCancle,
      @NonNull Button commercialDialogSure) {
    this.rootView = rootView;
    this.commercialDialog = commercialDialog;
    this.commercialDialogCancle = commercialDialogCancle;
    this.commercialDialogSure = commercialDialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's own root is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commercial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialDialogBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      // The root is taken directly, so no ID is checked for it and id is still unassigned. A root
      // that is not a LinearLayout fails here with ClassCastException, before either button
      // lookup.
      LinearLayout commercialDialog = (LinearLayout) rootView;

      id = R.id.commercial_dialog_cancle;
      Button commercialDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (commercialDialogCancle == null) {
        break missingId;
      }

      id = R.id.commercial_dialog_sure;
      Button commercialDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (commercialDialogSure == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once cast again as commercialDialog, so
      // both fields hold the same LinearLayout.
      return new CommercialDialogBinding((LinearLayout) rootView, commercialDialog,
          commercialDialogCancle, commercialDialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
