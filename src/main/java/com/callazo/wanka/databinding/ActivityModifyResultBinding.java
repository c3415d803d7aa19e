/*
 * Binds the layout R.layout.activity_modify_result to typed fields: a button, three text views and
 * the LinearLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * Callers that already hold an inflated tree can call bind directly. In either path bind is the
 * only place missing views are caught, and a missing view ends in a NullPointerException that
 * names its id, so no partly filled binding is ever returned.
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

public final class ActivityModifyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private, so an instance only comes out of bind, after every view has been
   * found non-null.
   */
  private ActivityModifyResultBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvResultHint, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvContent = tvContent;
    this.tvResultHint = tvResultHint;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout parameters from, so the layout_*
    // attributes on the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; the inflater attaches
    // nothing itself, and the manual addView below does the attaching. When attachToParent is true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_modify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityModifyResultBinding((LinearLayout) rootView, btConfirm, tvContent,
          tvResultHint, tvTip);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if bt_confirm is found but tv_content is not, the block exits with id =
    // R.id.tv_content and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
