/*
 * Holds typed references to the views of layout activity_face_verify_failed under a LinearLayout
 * root. bind looks up five children by ID and converts the included title view into a
 * TitleContentBinding before checking tv_try_hint. It then passes everything to the private
 * constructor. Both inflate overloads end in bind.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityFaceVerifyFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTryAgain;

  @NonNull
  public final TextView btVerifyAuth;

  @NonNull
  public final LinearLayout llFaceFailed;

  /**
   * Holds the nested binding created from the view under R.id.title, not the view itself.
   */
  @NonNull
  public final TitleContentBinding title;

  @NonNull
  public final TextView tvTryHint;

  private ActivityFaceVerifyFailedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btTryAgain, @NonNull TextView btVerifyAuth,
      @NonNull LinearLayout llFaceFailed, @NonNull TitleContentBinding title,
      @NonNull TextView tvTryHint) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.btVerifyAuth = btVerifyAuth;
    this.llFaceFailed = llFaceFailed;
    this.title = title;
    this.tvTryHint = tvTryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Attaching
    // follows separately and throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_face_verify_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyFailedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_try_again;
      Button btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.bt_verify_auth;
      TextView btVerifyAuth = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyAuth == null) {
        break missingId;
      }

      id = R.id.ll_face_failed;
      LinearLayout llFaceFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFaceFailed == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before tv_try_hint is checked, so this nested binding is created even if the
      // tv_try_hint lookup then fails.
      TitleContentBinding binding_title = TitleContentBinding.bind(title);

      id = R.id.tv_try_hint;
      TextView tvTryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTryHint == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root raises ClassCastException.
      return new ActivityFaceVerifyFailedBinding((LinearLayout) rootView, btTryAgain, btVerifyAuth,
          llFaceFailed, binding_title, tvTryHint);
    }
    // id is the ID that broke out of the block. With bt_verify_auth absent, the message gives its
    // full resource name and the remaining three IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
