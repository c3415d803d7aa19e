/*
 * Gives typed access to the layout_cycle_view layout: a RelativeLayout root holding an indicator
 * row, a title and a ViewPager. Inflating passes the new root to bind, which finds all three
 * children by id or throws, naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.callazo.wanka.R;

public final class LayoutCycleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cycleIndicator;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final ViewPager cycleViewPager;

  private LayoutCycleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cycleIndicator, @NonNull TextView cycleTitle,
      @NonNull ViewPager cycleViewPager) {
    this.rootView = rootView;
    this.cycleIndicator = cycleIndicator;
    this.cycleTitle = cycleTitle;
    this.cycleViewPager = cycleViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than the parent.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_cycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCycleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run indicator, title, pager. If the title and the pager are both absent, id is left
    // at R.id.cycle_title and only that name reaches the message.
    missingId: {
      id = R.id.cycle_indicator;
      LinearLayout cycleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cycleIndicator == null) {
        break missingId;
      }

      id = R.id.cycle_title;
      TextView cycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cycleTitle == null) {
        break missingId;
      }

      id = R.id.cycle_view_pager;
      // Any view under this id that is not a ViewPager makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      ViewPager cycleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cycleViewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching getRoot's
      // return type.
      return new LayoutCycleViewBinding((RelativeLayout) rootView, cycleIndicator, cycleTitle,
          cycleViewPager);
    }
    // getResourceName gives the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
