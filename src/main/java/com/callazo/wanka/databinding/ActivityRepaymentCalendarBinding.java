/*
 * Binds the activity_repayment_calendar layout, whose root must be a LinearLayout, to typed fields
 * for two RelativeLayout and three TextView children. inflate produces the view tree and hands it
 * to bind. bind looks up each child by id and either returns a complete binding or throws, naming
 * the first id it did not find.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityRepaymentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCalendarBtn;

  @NonNull
  public final RelativeLayout rlCalendarRemind;

  @NonNull
  public final TextView tvCalendarBtn;

  @NonNull
  public final TextView tvCalendarContent;

  @NonNull
  public final TextView tvCalendarRepaymentRemind;

  /**
   * Reached only from bind, after all five children have been found.
   */
  private ActivityRepaymentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCalendarBtn, @NonNull RelativeLayout rlCalendarRemind,
      @NonNull TextView tvCalendarBtn, @NonNull TextView tvCalendarContent,
      @NonNull TextView tvCalendarRepaymentRemind) {
    this.rootView = rootView;
    this.rlCalendarBtn = rlCalendarBtn;
    this.rlCalendarRemind = rlCalendarRemind;
    this.tvCalendarBtn = tvCalendarBtn;
    this.tvCalendarContent = tvCalendarContent;
    this.tvCalendarRepaymentRemind = tvCalendarRepaymentRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; attaching is done by hand
    // below, so both cases bind that root.
    View root = inflater.inflate(R.layout.activity_repayment_calendar, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentCalendarBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.rl_calendar_btn;
      RelativeLayout rlCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarBtn == null) {
        break missingId;
      }

      id = R.id.rl_calendar_remind;
      RelativeLayout rlCalendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarRemind == null) {
        break missingId;
      }

      id = R.id.tv_calendar_btn;
      TextView tvCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarBtn == null) {
        break missingId;
      }

      id = R.id.tv_calendar_content;
      TextView tvCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarContent == null) {
        break missingId;
      }

      id = R.id.tv_calendar_repayment_remind;
      TextView tvCalendarRepaymentRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarRepaymentRemind == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRepaymentCalendarBinding((LinearLayout) rootView, rlCalendarBtn,
          rlCalendarRemind, tvCalendarBtn, tvCalendarContent, tvCalendarRepaymentRemind);
    }
    // If rl_calendar_btn and rl_calendar_remind resolve but tv_calendar_btn does not, the
    // exception names tv_calendar_btn. The two layouts already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
