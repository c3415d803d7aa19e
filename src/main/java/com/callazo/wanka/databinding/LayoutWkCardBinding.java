/*
 * Binds the layout_wk_card layout to typed fields for its views. inflate builds the view tree from
 * that layout and passes its root to bind, which searches the root's descendants for 35 ids in a
 * fixed order; the root itself fills both rootView and llWkCardRoot. If any id is absent, bind
 * stops and throws, so a returned binding has every field non-null. All fields are final and set
 * once by the private constructor; callers work with the views directly, and getRoot gives the
 * container to attach or set as content.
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
import com.callazo.wanka.ui.widget.AlignTextView;
import com.callazo.wanka.ui.widget.DashView;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;
import com.callazo.wanka.ui.widget.font.DinProRegularTextView;

/**
 * Construction is private and reached only from bind, so no instance can exist with a partial or
 * null set of views. Keeping a binding keeps all 36 referenced views reachable for as long as it
 * is held.
 */
public final class LayoutWkCardBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as the public llWkCardRoot
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View billBottomLine;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnPlaceholder;

  @NonNull
  public final Button btnSmall;

  @NonNull
  public final ConstraintLayout clBillArea;

  @NonNull
  public final ConstraintLayout clOperationArea;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivBottomImage;

  @NonNull
  public final ImageView ivCardSlogan;

  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final ImageView ivOverdueTextIcon;

  @NonNull
  public final LinearLayout llBottomPlaceholder;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCardSlogan;

  @NonNull
  public final LinearLayout llOperationArea;

  /**
   * Declared as RelativeLayout, and bind assigns its lookup to that type, so the view with id
   * ll_upper_quota_amt must be a RelativeLayout or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUpperQuotaAmt;

  /**
   * Not looked up by id: bind fills it from the root view passed in, so it and getRoot() return
   * the same instance.
   */
  @NonNull
  public final LinearLayout llWkCardRoot;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlOverdueReminder;

  @NonNull
  public final DinProRegularTextView tvBottomText;

  @NonNull
  public final TextView tvOperationJump;

  @NonNull
  public final TextView tvOperationSubtitle;

  @NonNull
  public final DinProMediumTextView tvOperationTitle;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvOverdueReminder;

  @NonNull
  public final TextView tvOverdueSubtitle;

  @NonNull
  public final AlignTextView tvOverdueText;

  @NonNull
  public final TextView tvOverdueTitle;

  @NonNull
  public final DinProMediumTextView tvPendingBill;

  @NonNull
  public final TextView tvPendingBillRepayment;

  @NonNull
  public final DinProMediumTextView tvQuotaAmt;

  @NonNull
  public final TextView tvUpperOverdueDays;

  @NonNull
  public final TextView tvUpperText;

  @NonNull
  public final DashView viewOverdueSplitLine;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewPlaceholderBottom;

  /**
   * Stores each argument in the field of the same name. The call in bind must list the views in
   * exactly this parameter order, and because many parameters share a type, two same-typed
   * arguments in swapped positions would still compile and bind the wrong views.
   */
  private LayoutWkCardBinding(@NonNull LinearLayout rootView, @NonNull View billBottomLine,
      @NonNull Button btnMain, @NonNull Button btnPlaceholder, @NonNull Button btnSmall,
      @NonNull ConstraintLayout clBillArea, @NonNull ConstraintLayout clOperationArea,
      @NonNull ImageView ivBottomIcon, @NonNull ImageView ivBottomImage,
      @NonNull ImageView ivCardSlogan, @NonNull ImageView ivOperationIcon,
      @NonNull ImageView ivOverdueTextIcon, @NonNull LinearLayout llBottomPlaceholder,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llCardSlogan,
      @NonNull LinearLayout llOperationArea, @NonNull RelativeLayout llUpperQuotaAmt,
      @NonNull LinearLayout llWkCardRoot, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlOverdueReminder, @NonNull DinProRegularTextView tvBottomText,
      @NonNull TextView tvOperationJump, @NonNull TextView tvOperationSubtitle,
      @NonNull DinProMediumTextView tvOperationTitle, @NonNull TextView tvOverdueDays,
      @NonNull TextView tvOverdueReminder, @NonNull TextView tvOverdueSubtitle,
      @NonNull AlignTextView tvOverdueText, @NonNull TextView tvOverdueTitle,
      @NonNull DinProMediumTextView tvPendingBill, @NonNull TextView tvPendingBillRepayment,
      @NonNull DinProMediumTextView tvQuotaAmt, @NonNull TextView tvUpperOverdueDays,
      @NonNull TextView tvUpperText, @NonNull DashView viewOverdueSplitLine,
      @NonNull View viewPlaceholder, @NonNull View viewPlaceholderBottom) {
    this.rootView = rootView;
    this.billBottomLine = billBottomLine;
    this.btnMain = btnMain;
    this.btnPlaceholder = btnPlaceholder;
    this.btnSmall = btnSmall;
    this.clBillArea = clBillArea;
    this.clOperationArea = clOperationArea;
    this.ivBottomIcon = ivBottomIcon;
    this.ivBottomImage = ivBottomImage;
    this.ivCardSlogan = ivCardSlogan;
    this.ivOperationIcon = ivOperationIcon;
    this.ivOverdueTextIcon = ivOverdueTextIcon;
    this.llBottomPlaceholder = llBottomPlaceholder;
    this.llButton = llButton;
    this.llCardSlogan = llCardSlogan;
    this.llOperationArea = llOperationArea;
    this.llUpperQuotaAmt = llUpperQuotaAmt;
    this.llWkCardRoot = llWkCardRoot;
    this.rlBottom = rlBottom;
    this.rlOverdueReminder = rlOverdueReminder;
    this.tvBottomText = tvBottomText;
    this.tvOperationJump = tvOperationJump;
    this.tvOperationSubtitle = tvOperationSubtitle;
    this.tvOperationTitle = tvOperationTitle;
    this.tvOverdueDays = tvOverdueDays;
    this.tvOverdueReminder = tvOverdueReminder;
    this.tvOverdueSubtitle = tvOverdueSubtitle;
    this.tvOverdueText = tvOverdueText;
    this.tvOverdueTitle = tvOverdueTitle;
    this.tvPendingBill = tvPendingBill;
    this.tvPendingBillRepayment = tvPendingBillRepayment;
    this.tvQuotaAmt = tvQuotaAmt;
    this.tvUpperOverdueDays = tvUpperOverdueDays;
    this.tvUpperText = tvUpperText;
    this.viewOverdueSplitLine = viewOverdueSplitLine;
    this.viewPlaceholder = viewPlaceholder;
    this.viewPlaceholderBottom = viewPlaceholderBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutWkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // hierarchy or use it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve against it. The attach flag
    // stays false so that adding happens below, and only on request; calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_wk_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path goes through bind, so a layout lacking any required id throws here rather than
    // later at first use of a field.
    return bind(root);
  }

  @NonNull
  public static LayoutWkCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child; id then holds its resource id.
    int id;
    // Lookups run in field order and stop at the first null. If the three views through
    // btn_placeholder are present but btn_small is not, id stays R.id.btn_small and the 31 lookups
    // after it never run.
    missingId: {
      id = R.id.bill_bottom_line;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null on no match. If rootView is not a ViewGroup nothing is found, so this
      // first check already breaks out.
      View billBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (billBottomLine == null) {
        break missingId;
      }

      id = R.id.btn_main;
      // The generic result is cast to Button on assignment, so a view with this id of another
      // class throws ClassCastException here instead of reaching the break.
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_placeholder;
      Button btnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_small;
      Button btnSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.cl_bill_area;
      ConstraintLayout clBillArea = ViewBindings.findChildViewById(rootView, id);
      if (clBillArea == null) {
        break missingId;
      }

      id = R.id.cl_operation_area;
      ConstraintLayout clOperationArea = ViewBindings.findChildViewById(rootView, id);
      if (clOperationArea == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_image;
      ImageView ivBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImage == null) {
        break missingId;
      }

      id = R.id.iv_card_slogan;
      ImageView ivCardSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSlogan == null) {
        break missingId;
      }

      id = R.id.iv_operation_icon;
      ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.iv_overdue_text_icon;
      ImageView ivOverdueTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueTextIcon == null) {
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

      id = R.id.ll_operation_area;
      LinearLayout llOperationArea = ViewBindings.findChildViewById(rootView, id);
      if (llOperationArea == null) {
        break missingId;
      }

      id = R.id.ll_upper_quota_amt;
      RelativeLayout llUpperQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (llUpperQuotaAmt == null) {
        break missingId;
      }

      // Taken by cast rather than by search, because the child search never matches the root's own
      // id. The cast throws ClassCastException if the root is not a LinearLayout, even after the
      // 16 earlier lookups succeeded.
      LinearLayout llWkCardRoot = (LinearLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_overdue_reminder;
      RelativeLayout rlOverdueReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlOverdueReminder == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      // Assigned as DinProRegularTextView, so the layout must declare this id with that class or a
      // subclass; the same rule holds for the other custom view types below.
      DinProRegularTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_operation_jump;
      TextView tvOperationJump = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationJump == null) {
        break missingId;
      }

      id = R.id.tv_operation_subtitle;
      TextView tvOperationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_operation_title;
      DinProMediumTextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_overdue_reminder;
      TextView tvOverdueReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueReminder == null) {
        break missingId;
      }

      id = R.id.tv_overdue_subtitle;
      TextView tvOverdueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_overdue_text;
      // Lookup result must be an AlignTextView; a plain TextView under this id fails the cast
      // rather than returning null.
      AlignTextView tvOverdueText = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueText == null) {
        break missingId;
      }

      id = R.id.tv_overdue_title;
      TextView tvOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_bill;
      DinProMediumTextView tvPendingBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBill == null) {
        break missingId;
      }

      id = R.id.tv_pending_bill_repayment;
      TextView tvPendingBillRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBillRepayment == null) {
        break missingId;
      }

      id = R.id.tv_quota_amt;
      DinProMediumTextView tvQuotaAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaAmt == null) {
        break missingId;
      }

      id = R.id.tv_upper_overdue_days;
      TextView tvUpperOverdueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_upper_text;
      TextView tvUpperText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperText == null) {
        break missingId;
      }

      id = R.id.view_overdue_split_line;
      // Requires a DashView under this id for the same reason as the other typed lookups.
      DashView viewOverdueSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOverdueSplitLine == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_placeholder_bottom;
      View viewPlaceholderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholderBottom == null) {
        break missingId;
      }

      // Reached only once all 35 lookups and the root cast have succeeded. rootView is passed both
      // as the private root and as llWkCardRoot, so the two fields hold one object.
      return new LayoutWkCardBinding((LinearLayout) rootView, billBottomLine, btnMain,
          btnPlaceholder, btnSmall, clBillArea, clOperationArea, ivBottomIcon, ivBottomImage,
          ivCardSlogan, ivOperationIcon, ivOverdueTextIcon, llBottomPlaceholder, llButton,
          llCardSlogan, llOperationArea, llUpperQuotaAmt, llWkCardRoot, rlBottom, rlOverdueReminder,
          tvBottomText, tvOperationJump, tvOperationSubtitle, tvOperationTitle, tvOverdueDays,
          tvOverdueReminder, tvOverdueSubtitle, tvOverdueText, tvOverdueTitle, tvPendingBill,
          tvPendingBillRepayment, tvQuotaAmt, tvUpperOverdueDays, tvUpperText, viewOverdueSplitLine,
          viewPlaceholder, viewPlaceholderBottom);
    }
    // Only a break reaches here. For example, with every view through tv_overdue_days present and
    // tv_overdue_reminder absent, id is R.id.tv_overdue_reminder and the message ends with its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
