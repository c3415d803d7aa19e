/*
 * Binds the activity_binding_success layout. inflate creates it and calls bind, which requires a
 * button, a title_layout area bound through TitleContentBinding, and a prompt TextView before
 * calling the private constructor.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityBindingSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindingSuccess;

  /**
   * Nested binding over the title_layout view; the title's own views are reached through it.
   */
  @NonNull
  public final TitleContentBinding titleLayout;

  @NonNull
  public final TextView tvBindingSuccessPrompt;

  private ActivityBindingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindingSuccess, @NonNull TitleContentBinding titleLayout,
      @NonNull TextView tvBindingSuccessPrompt) {
    this.rootView = rootView;
    this.btnBindingSuccess = btnBindingSuccess;
    this.titleLayout = titleLayout;
    this.tvBindingSuccessPrompt = tvBindingSuccessPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false. Attaching happens by hand so bind receives
    // the inflated root, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_binding_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingSuccessBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_binding_success;
      Button btnBindingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnBindingSuccess == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View since it is passed on to TitleContentBinding.bind rather than cast.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleContentBinding binding_titleLayout = TitleContentBinding.bind(titleLayout);

      id = R.id.tv_binding_success_prompt;
      TextView tvBindingSuccessPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingSuccessPrompt == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's outermost element is one; otherwise
      // this throws ClassCastException.
      return new ActivityBindingSuccessBinding((LinearLayout) rootView, btnBindingSuccess,
          binding_titleLayout, tvBindingSuccessPrompt);
    }
    // id is left at the lookup that broke out; for example, it is tv_binding_success_prompt when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
