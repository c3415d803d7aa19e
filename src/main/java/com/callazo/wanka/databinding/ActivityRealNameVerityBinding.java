/*
 * Binds the layout R.layout.activity_real_name_verity to a LinearLayout root holding a button, an
 * EditText, two text views and an included title layout. The include is wrapped in a nested
 * TitleContentBinding. inflate creates the tree and passes the root to bind. bind looks up the
 * views in field order and binds the title include as soon as its root is found. The binding is
 * constructed only after every lookup has succeeded, and a missing id aborts with a
 * NullPointerException naming it.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityRealNameVerityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNextStep;

  @NonNull
  public final EditText etVerifyCard;

  /**
   * This field is a nested binding for the included layout found under ll_title, not a view; its
   * own views are reached through it.
   */
  @NonNull
  public final TitleContentBinding llTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRealName;

  /**
   * The constructor is private; only bind calls it, once all views and the nested binding exist.
   */
  private ActivityRealNameVerityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btNextStep, @NonNull EditText etVerifyCard,
      @NonNull TitleContentBinding llTitle, @NonNull TextView tvError,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.etVerifyCard = etVerifyCard;
    this.llTitle = llTitle;
    this.tvError = tvError;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameVerityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_real_name_verity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameVerityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_next_step;
      Button btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.et_verify_card;
      EditText etVerifyCard = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCard == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before tv_error and tv_real_name are looked up. If the title layout
      // lacks a child it needs, that nested failure is thrown first, even when a later id here is
      // also missing.
      TitleContentBinding binding_llTitle = TitleContentBinding.bind(llTitle);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root element; a different root throws ClassCastException
      // after all lookups succeed.
      return new ActivityRealNameVerityBinding((LinearLayout) rootView, btNextStep, etVerifyCard,
          binding_llTitle, tvError, tvRealName);
    }
    // id is the first missing id in lookup order. For example, with bt_next_step and
    // et_verify_card present but ll_title absent, the message names ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
