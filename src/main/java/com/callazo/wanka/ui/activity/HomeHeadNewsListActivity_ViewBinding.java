/*
 * Looks up four views of HomeHeadNewsListActivity in an inflated root view and stores them in the
 * activity's fields: a list, a refresh layout, an empty-message layout and an error layout. unbind
 * later nulls the same fields so the activity stops holding the views.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;

public class HomeHeadNewsListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already released.
   */
  private HomeHeadNewsListActivity target;

  @UiThread
  public HomeHeadNewsListActivity_ViewBinding(HomeHeadNewsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLlEmptyMes = Utils.findRequiredViewAsType(source, R.id.ll_empty_messages, "field 'mLlEmptyMes'", LinearLayout.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.error_linearlayout, "field 'errorLinearLayout'", NetErrorLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadNewsListActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlEmptyMes = null;
    target.errorLinearLayout = null;
  }
}
