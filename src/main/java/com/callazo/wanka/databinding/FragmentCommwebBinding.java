/*
 * Gives typed access to the fragment_commweb layout, a RelativeLayout root with twenty-one
 * required descendants. They include a WankaWebView, a ProgressBar, several image, text, button
 * and container views, and two included sub-layouts wrapped by their own binding classes. inflate
 * creates the tree and passes the root to bind. bind looks the views up one by one in field-name
 * order and either returns a fully populated holder or throws, naming the first id it could not
 * find. The fields are final, so they keep pointing at the views found when bind ran.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.WankaWebView;

public final class FragmentCommwebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alTopTitle;

  @NonNull
  public final Button btAgreement;

  @NonNull
  public final Button btDisagree;

  /**
   * Holder for the included commercial_layout sub-layout, built by CommercialDialogBinding.bind
   * from the view found under that id.
   */
  @NonNull
  public final CommercialDialogBinding commercialLayout;

  /**
   * Holder for the included error_layout sub-layout, built by WebErrorBinding.bind from the view
   * found under that id.
   */
  @NonNull
  public final WebErrorBinding errorLayout;

  /**
   * Found under find_web and typed as the app's WankaWebView, so a different view class under that
   * id fails with a ClassCastException during bind.
   */
  @NonNull
  public final WankaWebView findWeb;

  @NonNull
  public final ImageView ivTopCenter;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopLeftClose;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llRightActionMenu;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRightBtnLayout;

  @NonNull
  public final RelativeLayout rlTopLeft;

  @NonNull
  public final RelativeLayout rlTopLeftClose;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopLeftClose;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private FragmentCommwebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alTopTitle, @NonNull Button btAgreement, @NonNull Button btDisagree,
      @NonNull CommercialDialogBinding commercialLayout, @NonNull WebErrorBinding errorLayout,
      @NonNull WankaWebView findWeb, @NonNull ImageView ivTopCenter, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopLeftClose, @NonNull ImageView ivTopRight,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llRightActionMenu,
      @NonNull LinearLayout llTopTitle, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRightBtnLayout, @NonNull RelativeLayout rlTopLeft,
      @NonNull RelativeLayout rlTopLeftClose, @NonNull TextView tvTopCenter,
      @NonNull TextView tvTopLeft, @NonNull TextView tvTopLeftClose, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.alTopTitle = alTopTitle;
    this.btAgreement = btAgreement;
    this.btDisagree = btDisagree;
    this.commercialLayout = commercialLayout;
    this.errorLayout = errorLayout;
    this.findWeb = findWeb;
    this.ivTopCenter = ivTopCenter;
    this.ivTopLeft = ivTopLeft;
    this.ivTopLeftClose = ivTopLeftClose;
    this.ivTopRight = ivTopRight;
    this.llAgreement = llAgreement;
    this.llRightActionMenu = llRightActionMenu;
    this.llTopTitle = llTopTitle;
    this.progressBar = progressBar;
    this.rlRightBtnLayout = rlRightBtnLayout;
    this.rlTopLeft = rlTopLeft;
    this.rlTopLeftClose = rlTopLeftClose;
    this.tvTopCenter = tvTopCenter;
    this.tvTopLeft = tvTopLeft;
    this.tvTopLeftClose = tvTopLeftClose;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get layout parameters from it without
    // being added yet.
    View root = inflater.inflate(R.layout.fragment_commweb, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommwebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; the first null leaves the labelled block with
      // id still naming that view.
      id = R.id.al_top_title;
      RelativeLayout alTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTopTitle == null) {
        break missingId;
      }

      id = R.id.bt_agreement;
      Button btAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btAgreement == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      Button btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.commercial_layout;
      // Fetched as a plain View and wrapped on the next step; the nested bind runs before any
      // later id in this block is checked.
      View commercialLayout = ViewBindings.findChildViewById(rootView, id);
      if (commercialLayout == null) {
        break missingId;
      }
      CommercialDialogBinding binding_commercialLayout = CommercialDialogBinding.bind(commercialLayout);

      id = R.id.error_layout;
      // Same pattern as the commercial layout: WebErrorBinding.bind runs on the found view before
      // the web view lookup.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      WebErrorBinding binding_errorLayout = WebErrorBinding.bind(errorLayout);

      id = R.id.find_web;
      // The variable's type drives the lookup's cast, so this is where a wrong view class under
      // find_web would surface.
      WankaWebView findWeb = ViewBindings.findChildViewById(rootView, id);
      if (findWeb == null) {
        break missingId;
      }

      id = R.id.iv_top_center;
      ImageView ivTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCenter == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_left_close;
      ImageView ivTopLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftClose == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_right_action_menu;
      LinearLayout llRightActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (llRightActionMenu == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      // This resource id is camelCase (progressBar), unlike the snake_case ids around it, so
      // layout edits must keep that exact spelling.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_right_btn_layout;
      RelativeLayout rlRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBtnLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_left;
      RelativeLayout rlTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLeft == null) {
        break missingId;
      }

      id = R.id.rl_top_left_close;
      RelativeLayout rlTopLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLeftClose == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_left_close;
      TextView tvTopLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftClose == null) {
        break missingId;
      }

      // Last lookup: getting past it means all twenty-one views were found and the holder can be
      // built.
      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top element. The argument order must match the
      // private constructor exactly, because neighbours share types (for example ivTopLeft and
      // ivTopLeftClose are both ImageView) and a swap would still compile.
      return new FragmentCommwebBinding((RelativeLayout) rootView, alTopTitle, btAgreement,
          btDisagree, binding_commercialLayout, binding_errorLayout, findWeb, ivTopCenter, ivTopLeft,
          ivTopLeftClose, ivTopRight, llAgreement, llRightActionMenu, llTopTitle, progressBar,
          rlRightBtnLayout, rlTopLeft, rlTopLeftClose, tvTopCenter, tvTopLeft, tvTopLeftClose,
          tvTopRight);
    }
    // Example: if only tv_top_right were absent, every earlier lookup succeeds, id ends as
    // R.id.tv_top_right, and the message ends with id/tv_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
