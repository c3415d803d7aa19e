/*
 * Holds the three TextViews of dialog_change_deal_pwd, tv_account_risk_desc, tv_cancle and
 * tv_change_deal_pwd, found once under a LinearLayout root. Both inflate overloads end in bind,
 * which checks each ID in turn and throws on the first one the tree lacks.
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

public final class DialogChangeDealPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountRiskDesc;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvChangeDealPwd;

  private DialogChangeDealPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountRiskDesc, @NonNull TextView tvCancle,
      @NonNull TextView tvChangeDealPwd) {
    this.rootView = rootView;
    this.tvAccountRiskDesc = tvAccountRiskDesc;
    this.tvCancle = tvCancle;
    this.tvChangeDealPwd = tvChangeDealPwd;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than ViewBinding's plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDealPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDealPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_deal_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDealPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A tree holding tv_account_risk_desc and tv_cancle but no tv_change_deal_pwd passes two
    // checks, breaks on the third, and the exception names tv_change_deal_pwd.
    missingId: {
      id = R.id.tv_account_risk_desc;
      TextView tvAccountRiskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRiskDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_change_deal_pwd;
      TextView tvChangeDealPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDealPwd == null) {
        break missingId;
      }

      // Because the cast comes after the checks, a non-LinearLayout root fails with
      // ClassCastException only once all three views exist.
      return new DialogChangeDealPwdBinding((LinearLayout) rootView, tvAccountRiskDesc, tvCancle,
          tvChangeDealPwd);
    }
    // The thrown NullPointerException carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
