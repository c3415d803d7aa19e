/*
 * Binds the camera screen: root layout, SurfaceView preview, three guide images, rotated title,
 * cancel and submit controls and the camera-switch image. Only cancel and submit get listeners,
 * both calling the activity's onClick; the switch image is bound as a field only, so no tap
 * handling for it is set up in this binding. Construction runs on the main thread and throws if
 * any of the nine ids is missing or of the wrong class. unbind nulls all nine fields, detaches
 * both listeners and may be called only once.
 */
package com.callazo.wanka.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.RotateTextView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Held separately from target.cameraCancel because unbind nulls the activity's field before it
   * detaches this listener.
   */
  private View cameraCancelView;

  private View cameraSubmitView;

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraView'", SurfaceView.class);
    target.cameraOpposite = Utils.findRequiredViewAsType(source, R.id.camera_guide_opposite, "field 'cameraOpposite'", ImageView.class);
    target.cameraRight = Utils.findRequiredViewAsType(source, R.id.camera_guide_right, "field 'cameraRight'", ImageView.class);
    target.cameraPerson = Utils.findRequiredViewAsType(source, R.id.camera_guide_person, "field 'cameraPerson'", ImageView.class);
    target.cameraTitle = Utils.findRequiredViewAsType(source, R.id.camera_title, "field 'cameraTitle'", RotateTextView.class);
    // The description string names both the field and the method, so the exception thrown for a
    // missing view says what depended on it.
    View cameraCancelView = Utils.findRequiredView(source, R.id.camera_cancel, "field 'cameraCancel' and method 'onClick'");

    target.cameraCancel = Utils.castView(cameraCancelView, R.id.camera_cancel, "field 'cameraCancel'", RotateTextView.class);
    this.cameraCancelView = cameraCancelView;
    cameraCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View cameraSubmitView = Utils.findRequiredView(source, R.id.camera_submit, "field 'cameraSubmit' and method 'onClick'");

    target.cameraSubmit = Utils.castView(cameraSubmitView, R.id.camera_submit, "field 'cameraSubmit'", ImageView.class);
    this.cameraSubmitView = cameraSubmitView;
    cameraSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.cameraChange = Utils.findRequiredViewAsType(source, R.id.camera_change, "field 'cameraChange'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.cameraView = null;
    target.cameraOpposite = null;
    target.cameraRight = null;
    target.cameraPerson = null;
    target.cameraTitle = null;
    target.cameraCancel = null;
    target.cameraSubmit = null;
    target.cameraChange = null;

    // Removing the listener releases the anonymous class's captured reference to the activity, so
    // the view no longer keeps it reachable.
    cameraCancelView.setOnClickListener(null);
    cameraCancelView = null;
    cameraSubmitView.setOnClickListener(null);
    cameraSubmitView = null;
  }
}
