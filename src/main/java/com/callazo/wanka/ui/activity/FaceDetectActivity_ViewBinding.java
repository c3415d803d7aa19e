/*
 * Extends the FaceDetectNewActivity binding for the face-detection activity. The parent
 * constructor runs first and binds its progress views and the try-again and upload buttons. This
 * class then binds the user name, ID-card text, start button and face layout, and binds the two
 * buttons again as fields. Because setOnClickListener replaces rather than adds, the listeners set
 * here supersede the parent's on the same two views, and both call onClick2. unbind clears this
 * class's part and then delegates to the parent's.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callazo.wanka.R;

public class FaceDetectActivity_ViewBinding extends FaceDetectNewActivity_ViewBinding {
  /**
   * Separate from the parent's private target field; each level checks and clears its own, so both
   * must be cleared for full unbinding.
   */
  private FaceDetectActivity target;

  private View tryAgainView;

  private View uploadIdcardView;

  @UiThread
  public FaceDetectActivity_ViewBinding(final FaceDetectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.faceName = Utils.findRequiredViewAsType(source, R.id.face_user_name, "field 'faceName'", TextView.class);
    target.faceIdCard = Utils.findRequiredViewAsType(source, R.id.face_user_idcard, "field 'faceIdCard'", TextView.class);
    target.faceStart = Utils.findRequiredViewAsType(source, R.id.face_start, "field 'faceStart'", Button.class);
    target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
    View tryAgainView = Utils.findRequiredView(source, R.id.bt_try_again, "field 'bt_try_again' and method 'onClick2'");

    target.bt_try_again = Utils.castView(tryAgainView, R.id.bt_try_again, "field 'bt_try_again'", Button.class);
    this.tryAgainView = tryAgainView;
    tryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick2(view);
      }
    });
    View uploadIdcardView = Utils.findRequiredView(source, R.id.bt_upload_idcard, "field 'bt_upload_idcard' and method 'onClick2'");

    target.bt_upload_idcard = Utils.castView(uploadIdcardView, R.id.bt_upload_idcard, "field 'bt_upload_idcard'", TextView.class);
    this.uploadIdcardView = uploadIdcardView;
    uploadIdcardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick2(view);
      }
    });
  }

  @Override
  public void unbind() {
    FaceDetectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.faceName = null;
    target.faceIdCard = null;
    target.faceStart = null;
    target.ll_face = null;
    target.bt_try_again = null;
    target.bt_upload_idcard = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    uploadIdcardView.setOnClickListener(null);
    uploadIdcardView = null;

    // Must run last and exactly once: it clears the parent's fields and listeners and would throw
    // if the parent's target were already null.
    super.unbind();
  }
}
