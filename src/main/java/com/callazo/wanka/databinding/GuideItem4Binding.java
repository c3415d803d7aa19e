/*
 * Binds the guide_item_4 layout, a RelativeLayout root holding one required button, guideBtn4. An
 * instance comes from inflate or from bind on an existing view, and getRoot returns the root view.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class GuideItem4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button guideBtn4;

  private GuideItem4Binding(@NonNull RelativeLayout rootView, @NonNull Button guideBtn4) {
    this.rootView = rootView;
    this.guideBtn4 = guideBtn4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent afterwards, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.guide_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItem4Binding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block means guide_btn_4 was not found
    // under rootView. The cast on success requires the root to be a RelativeLayout.
    missingId: {
      id = R.id.guide_btn_4;
      Button guideBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn4 == null) {
        break missingId;
      }

      return new GuideItem4Binding((RelativeLayout) rootView, guideBtn4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
