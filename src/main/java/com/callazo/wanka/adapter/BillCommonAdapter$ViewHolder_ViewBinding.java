/*
 * Wires each view field of a BillCommonAdapter.ViewHolder to the view with the matching id under
 * the row's root view, and clears those fields again in unbind. ButterKnife.bind in the holder's
 * constructor creates this binder, so every field is set before onBindViewHolder touches it.
 * Unbind may run only once.
 */
package com.callazo.wanka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class BillCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private BillCommonAdapter.ViewHolder target;

  @UiThread
  public BillCommonAdapter$ViewHolder_ViewBinding(BillCommonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the result to the given widget
    // class. If the id is missing or the view's class differs, findRequiredViewAsType throws an
    // exception naming the field, so a layout edit that drops or retypes a view fails when the row
    // is created.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_special_txt = Utils.findRequiredViewAsType(source, R.id.tv_special_txt, "field 'tv_special_txt'", TextView.class);
    target.tv_payment_deal_txt = Utils.findRequiredViewAsType(source, R.id.tv_payment_deal_txt, "field 'tv_payment_deal_txt'", TextView.class);
    target.tv_order_amt = Utils.findRequiredViewAsType(source, R.id.tv_order_amt, "field 'tv_order_amt'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_deal_txt = Utils.findRequiredViewAsType(source, R.id.tv_deal_txt, "field 'tv_deal_txt'", TextView.class);
    // divide_line is taken as a plain View, so no cast happens.
    target.divide_line = Utils.findRequiredView(source, R.id.divide_line, "field 'divide_line'");
    target.img_diamond = Utils.findRequiredViewAsType(source, R.id.img_diamond, "field 'img_diamond'", ImageView.class);
    target.al_stage = Utils.findRequiredViewAsType(source, R.id.al_stage, "field 'al_stage'", LinearLayout.class);
    target.tv_master_amt = Utils.findRequiredViewAsType(source, R.id.tv_master_amt, "field 'tv_master_amt'", TextView.class);
    target.tv_slave_amt = Utils.findRequiredViewAsType(source, R.id.tv_slave_amt, "field 'tv_slave_amt'", TextView.class);
    target.img_overtime_pay = Utils.findRequiredViewAsType(source, R.id.img_overtime_pay, "field 'img_overtime_pay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCommonAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released along with the holder.
    target.tv_product_name = null;
    target.tv_order_time = null;
    target.tv_special_txt = null;
    target.tv_payment_deal_txt = null;
    target.tv_order_amt = null;
    target.tv_period = null;
    target.tv_deal_txt = null;
    target.divide_line = null;
    target.img_diamond = null;
    target.al_stage = null;
    target.tv_master_amt = null;
    target.tv_slave_amt = null;
    target.img_overtime_pay = null;
  }
}
