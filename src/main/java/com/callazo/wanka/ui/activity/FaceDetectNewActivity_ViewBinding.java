/*
 * Binds the face-detection screen's progress layout, progress image and failure layout. It
 * attaches onClick2 listeners to the try-again and upload views without keeping them as activity
 * fields. A subclass binding can call this constructor first and add its own fields on the same
 * layout. Every id is required, so the layout must contain all five, and unbind, run once, nulls
 * the three fields and detaches both listeners.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class FaceDetectNewActivity_ViewBinding implements Unbinder {
  private FaceDetectNewActivity target;

  private View tryAgainView;

  private View uploadIdcardView;

  @UiThread
  public FaceDetectNewActivity_ViewBinding(final FaceDetectNewActivity target, View source) {
    this.target = target;

    target.faceProgressRl = Utils.findRequiredViewAsType(source, R.id.face_progress_rl, "field 'faceProgressRl'", RelativeLayout.class);
    target.faceProgress = Utils.findRequiredViewAsType(source, R.id.face_progress, "field 'faceProgress'", ImageView.class);
    target.llFaceFailed = Utils.findRequiredViewAsType(source, R.id.ll_face_failed, "field 'llFaceFailed'", LinearLayout.class);
    // The description names only the method because this view is used for its click, not stored in
    // the activity.
    View tryAgainView = Utils.findRequiredView(source, R.id.bt_try_again, "method 'onClick2'");

    this.tryAgainView = tryAgainView;
    tryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick2(view);
      }
    });
    View uploadIdcardView = Utils.findRequiredView(source, R.id.bt_upload_idcard, "method 'onClick2'");

    this.uploadIdcardView = uploadIdcardView;
    uploadIdcardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick2(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectNewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.faceProgressRl = null;
    target.faceProgress = null;
    target.llFaceFailed = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    uploadIdcardView.setOnClickListener(null);
    uploadIdcardView = null;
  }
}
