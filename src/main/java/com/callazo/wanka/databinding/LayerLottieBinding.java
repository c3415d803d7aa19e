/*
 * Binds the layer_lottie layout, whose root is a RelativeLayout holding a Button, a LinearLayout
 * and a TextView. inflate builds the tree without attaching it through the inflater, then calls
 * bind. bind resolves the three children by id in order and throws, naming the first id absent, if
 * any is missing.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class LayerLottieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuideOk;

  @NonNull
  public final LinearLayout llGesture;

  @NonNull
  public final TextView tvGuideText;

  private LayerLottieBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGuideOk,
      @NonNull LinearLayout llGesture, @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.btnGuideOk = btnGuideOk;
    this.llGesture = llGesture;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams, while attachToRoot false keeps the
    // return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layer_lottie, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerLottieBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_guide_ok;
      Button btnGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideOk == null) {
        break missingId;
      }

      id = R.id.ll_gesture;
      LinearLayout llGesture = ViewBindings.findChildViewById(rootView, id);
      if (llGesture == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new LayerLottieBinding((RelativeLayout) rootView, btnGuideOk, llGesture, tvGuideText);
    }
    // For example, when only tv_guide_text is absent, id holds R.id.tv_guide_text and the message
    // ends in :id/tv_guide_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
