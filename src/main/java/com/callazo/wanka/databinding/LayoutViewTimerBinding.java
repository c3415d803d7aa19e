/*
 * Binds the layout_view_timer layout to typed references: inflate loads the layout and hands its
 * root to bind, which finds eight TextViews by id and builds the holder only when all eight are
 * present. Callers then read the public view fields or getRoot. Nothing changes after
 * construction, because every field is final and set once by the private constructor.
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

/**
 * Only bind calls the private constructor, so any instance a caller holds has a non-null
 * LinearLayout root and eight non-null TextViews.
 */
public final class LayoutViewTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colonHour;

  @NonNull
  public final TextView colonMinute;

  @NonNull
  public final TextView tvHourDecade;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinDecade;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvSecDecade;

  @NonNull
  public final TextView tvSecUnit;

  private LayoutViewTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView colonHour,
      @NonNull TextView colonMinute, @NonNull TextView tvHourDecade, @NonNull TextView tvHourUnit,
      @NonNull TextView tvMinDecade, @NonNull TextView tvMinUnit, @NonNull TextView tvSecDecade,
      @NonNull TextView tvSecUnit) {
    this.rootView = rootView;
    this.colonHour = colonHour;
    this.colonMinute = colonMinute;
    this.tvHourDecade = tvHourDecade;
    this.tvHourUnit = tvHourUnit;
    this.tvMinDecade = tvMinDecade;
    this.tvMinUnit = tvMinUnit;
    this.tvSecDecade = tvSecDecade;
    this.tvSecUnit = tvSecUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated on its own; the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it. Attaching is left
    // to the step below, which runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing a required id fails here with bind's exception.
    return bind(root);
  }

  @NonNull
  public static LayoutViewTimerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child; id then holds its resource id.
    int id;
    // Ids are checked in a fixed order. If colon_hour is found but colon_minute is not, id stays
    // R.id.colon_minute and the remaining six are never searched.
    missingId: {
      id = R.id.colon_hour;
      TextView colonHour = ViewBindings.findChildViewById(rootView, id);
      if (colonHour == null) {
        break missingId;
      }

      id = R.id.colon_minute;
      TextView colonMinute = ViewBindings.findChildViewById(rootView, id);
      if (colonMinute == null) {
        break missingId;
      }

      id = R.id.tv_hour_decade;
      TextView tvHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_decade;
      TextView tvMinDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDecade == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_sec_decade;
      TextView tvSecDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSecDecade == null) {
        break missingId;
      }

      id = R.id.tv_sec_unit;
      TextView tvSecUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, not the
      // missing-view error.
      return new LayoutViewTimerBinding((LinearLayout) rootView, colonHour, colonMinute,
          tvHourDecade, tvHourUnit, tvMinDecade, tvMinUnit, tvSecDecade, tvSecUnit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
