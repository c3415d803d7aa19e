/*
 * Binds the notice layout, whose root is the app's HomeHeadNewsLinearLayout, together with its one
 * required child, a MarqueeView. inflate creates the tree from R.layout.home_notice_layout and
 * passes it to bind. bind casts the root into llBroadcas and looks up mv_notice, throwing a
 * NullPointerException if that view is missing.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.HomeHeadNewsLinearLayout;
import com.callazo.wanka.ui.widget.MarqueeView;

public final class HomeNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final HomeHeadNewsLinearLayout rootView;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final HomeHeadNewsLinearLayout llBroadcas;

  @NonNull
  public final MarqueeView mvNotice;

  private HomeNoticeLayoutBinding(@NonNull HomeHeadNewsLinearLayout rootView,
      @NonNull HomeHeadNewsLinearLayout llBroadcas, @NonNull MarqueeView mvNotice) {
    this.rootView = rootView;
    this.llBroadcas = llBroadcas;
    this.mvNotice = mvNotice;
  }

  @Override
  @NonNull
  public HomeHeadNewsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent supplying layout params; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.home_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoticeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      HomeHeadNewsLinearLayout llBroadcas = (HomeHeadNewsLinearLayout) rootView;

      // This is the only lookup, so id holds R.id.mv_notice whenever the block is left early.
      id = R.id.mv_notice;
      MarqueeView mvNotice = ViewBindings.findChildViewById(rootView, id);
      if (mvNotice == null) {
        break missingId;
      }

      return new HomeNoticeLayoutBinding((HomeHeadNewsLinearLayout) rootView, llBroadcas, mvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
