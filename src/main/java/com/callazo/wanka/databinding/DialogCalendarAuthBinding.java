/*
 * Binds the dialog_calendar_auth layout: bind looks up three TextViews under a LinearLayout root
 * and stores them in final fields, and both inflate methods funnel into bind. An instance exists
 * only once every view was found.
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

public final class DialogCalendarAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarAuthCancle;

  @NonNull
  public final TextView calendarAuthOpen;

  @NonNull
  public final TextView tvCreditContent;

  private DialogCalendarAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarAuthCancle, @NonNull TextView calendarAuthOpen,
      @NonNull TextView tvCreditContent) {
    this.rootView = rootView;
    this.calendarAuthCancle = calendarAuthCancle;
    this.calendarAuthOpen = calendarAuthOpen;
    this.tvCreditContent = tvCreditContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build LayoutParams for the root, so its layout_
    // sizing attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_calendar_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, calendar_auth_cancle first; the first absent ID ends the block
    // with id still set to it.
    missingId: {
      id = R.id.calendar_auth_cancle;
      TextView calendarAuthCancle = ViewBindings.findChildViewById(rootView, id);
      if (calendarAuthCancle == null) {
        break missingId;
      }

      id = R.id.calendar_auth_open;
      TextView calendarAuthOpen = ViewBindings.findChildViewById(rootView, id);
      if (calendarAuthOpen == null) {
        break missingId;
      }

      id = R.id.tv_credit_content;
      TextView tvCreditContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new DialogCalendarAuthBinding((LinearLayout) rootView, calendarAuthCancle,
          calendarAuthOpen, tvCreditContent);
    }
    // Converts id to its resource name so the NullPointerException message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
