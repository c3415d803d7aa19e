/*
 * Binds ContractActivity's single ListView from the contract_list id and nulls it on unbind.
 * Unbinding a second time throws, because the first call already dropped the target.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    // Fails at once if contract_list is missing or is not a ListView.
    target.contractList = Utils.findRequiredViewAsType(source, R.id.contract_list, "field 'contractList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractList = null;
  }
}
