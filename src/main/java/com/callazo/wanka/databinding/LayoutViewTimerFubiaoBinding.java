/*
 * Gives typed access to the views of layout_view_timer_fubiao: inflate builds the view tree from
 * that layout and passes its root to bind, which collects eight TextViews by id and returns a
 * holder only if none is missing. The holder is immutable once built; callers use its public
 * fields and getRoot.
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
 * Instances exist only through bind, which ensures all nine stored views are non-null before the
 * private constructor runs.
 */
public final class LayoutViewTimerFubiaoBinding implements ViewBinding {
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

  private LayoutViewTimerFubiaoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colonHour, @NonNull TextView colonMinute, @NonNull TextView tvHourDecade,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinDecade, @NonNull TextView tvMinUnit,
      @NonNull TextView tvSecDecade, @NonNull TextView tvSecUnit) {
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
    return rootView;
  }

  @NonNull
  public static LayoutViewTimerFubiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewTimerFubiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the context for resolving the root's layout
    // parameters. The false flag defers attaching to the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_view_timer_fubiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a root missing any required id throws from here.
    return bind(root);
  }

  @NonNull
  public static LayoutViewTimerFubiaoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child; id then holds its resource id.
    int id;
    // Checks go in field order and stop at the first null. With tv_hour_unit missing, for
    // instance, id is R.id.tv_hour_unit and the four views after it are not looked up.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // eight children were found.
      return new LayoutViewTimerFubiaoBinding((LinearLayout) rootView, colonHour, colonMinute,
          tvHourDecade, tvHourUnit, tvMinDecade, tvMinUnit, tvSecDecade, tvSecUnit);
    }
    // Only a break reaches here; the full resource name of the last id tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
