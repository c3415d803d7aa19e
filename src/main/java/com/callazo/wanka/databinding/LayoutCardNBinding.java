/*
 * Gives typed access to every view of the layout_card_n layout, so callers use fields instead of
 * their own id lookups. Both inflate overloads inflate that layout and pass the new root to bind.
 * bind looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding exists only when every view was found.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;
import com.callazo.wanka.ui.widget.font.DinProRegularTextView;

public final class LayoutCardNBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so the layout's top element
   * has to be one or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnPlaceholder;

  @NonNull
  public final ConstraintLayout clCreditReview;

  @NonNull
  public final ConstraintLayout clQuotaCollection;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivCardSlogan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomPlaceholder;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCardSlogan;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast and not from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout llNCardRoot;

  /**
   * Typed as RelativeLayout. findChildViewById returns whatever type the receiving variable
   * expects, so a view of another class under this id fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final RelativeLayout llUpperQuotaAmt;

  @NonNull
  public final DinProRegularTextView tvBottomText;

  @NonNull
  public final DinProMediumTextView tvCreditReview;

  @NonNull
  public final DinProMediumTextView tvCreditReviewCheck;

  @NonNull
  public final DinProMediumTextView tvQuotaAmt;

  @NonNull
  public final DinProMediumTextView tvQuotaCollection;

  @NonNull
  public final DinProMediumTextView tvQuotaCollectionCheck;

  @NonNull
  public final TextView tvUpperText;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no public field of a
   * constructed binding is ever null.
   */
  private LayoutCardNBinding(@NonNull LinearLayout rootView, @NonNull Button btnMain,
      @NonNull Button btnPlaceholder, @NonNull ConstraintLayout clCreditReview,
      @NonNull ConstraintLayout clQuotaCollection, @NonNull ImageView ivBottomIcon,
      @NonNull ImageView ivCardSlogan, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomPlaceholder, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCardSlogan, @NonNull LinearLayout llNCardRoot,
      @NonNull RelativeLayout llUpperQuotaAmt, @NonNull DinProRegularTextView tvBottomText,
      @NonNull DinProMediumTextView tvCreditReview,
      @NonNull DinProMediumTextView tvCreditReviewCheck, @NonNull DinProMediumTextView tvQuotaAmt,
      @NonNull DinProMediumTextView tvQuotaCollection,
      @NonNull DinProMediumTextView tvQuotaCollectionCheck, @NonNull TextView tvUpperText) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnPlaceholder = btnPlaceholder;
    this.clCreditReview = clCreditReview;
    this.clQuotaCollection = clQuotaCollection;
    this.ivBottomIcon = ivBottomIcon;
    this.ivCardSlogan = ivCardSlogan;
    this.llBottom = llBottom;
    this.llBottomPlaceholder = llBottomPlaceholder;
    this.llButton = llButton;
    this.llCardSlogan = llCardSlogan;
    this.llNCardRoot = llNCardRoot;
    this.llUpperQuotaAmt = llUpperQuotaAmt;
    this.tvBottomText = tvBottomText;
    this.tvCreditReview = tvCreditReview;
    this.tvCreditReviewCheck = tvCreditReviewCheck;
    this.tvQuotaAmt = tvQuotaAmt;
    this.tvQuotaCollection = tvQuotaCollection;
    this.tvQuotaCollectionCheck = tvQuotaCollectionCheck;
    this.tvUpperText = tvUpperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
   * and the view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutCardNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to resolve the root's layout parameters.
   * attachToRoot stays false so that the returned view is the layout root and not the parent,
   * which is what bind needs; attaching is then done by hand with addView. A true attachToParent
   * with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static LayoutCardNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout elsewhere. Each id is searched under
   * rootView in the order written below, and the first miss stops the search, so when several
   * views are absent only the earliest in this order is reported.
   */
  @NonNull
  public static LayoutCardNBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned right before each lookup. For example, if btn_main is found but
    // btn_placeholder is not, id still holds R.id.btn_placeholder when the block is left.
    missingId: {
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_placeholder;
      Button btnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceholder == null) {
        break missingId;
      }

      id = R.id.cl_credit_review;
      ConstraintLayout clCreditReview = ViewBindings.findChildViewById(rootView, id);
      if (clCreditReview == null) {
        break missingId;
      }

      id = R.id.cl_quota_collection;
      ConstraintLayout clQuotaCollection = ViewBindings.findChildViewById(rootView, id);
      if (clQuotaCollection == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_card_slogan;
      ImageView ivCardSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSlogan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_placeholder;
      LinearLayout llBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_card_slogan;
      LinearLayout llCardSlogan = ViewBindings.findChildViewById(rootView, id);
      if (llCardSlogan == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root itself. A root of another class
      // throws ClassCastException at this cast before any later id is checked.
      LinearLayout llNCardRoot = (LinearLayout) rootView;

      id = R.id.ll_upper_quota_amt;
      RelativeLayout llUpperQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (llUpperQuotaAmt == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      DinProRegularTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_credit_review;
      DinProMediumTextView tvCreditReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditReview == null) {
        break missingId;
      }

      id = R.id.tv_credit_review_check;
      DinProMediumTextView tvCreditReviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditReviewCheck == null) {
        break missingId;
      }

      id = R.id.tv_quota_amt;
      DinProMediumTextView tvQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaAmt == null) {
        break missingId;
      }

      id = R.id.tv_quota_collection;
      DinProMediumTextView tvQuotaCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaCollection == null) {
        break missingId;
      }

      id = R.id.tv_quota_collection_check;
      DinProMediumTextView tvQuotaCollectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaCollectionCheck == null) {
        break missingId;
      }

      id = R.id.tv_upper_text;
      TextView tvUpperText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The first argument and llNCardRoot are
      // the same view.
      return new LayoutCardNBinding((LinearLayout) rootView, btnMain, btnPlaceholder,
          clCreditReview, clQuotaCollection, ivBottomIcon, ivCardSlogan, llBottom,
          llBottomPlaceholder, llButton, llCardSlogan, llNCardRoot, llUpperQuotaAmt, tvBottomText,
          tvCreditReview, tvCreditReviewCheck, tvQuotaAmt, tvQuotaCollection,
          tvQuotaCollectionCheck, tvUpperText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends in something like id/btn_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces once, at bind time, and never as a partly filled binding
    // whose fields would be null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
