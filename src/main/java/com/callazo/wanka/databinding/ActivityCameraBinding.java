/*
 * Binds the activity_camera layout, whose root is a RelativeLayout. inflate builds the tree and
 * hands the root to bind. bind checks eight child views in a fixed order (two RotateTextViews for
 * cancel and title, five ImageViews and a SurfaceView preview) before calling the private
 * constructor. The root reaches the instance twice, as the private rootLayout returned by getRoot
 * and as the public rootView field, and both refer to the same object.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.RotateTextView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RotateTextView cameraCancel;

  @NonNull
  public final ImageView cameraChange;

  @NonNull
  public final ImageView cameraGuideOpposite;

  @NonNull
  public final ImageView cameraGuidePerson;

  @NonNull
  public final ImageView cameraGuideRight;

  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final ImageView cameraSubmit;

  @NonNull
  public final RotateTextView cameraTitle;

  /**
   * Same object as rootLayout but public. It comes from the root cast in bind, not from a lookup
   * by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityCameraBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RotateTextView cameraCancel, @NonNull ImageView cameraChange,
      @NonNull ImageView cameraGuideOpposite, @NonNull ImageView cameraGuidePerson,
      @NonNull ImageView cameraGuideRight, @NonNull SurfaceView cameraPreview,
      @NonNull ImageView cameraSubmit, @NonNull RotateTextView cameraTitle,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.cameraCancel = cameraCancel;
    this.cameraChange = cameraChange;
    this.cameraGuideOpposite = cameraGuideOpposite;
    this.cameraGuidePerson = cameraGuidePerson;
    this.cameraGuideRight = cameraGuideRight;
    this.cameraPreview = cameraPreview;
    this.cameraSubmit = cameraSubmit;
    this.cameraTitle = cameraTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. The optional parent still
    // shapes layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Each step stores id before searching, so a missing view ends the block with id naming it.
      // If camera_change and camera_title are both absent, the error names camera_change because
      // it is checked first.
      id = R.id.camera_cancel;
      RotateTextView cameraCancel = ViewBindings.findChildViewById(rootView, id);
      if (cameraCancel == null) {
        break missingId;
      }

      id = R.id.camera_change;
      ImageView cameraChange = ViewBindings.findChildViewById(rootView, id);
      if (cameraChange == null) {
        break missingId;
      }

      id = R.id.camera_guide_opposite;
      ImageView cameraGuideOpposite = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuideOpposite == null) {
        break missingId;
      }

      id = R.id.camera_guide_person;
      ImageView cameraGuidePerson = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuidePerson == null) {
        break missingId;
      }

      id = R.id.camera_guide_right;
      ImageView cameraGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuideRight == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_submit;
      ImageView cameraSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cameraSubmit == null) {
        break missingId;
      }

      id = R.id.camera_title;
      RotateTextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      // The root is not looked up by id, so it needs no null check. The cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // The first and last arguments are the same root and fill both rootLayout and rootView.
      return new ActivityCameraBinding((RelativeLayout) rootView, cameraCancel, cameraChange,
          cameraGuideOpposite, cameraGuidePerson, cameraGuideRight, cameraPreview, cameraSubmit,
          cameraTitle, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
