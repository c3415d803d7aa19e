/*
 * Turns the authorization dialog layout into a holder for its LinearLayout root and two TextViews
 * found by ID, one for cancel and one for open. inflate builds the tree from the layout resource
 * and always finishes in bind. bind returns a binding only when both TextViews exist; otherwise it
 * throws a NullPointerException naming the first absent ID.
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

public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorCancle;

  @NonNull
  public final TextView authorOpen;

  private DialogAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorCancle, @NonNull TextView authorOpen) {
    this.rootView = rootView;
    this.authorCancle = authorCancle;
    this.authorOpen = authorOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the dialog's own root comes back. parent gives layout params
    // only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // author_cancle is looked up before author_open, so when both are absent the message names
    // author_cancle.
    missingId: {
      id = R.id.author_cancle;
      TextView authorCancle = ViewBindings.findChildViewById(rootView, id);
      if (authorCancle == null) {
        break missingId;
      }

      id = R.id.author_open;
      TextView authorOpen = ViewBindings.findChildViewById(rootView, id);
      if (authorOpen == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException after both
      // lookups pass.
      return new DialogAuthorizationBinding((LinearLayout) rootView, authorCancle, authorOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
