/*
 * Turns the phone-verification screen layout into a holder of typed views under a LinearLayout
 * root. The bound views are a code EditText, a get-code TextView with a LinearLayout container, a
 * next Button and three more TextViews. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up all seven IDs in order and returns an instance only if each is
 * found; otherwise it throws a NullPointerException naming the first one absent. The fields are
 * final and set once in the private constructor, so an instance always refers to the tree it was
 * bound from.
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

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editYanzhengcode;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final LinearLayout llGetVerifyCode;

  @NonNull
  public final Button nextVerifyPhone;

  @NonNull
  public final TextView tvBigtitle;

  @NonNull
  public final TextView tvChoosedPhone;

  @NonNull
  public final TextView tvError;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editYanzhengcode, @NonNull TextView getVerifyCode,
      @NonNull LinearLayout llGetVerifyCode, @NonNull Button nextVerifyPhone,
      @NonNull TextView tvBigtitle, @NonNull TextView tvChoosedPhone, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.editYanzhengcode = editYanzhengcode;
    this.getVerifyCode = getVerifyCode;
    this.llGetVerifyCode = llGetVerifyCode;
    this.nextVerifyPhone = nextVerifyPhone;
    this.tvBigtitle = tvBigtitle;
    this.tvChoosedPhone = tvChoosedPhone;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be named in the error.
    int id;
    // The seven lookups follow field order. For example, if every view exists except
    // tv_choosed_phone, the first five pass, id is set to tv_choosed_phone, the check breaks, and
    // the message names that ID without tv_error ever being searched.
    missingId: {
      id = R.id.edit_yanzhengcode;
      EditText editYanzhengcode = ViewBindings.findChildViewById(rootView, id);
      if (editYanzhengcode == null) {
        break missingId;
      }

      id = R.id.get_verify_code;
      TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_get_verify_code;
      LinearLayout llGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.next_verify_phone;
      Button nextVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (nextVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_bigtitle;
      TextView tvBigtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigtitle == null) {
        break missingId;
      }

      id = R.id.tv_choosed_phone;
      TextView tvChoosedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedPhone == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws ClassCastException
      // after all lookups succeed.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, editYanzhengcode, getVerifyCode,
          llGetVerifyCode, nextVerifyPhone, tvBigtitle, tvChoosedPhone, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
