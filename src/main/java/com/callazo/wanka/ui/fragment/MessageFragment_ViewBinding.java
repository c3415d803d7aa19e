/*
 * Assigns MessageFragment's RecyclerView, CommonRefreshLayout, two empty-message views and
 * NetErrorLinearLayout from its layout, with no click handling. Each lookup throws
 * IllegalStateException if its id is missing or the view is of a different class. unbind nulls the
 * same five fields and may be called only once.
 */
package com.callazo.wanka.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Requested only as a plain RecyclerView, so any subclass placed under this id also passes the
    // cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLlEmptyMes = Utils.findRequiredViewAsType(source, R.id.ll_empty_mes, "field 'mLlEmptyMes'", LinearLayout.class);
    target.mTvEmptyMes = Utils.findRequiredViewAsType(source, R.id.tv_empty_mes, "field 'mTvEmptyMes'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_network_error, "field 'errorLinearLayout'", NetErrorLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // The binder's own reference doubles as the bound flag: once the first call has nulled it, a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlEmptyMes = null;
    target.mTvEmptyMes = null;
    target.errorLinearLayout = null;
  }
}
