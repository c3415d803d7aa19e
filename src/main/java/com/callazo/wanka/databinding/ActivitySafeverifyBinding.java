/*
 * Binds the activity_safeverify layout, whose root is a FrameLayout, to typed fields for a Button,
 * two EditText, an ImageView, three TextView and an included title held as a TitleContentBinding.
 * inflate creates the tree and calls bind. bind finds each child by id in a fixed order, wraps the
 * title view in its own binding, and constructs this class only if every id resolved; otherwise it
 * throws naming the first missing one.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivitySafeverifyBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a FrameLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCodeVerify;

  @NonNull
  public final EditText etPicVerify;

  @NonNull
  public final ImageView ivPicVerify;

  /**
   * Nested binding for the view with id title_layout, not ll_title as in the other layouts.
   */
  @NonNull
  public final TitleContentBinding titleLayout;

  @NonNull
  public final TextView tvCodeVerify;

  @NonNull
  public final TextView tvSafeverifyShuoming1;

  @NonNull
  public final TextView tvSafeverifyShuoming2;

  /**
   * Private; only bind creates instances, with all arguments already found.
   */
  private ActivitySafeverifyBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etCodeVerify, @NonNull EditText etPicVerify, @NonNull ImageView ivPicVerify,
      @NonNull TitleContentBinding titleLayout, @NonNull TextView tvCodeVerify,
      @NonNull TextView tvSafeverifyShuoming1, @NonNull TextView tvSafeverifyShuoming2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCodeVerify = etCodeVerify;
    this.etPicVerify = etPicVerify;
    this.ivPicVerify = ivPicVerify;
    this.titleLayout = titleLayout;
    this.tvCodeVerify = tvCodeVerify;
    this.tvSafeverifyShuoming1 = tvSafeverifyShuoming1;
    this.tvSafeverifyShuoming2 = tvSafeverifyShuoming2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeverifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_safeverify, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeverifyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // id is updated before every lookup; a break carries the failed id down to the throw.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code_verify;
      EditText etCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (etCodeVerify == null) {
        break missingId;
      }

      id = R.id.et_pic_verify;
      EditText etPicVerify = ViewBindings.findChildViewById(rootView, id);
      if (etPicVerify == null) {
        break missingId;
      }

      id = R.id.iv_pic_verify;
      ImageView ivPicVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivPicVerify == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is checked for presence first, then wrapped. After that, lookup continues
      // with tv_code_verify.
      TitleContentBinding binding_titleLayout = TitleContentBinding.bind(titleLayout);

      id = R.id.tv_code_verify;
      TextView tvCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tv_safeverify_shuoming1;
      TextView tvSafeverifyShuoming1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeverifyShuoming1 == null) {
        break missingId;
      }

      id = R.id.tv_safeverify_shuoming2;
      TextView tvSafeverifyShuoming2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeverifyShuoming2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivitySafeverifyBinding((FrameLayout) rootView, btnConfirm, etCodeVerify,
          etPicVerify, ivPicVerify, binding_titleLayout, tvCodeVerify, tvSafeverifyShuoming1,
          tvSafeverifyShuoming2);
    }
    // Example: if all views through iv_pic_verify are found but title_layout is not, the message
    // names title_layout, and the three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
