/*
 * Binds the item_inputcode layout: its FrameLayout root plus the ImageView ed_img and the EditText
 * ed_inputcode, held in final fields. Both inflate overloads end in bind, which resolves the two
 * IDs in order and builds the holder only if both exist. The IDs match ItemInputCardNoBinding, yet
 * the two are separate types, so a holder from one cannot be passed where the other is expected.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ItemInputcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView edImg;

  @NonNull
  public final EditText edInputcode;

  private ItemInputcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView edImg,
      @NonNull EditText edInputcode) {
    this.rootView = rootView;
    this.edImg = edImg;
    this.edInputcode = edInputcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this item rather than parent; bind
    // relies on that to search the right subtree.
    View root = inflater.inflate(R.layout.item_inputcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // A missing ed_img jumps straight to the throw with id set to R.id.ed_img. ed_inputcode is
    // searched only after ed_img has been found.
    missingId: {
      id = R.id.ed_img;
      ImageView edImg = ViewBindings.findChildViewById(rootView, id);
      if (edImg == null) {
        break missingId;
      }

      id = R.id.ed_inputcode;
      EditText edInputcode = ViewBindings.findChildViewById(rootView, id);
      if (edInputcode == null) {
        break missingId;
      }

      return new ItemInputcodeBinding((FrameLayout) rootView, edImg, edInputcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
