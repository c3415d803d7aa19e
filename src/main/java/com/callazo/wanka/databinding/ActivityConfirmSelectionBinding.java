/*
 * Exposes the views of R.layout.activity_confirm_selection as typed fields, with a nested binding
 * for the included title layout. inflate builds the tree and passes its root to bind. bind takes
 * the root as the page container, resolves each required child in order, and either constructs the
 * instance or throws naming the first absent id.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityConfirmSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view object as rootView: bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final ListView lvButtonList;

  /**
   * Nested binding for the included title layout, so its inner views are reached through this
   * object rather than as a single View.
   */
  @NonNull
  public final TitleContentBinding titleLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrompt;

  private ActivityConfirmSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPage, @NonNull ListView lvButtonList,
      @NonNull TitleContentBinding titleLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.llPage = llPage;
    this.lvButtonList = lvButtonList;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    // Attachment, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmSelectionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // by a cast instead of a lookup. That cast cannot break out of the block, but a
      // non-LinearLayout root throws ClassCastException here before any child is checked.
      LinearLayout llPage = (LinearLayout) rootView;

      id = R.id.lv_buttonList;
      ListView lvButtonList = ViewBindings.findChildViewById(rootView, id);
      if (lvButtonList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and then passed to
      // TitleContentBinding.bind. tv_confirm and tv_prompt are checked only after that call
      // returns.
      TitleContentBinding binding_titleLayout = TitleContentBinding.bind(titleLayout);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ActivityConfirmSelectionBinding((LinearLayout) rootView, llPage, lvButtonList,
          binding_titleLayout, tvConfirm, tvPrompt);
    }
    // Converts the failing id to its resource name for the message. For example, if only tv_prompt
    // is absent, the three earlier lookups succeed and the message names tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
