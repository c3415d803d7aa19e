/*
 * Binds the item_home_czfl layout: sixteen child views are looked up once and kept in final public
 * fields beside the LinearLayout root. There are four each of DinProLightTextView, ImageView,
 * RatioRelativeLayout and TextView, numbered 1 to 4. inflate builds the view and hands it to bind.
 * bind fetches the children in a fixed order and constructs the holder only when every one is
 * present, so callers never receive a partly filled instance.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.RatioRelativeLayout;
import com.callazo.wanka.ui.widget.font.DinProLightTextView;

public final class ItemHomeCzflBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DinProLightTextView homeCzflContent1;

  @NonNull
  public final DinProLightTextView homeCzflContent2;

  @NonNull
  public final DinProLightTextView homeCzflContent3;

  @NonNull
  public final DinProLightTextView homeCzflContent4;

  @NonNull
  public final ImageView homeCzflImageview1;

  @NonNull
  public final ImageView homeCzflImageview2;

  @NonNull
  public final ImageView homeCzflImageview3;

  @NonNull
  public final ImageView homeCzflImageview4;

  @NonNull
  public final RatioRelativeLayout homeCzflRrl1;

  @NonNull
  public final RatioRelativeLayout homeCzflRrl2;

  @NonNull
  public final RatioRelativeLayout homeCzflRrl3;

  @NonNull
  public final RatioRelativeLayout homeCzflRrl4;

  @NonNull
  public final TextView homeCzflTitle1;

  @NonNull
  public final TextView homeCzflTitle2;

  @NonNull
  public final TextView homeCzflTitle3;

  @NonNull
  public final TextView homeCzflTitle4;

  /**
   * Parameters are in alphabetical order by field name, and groups of four share a type. Swapping
   * two same-typed arguments in bind's call would still compile but would store the wrong views,
   * so a new child must go in the same position here, in the field list and in that call.
   */
  private ItemHomeCzflBinding(@NonNull LinearLayout rootView,
      @NonNull DinProLightTextView homeCzflContent1,
      @NonNull DinProLightTextView homeCzflContent2, @NonNull DinProLightTextView homeCzflContent3,
      @NonNull DinProLightTextView homeCzflContent4, @NonNull ImageView homeCzflImageview1,
      @NonNull ImageView homeCzflImageview2, @NonNull ImageView homeCzflImageview3,
      @NonNull ImageView homeCzflImageview4, @NonNull RatioRelativeLayout homeCzflRrl1,
      @NonNull RatioRelativeLayout homeCzflRrl2, @NonNull RatioRelativeLayout homeCzflRrl3,
      @NonNull RatioRelativeLayout homeCzflRrl4, @NonNull TextView homeCzflTitle1,
      @NonNull TextView homeCzflTitle2, @NonNull TextView homeCzflTitle3,
      @NonNull TextView homeCzflTitle4) {
    this.rootView = rootView;
    this.homeCzflContent1 = homeCzflContent1;
    this.homeCzflContent2 = homeCzflContent2;
    this.homeCzflContent3 = homeCzflContent3;
    this.homeCzflContent4 = homeCzflContent4;
    this.homeCzflImageview1 = homeCzflImageview1;
    this.homeCzflImageview2 = homeCzflImageview2;
    this.homeCzflImageview3 = homeCzflImageview3;
    this.homeCzflImageview4 = homeCzflImageview4;
    this.homeCzflRrl1 = homeCzflRrl1;
    this.homeCzflRrl2 = homeCzflRrl2;
    this.homeCzflRrl3 = homeCzflRrl3;
    this.homeCzflRrl4 = homeCzflRrl4;
    this.homeCzflTitle1 = homeCzflTitle1;
    this.homeCzflTitle2 = homeCzflTitle2;
    this.homeCzflTitle3 = homeCzflTitle3;
    this.homeCzflTitle4 = homeCzflTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use layout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeCzflBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params and
    // nothing is attached; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCzflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root pointing at the item itself, which is
    // the subtree bind must search.
    View root = inflater.inflate(R.layout.item_home_czfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCzflBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below. Reaching the
    // return inside it means all sixteen lookups succeeded.
    missingId: {
      // Lookups run content1 to 4, imageview1 to 4, rrl1 to 4, then title1 to 4, so when several
      // views are missing only the first in this order is reported. For example, with imageview2
      // and title3 both absent, the four content lookups and imageview1 succeed, and id is left at
      // R.id.home_czfl_imageview2.
      id = R.id.home_czfl_content1;
      DinProLightTextView homeCzflContent1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflContent1 == null) {
        break missingId;
      }

      id = R.id.home_czfl_content2;
      DinProLightTextView homeCzflContent2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflContent2 == null) {
        break missingId;
      }

      id = R.id.home_czfl_content3;
      DinProLightTextView homeCzflContent3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflContent3 == null) {
        break missingId;
      }

      id = R.id.home_czfl_content4;
      DinProLightTextView homeCzflContent4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflContent4 == null) {
        break missingId;
      }

      id = R.id.home_czfl_imageview1;
      ImageView homeCzflImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflImageview1 == null) {
        break missingId;
      }

      id = R.id.home_czfl_imageview2;
      ImageView homeCzflImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflImageview2 == null) {
        break missingId;
      }

      id = R.id.home_czfl_imageview3;
      ImageView homeCzflImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflImageview3 == null) {
        break missingId;
      }

      id = R.id.home_czfl_imageview4;
      ImageView homeCzflImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflImageview4 == null) {
        break missingId;
      }

      id = R.id.home_czfl_rrl1;
      RatioRelativeLayout homeCzflRrl1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflRrl1 == null) {
        break missingId;
      }

      id = R.id.home_czfl_rrl2;
      RatioRelativeLayout homeCzflRrl2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflRrl2 == null) {
        break missingId;
      }

      id = R.id.home_czfl_rrl3;
      RatioRelativeLayout homeCzflRrl3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflRrl3 == null) {
        break missingId;
      }

      id = R.id.home_czfl_rrl4;
      RatioRelativeLayout homeCzflRrl4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflRrl4 == null) {
        break missingId;
      }

      id = R.id.home_czfl_title1;
      TextView homeCzflTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflTitle1 == null) {
        break missingId;
      }

      id = R.id.home_czfl_title2;
      TextView homeCzflTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflTitle2 == null) {
        break missingId;
      }

      id = R.id.home_czfl_title3;
      TextView homeCzflTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflTitle3 == null) {
        break missingId;
      }

      id = R.id.home_czfl_title4;
      TextView homeCzflTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCzflTitle4 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemHomeCzflBinding((LinearLayout) rootView, homeCzflContent1, homeCzflContent2,
          homeCzflContent3, homeCzflContent4, homeCzflImageview1, homeCzflImageview2,
          homeCzflImageview3, homeCzflImageview4, homeCzflRrl1, homeCzflRrl2, homeCzflRrl3,
          homeCzflRrl4, homeCzflTitle1, homeCzflTitle2, homeCzflTitle3, homeCzflTitle4);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
