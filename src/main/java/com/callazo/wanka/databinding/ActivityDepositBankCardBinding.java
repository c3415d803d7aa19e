/*
 * Exposes the views of R.layout.activity_deposit_bank_card as typed final fields on a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up eight required children
 * in field order and either constructs the instance through the private constructor or throws
 * naming the first absent id. The fields cover one row of P2P card views plus a RecyclerView list.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityDepositBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgP2p;

  @NonNull
  public final RelativeLayout rlP2p;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Despite its prefix this field holds an ImageView, and bind looks it up as one; the view under
   * tv_p2p must be an image view, or the lookup's typed assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvP2p;

  @NonNull
  public final TextView tvP2pCardNo;

  @NonNull
  public final TextView tvP2pDepositCard;

  @NonNull
  public final TextView tvP2pRepayment;

  @NonNull
  public final TextView tvP2pStatus;

  /**
   * Only bind calls this, with arguments in field order. Adding a view means changing the field,
   * this signature and the call in bind together.
   */
  private ActivityDepositBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgP2p,
      @NonNull RelativeLayout rlP2p, @NonNull RecyclerView rvList, @NonNull ImageView tvP2p,
      @NonNull TextView tvP2pCardNo, @NonNull TextView tvP2pDepositCard,
      @NonNull TextView tvP2pRepayment, @NonNull TextView tvP2pStatus) {
    this.rootView = rootView;
    this.imgP2p = imgP2p;
    this.rlP2p = rlP2p;
    this.rvList = rvList;
    this.tvP2p = tvP2p;
    this.tvP2pCardNo = tvP2pCardNo;
    this.tvP2pDepositCard = tvP2pDepositCard;
    this.tvP2pRepayment = tvP2pRepayment;
    this.tvP2pStatus = tvP2pStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; after inflate with attachToParent true it already sits
    // inside parent.
    return rootView;
  }

  @NonNull
  public static ActivityDepositBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root that bind needs. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBankCardBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // Each id is stored before its lookup so that a break leaves id naming the missing view. For
    // example, if img_p2p exists but rl_p2p does not, the block exits at the second lookup and the
    // message names rl_p2p.
    missingId: {
      id = R.id.img_p2p;
      ImageView imgP2p = ViewBindings.findChildViewById(rootView, id);
      if (imgP2p == null) {
        break missingId;
      }

      id = R.id.rl_p2p;
      RelativeLayout rlP2p = ViewBindings.findChildViewById(rootView, id);
      if (rlP2p == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_p2p;
      ImageView tvP2p = ViewBindings.findChildViewById(rootView, id);
      if (tvP2p == null) {
        break missingId;
      }

      id = R.id.tv_p2p_card_no;
      TextView tvP2pCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pCardNo == null) {
        break missingId;
      }

      id = R.id.tv_p2p_deposit_card;
      TextView tvP2pDepositCard = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pDepositCard == null) {
        break missingId;
      }

      id = R.id.tv_p2p_repayment;
      TextView tvP2pRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pRepayment == null) {
        break missingId;
      }

      id = R.id.tv_p2p_status;
      TextView tvP2pStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view. The root is cast here, so a
      // non-LinearLayout root fails with ClassCastException only after every child was found.
      return new ActivityDepositBankCardBinding((LinearLayout) rootView, imgP2p, rlP2p, rvList,
          tvP2p, tvP2pCardNo, tvP2pDepositCard, tvP2pRepayment, tvP2pStatus);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers get either a complete binding or an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
