/*
 * Binds the pending-bills layout's root and its five required children to typed fields in one
 * pass. inflate builds the view tree from R.layout.fragment_mine_pending_bills, and bind wraps a
 * tree that already exists; inflate ends by calling bind. bind looks up each child by id and stops
 * at the first one that is absent. The finished object exposes the root through getRoot and the
 * children as final public fields, so a binding never holds a missing view.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class FragmentMinePendingBillsBinding implements ViewBinding {
  /**
   * Same object as rootLayoutPendingBills, because bind passes the root for both arguments;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPendingBills;

  @NonNull
  public final ImageView ivPendingBillsArrow;

  /**
   * Not found by a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout rootLayoutPendingBills;

  @NonNull
  public final TextView tvGoToRepayment;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvPendingBillsQuota;

  private FragmentMinePendingBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPendingBills, @NonNull ImageView ivPendingBillsArrow,
      @NonNull ConstraintLayout rootLayoutPendingBills, @NonNull TextView tvGoToRepayment,
      @NonNull TextView tvOverdueDays, @NonNull TextView tvPendingBillsQuota) {
    this.rootView = rootView;
    this.ivPendingBills = ivPendingBills;
    this.ivPendingBillsArrow = ivPendingBillsArrow;
    this.rootLayoutPendingBills = rootLayoutPendingBills;
    this.tvGoToRepayment = tvGoToRepayment;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPendingBillsQuota = tvPendingBillsQuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePendingBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePendingBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while leaving attaching to the caller; when attachToParent is true, addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_mine_pending_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePendingBillsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pending_bills;
      ImageView ivPendingBills = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingBills == null) {
        break missingId;
      }

      id = R.id.iv_pending_bills_arrow;
      ImageView ivPendingBillsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingBillsArrow == null) {
        break missingId;
      }

      // The root doubles as rootLayoutPendingBills. If the root is not a ConstraintLayout, this
      // line throws ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout rootLayoutPendingBills = (ConstraintLayout) rootView;

      id = R.id.tv_go_to_repayment;
      TextView tvGoToRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRepayment == null) {
        break missingId;
      }

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_pending_bills_quota;
      TextView tvPendingBillsQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBillsQuota == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every field of the new binding is
      // non-null.
      return new FragmentMinePendingBillsBinding((ConstraintLayout) rootView, ivPendingBills,
          ivPendingBillsArrow, rootLayoutPendingBills, tvGoToRepayment, tvOverdueDays,
          tvPendingBillsQuota);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.callazo.wanka:id/tv_overdue_days".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child stops construction with this exception, and no partly bound object is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
