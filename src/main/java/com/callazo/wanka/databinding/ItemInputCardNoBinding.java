/*
 * Binds the item_input_card_no layout: its FrameLayout root plus an ImageView ed_img and an
 * EditText ed_inputcode, held as final fields. inflate creates the view and passes it to bind.
 * bind looks up ed_img and then ed_inputcode, and throws naming the first one that is absent. The
 * IDs match those in ItemInputcodeBinding, but this class inflates its own layout resource.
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

public final class ItemInputCardNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView edImg;

  @NonNull
  public final EditText edInputcode;

  private ItemInputCardNoBinding(@NonNull FrameLayout rootView, @NonNull ImageView edImg,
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
  public static ItemInputCardNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputCardNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the item's own FrameLayout; adding
    // it afterward gives the same parent relationship.
    View root = inflater.inflate(R.layout.item_input_card_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputCardNoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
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

      // If both views are missing, the error names ed_img only, because the lookups stop at the
      // first null. A root that is not a FrameLayout fails at this cast instead.
      return new ItemInputCardNoBinding((FrameLayout) rootView, edImg, edInputcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
