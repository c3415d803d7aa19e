/*
 * Binds a bank card item: a LinearLayout root containing a RelativeLayout, two ImageViews and five
 * TextViews, all required. inflate creates the tree from R.layout.item_bank_card and passes it to
 * bind. bind looks up the eight children one by one and stops at the first absent one with a
 * NullPointerException naming its id. No field here holds the root; only getRoot exposes it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, not the root.
   */
  @NonNull
  public final RelativeLayout arBankCard;

  @NonNull
  public final ImageView imgBankCard;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Typed ImageView, so this view takes drawables, not text.
   */
  @NonNull
  public final ImageView tvBankCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardStatus;

  private ItemBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout arBankCard, @NonNull ImageView imgBankCard,
      @NonNull TextView tvAccountDesc, @NonNull TextView tvAccountName,
      @NonNull ImageView tvBankCard, @NonNull TextView tvCardName, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardStatus) {
    this.rootView = rootView;
    this.arBankCard = arBankCard;
    this.imgBankCard = imgBankCard;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountName = tvAccountName;
    this.tvBankCard = tvBankCard;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at inflation; addView below attaches
    // the root, and only on request.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. Each one sets id first, so a break always leaves the id of the
      // view that failed.
      id = R.id.ar_bank_card;
      RelativeLayout arBankCard = ViewBindings.findChildViewById(rootView, id);
      if (arBankCard == null) {
        break missingId;
      }

      id = R.id.img_bank_card;
      ImageView imgBankCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBankCard == null) {
        break missingId;
      }

      id = R.id.tv_account_desc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      ImageView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root with all children present that is
      // not a LinearLayout fails with ClassCastException at this point.
      return new ItemBankCardBinding((LinearLayout) rootView, arBankCard, imgBankCard, tvAccountDesc, tvAccountName, tvBankCard, tvCardName, tvCardNo, tvCardStatus);
    }
    // id names the first missing child, for example "com.callazo.wanka:id/tv_card_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
