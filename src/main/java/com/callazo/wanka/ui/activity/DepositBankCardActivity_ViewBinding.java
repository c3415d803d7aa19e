/*
 * Binds the deposit bank-card screen: a layout, image and text views describing one card, and a
 * RecyclerView list. The view stored in tv_p2p is an ImageView, and it alone gets a listener that
 * forwards taps to the activity's onClick. All seven ids are required and typed, so a layout
 * change that removes or retypes one fails at bind time. unbind nulls the seven fields, detaches
 * the listener and works once; a second call throws.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class DepositBankCardActivity_ViewBinding implements Unbinder {
  private DepositBankCardActivity target;

  private View tvP2pView;

  @UiThread
  public DepositBankCardActivity_ViewBinding(final DepositBankCardActivity target, View source) {
    this.target = target;

    target.ar_p2p = Utils.findRequiredViewAsType(source, R.id.ar_p2p, "field 'ar_p2p'", RelativeLayout.class);
    target.img_p2p = Utils.findRequiredViewAsType(source, R.id.img_p2p, "field 'img_p2p'", ImageView.class);
    target.tv_p2p_repayment = Utils.findRequiredViewAsType(source, R.id.tv_p2p_repayment, "field 'tv_p2p_repayment'", TextView.class);
    View tvP2pView = Utils.findRequiredView(source, R.id.tv_p2p, "field 'tv_p2p' and method 'onClick'");

    // castView throws if the found view is not an ImageView, so the layout element for this id
    // must be an ImageView or a subclass of it.
    target.tv_p2p = Utils.castView(tvP2pView, R.id.tv_p2p, "field 'tv_p2p'", ImageView.class);
    this.tvP2pView = tvP2pView;
    tvP2pView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_p2p_status = Utils.findRequiredViewAsType(source, R.id.tv_p2p_status, "field 'tv_p2p_status'", TextView.class);
    target.tv_p2p_card_no = Utils.findRequiredViewAsType(source, R.id.tv_p2p_card_no, "field 'tv_p2p_card_no'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositBankCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ar_p2p = null;
    target.img_p2p = null;
    target.tv_p2p_repayment = null;
    target.tv_p2p = null;
    target.tv_p2p_status = null;
    target.tv_p2p_card_no = null;
    target.rv_list = null;

    tvP2pView.setOnClickListener(null);
    tvP2pView = null;
  }
}
