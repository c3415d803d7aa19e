/*
 * Holds typed references to the views of layout activity_face_detect, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which resolves eleven children by ID in
 * declaration order and wraps the included title view in its own TitleContentBinding. Only after
 * all lookups succeed does bind pass everything to the private constructor. Callers reach the
 * title's inner views through the nested binding held in title, while titleBar stays an untyped
 * View.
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

public final class ActivityFaceDetectBinding implements ViewBinding {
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
  public final Button faceStart;

  @NonNull
  public final TextView faceUserIdcard;

  @NonNull
  public final TextView faceUserName;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llFaceFailed;

  /**
   * Holds the nested binding for the view found under R.id.title, not the View itself; bind
   * creates it from that view.
   */
  @NonNull
  public final TitleContentBinding title;

  /**
   * Typed as plain View, so callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View titleBar;

  private ActivityFaceDetectBinding(@NonNull RelativeLayout rootView, @NonNull Button btTryAgain,
      @NonNull TextView btUploadIdcard, @NonNull ImageView faceProgress,
      @NonNull RelativeLayout faceProgressRl, @NonNull Button faceStart,
      @NonNull TextView faceUserIdcard, @NonNull TextView faceUserName,
      @NonNull LinearLayout llFace, @NonNull LinearLayout llFaceFailed,
      @NonNull TitleContentBinding title, @NonNull View titleBar) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.btUploadIdcard = btUploadIdcard;
    this.faceProgress = faceProgress;
    this.faceProgressRl = faceProgressRl;
    this.faceStart = faceStart;
    this.faceUserIdcard = faceUserIdcard;
    this.faceUserName = faceUserName;
    this.llFace = llFace;
    this.llFaceFailed = llFaceFailed;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout root instead of the parent. A
    // requested attach happens next and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_face_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectBinding bind(@NonNull View rootView) {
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

      id = R.id.face_start;
      Button faceStart = ViewBindings.findChildViewById(rootView, id);
      if (faceStart == null) {
        break missingId;
      }

      id = R.id.face_user_idcard;
      TextView faceUserIdcard = ViewBindings.findChildViewById(rootView, id);
      if (faceUserIdcard == null) {
        break missingId;
      }

      id = R.id.face_user_name;
      TextView faceUserName = ViewBindings.findChildViewById(rootView, id);
      if (faceUserName == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_face_failed;
      LinearLayout llFaceFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFaceFailed == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and handed as the root to TitleContentBinding.bind on the next line.
      // Only this outer null check leads to the missingId path.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs before title_bar is looked up, so the nested binding is built even when that
      // later lookup then fails.
      TitleContentBinding binding_title = TitleContentBinding.bind(title);

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root type raises ClassCastException.
      return new ActivityFaceDetectBinding((RelativeLayout) rootView, btTryAgain, btUploadIdcard,
          faceProgress, faceProgressRl, faceStart, faceUserIdcard, faceUserName, llFace,
          llFaceFailed, binding_title, titleBar);
    }
    // id names whichever lookup broke out of the block. With face_start absent, face_user_idcard
    // and the later IDs are never searched, and the message shows face_start's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
