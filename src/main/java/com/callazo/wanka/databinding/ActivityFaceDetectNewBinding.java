/*
 * Holds typed references to the views of layout activity_face_detect_new under a RelativeLayout
 * root. bind resolves six children by ID in a fixed order and turns the included title view into a
 * TitleContentBinding. Only then does it call the private constructor. inflate feeds a freshly
 * inflated root into bind.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class ActivityFaceDetectNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btTryAgain;

  @NonNull
  public final TextView btUploadIdcard;

  @NonNull
  public final ImageView faceProgress;

  @NonNull
  public final RelativeLayout faceProgressRl;

  @NonNull
  public final LinearLayout llFaceFailed;

  /**
   * Holds the nested binding built from the view under R.id.title, so the title's own views are
   * reached through it.
   */
  @NonNull
  public final TitleContentBinding title;

  private ActivityFaceDetectNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btTryAgain, @NonNull TextView btUploadIdcard, @NonNull ImageView faceProgress,
      @NonNull RelativeLayout faceProgressRl, @NonNull LinearLayout llFaceFailed,
      @NonNull TitleContentBinding title) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.btUploadIdcard = btUploadIdcard;
    this.faceProgress = faceProgress;
    this.faceProgressRl = faceProgressRl;
    this.llFaceFailed = llFaceFailed;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than the parent, and attaching is
    // a separate step, so bind always receives the root. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_detect_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_try_again;
      Button btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.bt_upload_idcard;
      TextView btUploadIdcard = ViewBindings.findChildViewById(rootView, id);
      if (btUploadIdcard == null) {
        break missingId;
      }

      id = R.id.face_progress;
      ImageView faceProgress = ViewBindings.findChildViewById(rootView, id);
      if (faceProgress == null) {
        break missingId;
      }

      id = R.id.face_progress_rl;
      RelativeLayout faceProgressRl = ViewBindings.findChildViewById(rootView, id);
      if (faceProgressRl == null) {
        break missingId;
      }

      id = R.id.ll_face_failed;
      LinearLayout llFaceFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFaceFailed == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View, and the nested binding is built from it below. Only this null check
      // leads to the missingId path.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleContentBinding binding_title = TitleContentBinding.bind(title);

      // The cast assumes a RelativeLayout root and raises ClassCastException otherwise.
      return new ActivityFaceDetectNewBinding((RelativeLayout) rootView, btTryAgain, btUploadIdcard,
          faceProgress, faceProgressRl, llFaceFailed, binding_title);
    }
    // id holds the ID whose lookup broke out. For example, with face_progress missing, the message
    // gives face_progress's full resource name and the last three IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
