/*
 * Runs a full-screen camera capture. A SurfaceView callback opens a camera when the preview
 * surface appears. Autofocus then applies picture settings and marks the preview ready, and the
 * submit button takes one JPEG that is written to a fixed file before the activity returns
 * RESULT_OK. The "type" intent extra picks which guide overlay is shown and whether a front camera
 * is preferred. The camera field is shared by the surface callback, the lifecycle methods,
 * switchCamera and the click handler; onPause releases it and surface recreation reopens it.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseViewActivity;
import com.callazo.wanka.databinding.ActivityCameraBinding;
import com.callazo.wanka.utils.FileUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraActivity extends BaseViewActivity<ActivityCameraBinding> implements View.OnClickListener {
    private SurfaceHolder surfaceHolder;
    Camera camera;
    /**
     * Holds the raw bytes of the last captured picture; set in MyPictureCallback just before they
     * are saved.
     */
    byte[] pictureData = null;
    /**
     * Set to 0 after a front camera is opened and to 1 after the default camera is opened. Since
     * CAMERA_FACING_FRONT is 1, switchCamera treats 1 as "open a front camera next" and 0 as "open
     * a back camera next". configureAndStartPreview skips picture settings when it is 0.
     */
    private int cameraFacing;
    /**
     * Set before every finish() call and on back press, so onPause and onResume leave the views
     * alone while the activity is closing.
     */
    private boolean finishing;
    /**
     * Becomes true only after configureAndStartPreview restarts the preview; onClick refuses to
     * take a picture until then.
     */
    private boolean previewReady;
    /**
     * True only for type "J1205"; makes surfaceCreated open a front camera when one exists.
     */
    private boolean holdingPerson;
    /**
     * One shared instance, so onResume registers the same callback object that initParams added.
     */
    private final SurfaceCallback surfaceCallback = new SurfaceCallback();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switchCamera();
        }
    };

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Each size change starts an autofocus pass, whose callback applies picture parameters
            // and sets previewReady.
            autoFocus();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            try {
                // The camera == null check keeps only the first front camera found; if none
                // exists, the default camera is opened instead and cameraFacing is set to 1.
                if (holdingPerson) {
                    for (int i = 0; i < numberOfCameras; i++) {
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            if (camera == null) {
                                camera = Camera.open(i);
                                cameraFacing = 0;
                            }
                        }
                    }
                    if (camera == null) {
                        camera = Camera.open();
                        cameraFacing = 1;
                    }
                }else{
                    if (camera == null) {
                        camera = Camera.open();
                        cameraFacing = 1;
                    }
                }
                // Any failure in this block, including Camera.open throwing when the device is
                // busy or permission is denied, shows a toast and closes the activity.
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(getDisplayRotationDegrees(CameraActivity.this));
                camera.startPreview();
            } catch (Exception e) {
                Toast.makeText(CameraActivity.this, "相机打开异常，请重新尝试", Toast.LENGTH_SHORT).show();
                finishing = true;
                finish();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Released whenever the surface goes away and set to null, so onResume and the next
            // surfaceCreated know to open a new one.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    private void autoFocus() {
        // A null camera here means surfaceCreated did not open one, so the activity closes instead
        // of waiting.
        if(camera==null){
            Toast.makeText(this, "请您打开拍照权限！", Toast.LENGTH_SHORT).show();
            finishing=true;
            finish();
        }else {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // For a back camera, a failed focus leaves the parameters unapplied and
                        // previewReady false until a later size change or switch runs autofocus
                        // again. A front camera goes ahead even when focus fails.
                        if (success) {
                            configureAndStartPreview();
                            camera.cancelAutoFocus();
                        } else {
                            if (cameraFacing == 0) {
                                configureAndStartPreview();
                                camera.cancelAutoFocus();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "相机打开异常，请重新尝试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps the display rotation to the degrees passed to the camera: natural orientation gives 90,
     * 90 gives 0, 180 gives 270 and 270 gives 180. Any unlisted value keeps the starting 90.
     */
    public static int getDisplayRotationDegrees(Activity activity) {
        int degrees = 90;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 90;
                break;

            case Surface.ROTATION_90:
                degrees = 0;
                break;

            case Surface.ROTATION_180:
                degrees = 270;
                break;

            case Surface.ROTATION_270:
                degrees = 180;
                break;
        }
        return degrees;
    }

    private void configureAndStartPreview() {
        // A front camera only restarts preview with the parameters it already has; picture format,
        // size and quality are set only for the default camera.
        if(cameraFacing==0){
            camera.startPreview();
            camera.cancelAutoFocus();
            previewReady=true;
        }else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            // Picks the middle entry of the supported picture sizes. With 5 sizes, half is 2 and
            // sizes.get(2) is used. With a single size, half is 0, so the code falls through to
            // get(0), which is that same size.
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            Camera.Size myPreviewSize;
            //选用中间档的拍照尺寸
            if (sizes != null && sizes.size() > 0) {
                int half = sizes.size() / 2;
                if (half != 0) {
                    myPreviewSize = sizes.get(sizes.size() / 2);
                } else {
                    myPreviewSize = null;
                }
            } else {
                myPreviewSize = null;
            }
            if (myPreviewSize != null) {
                parameters.setPictureSize(myPreviewSize.width, myPreviewSize.height);
            } else {
                parameters.setPictureSize(parameters.getSupportedPictureSizes().get(0).width, parameters.getSupportedPictureSizes().get(0).height);
            }
            // Quality 80 applies to the JPEG produced by takePicture; applyOrientation then adds
            // the rotation before all settings are sent in one setParameters call.
            parameters.setJpegQuality(80);
            applyOrientation(parameters, camera);

            try {
                // If the device rejects any parameter, setParameters throws and the activity
                // closes with a toast.
                camera.setParameters(parameters);
                camera.startPreview();
                camera.cancelAutoFocus();
                previewReady=true;
            } catch (Exception e) {
                Toast.makeText(this, "相机初始化异常，请稍后重试", Toast.LENGTH_SHORT).show();
                finishing = true;
                finish();
            }
        }
    }


    /**
     * Decodes the captured JPEG into a Bitmap and re-encodes it at quality 100 into
     * images/authImage.jpg under the app directory. It then hands that path to
     * FileUtil.compressImage with 960 and 1600. Each capture overwrites the same file, and an
     * IOException is rethrown so MyPictureCallback can restore the preview.
     */
    private void savePhoto(byte[] data) throws IOException {
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        String path1 = FileUtil.getAppDirPath(this) + File.separator + "images";
        File file = new File(path1 + File.separator + "authImage.jpg");//将要保存图片的路径
        // mkdirs creates any missing parent folders; createNewFile is skipped when the file
        // exists, and the output stream below truncates it anyway.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (!file.exists()) {
            file.createNewFile();
        }
        try (FileOutputStream bos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败，请重试", Toast.LENGTH_SHORT).show();
            throw e;
        }
        FileUtil.compressImage(path1 + File.separator + "authImage.jpg", this, 960f, 1600f);
    }

    private void applyOrientation(Camera.Parameters parameters, Camera camera) {
        // Build.VERSION.SDK is the API level as a string. From level 8 the display orientation is
        // set through reflection; below it only the picture rotation parameter is set.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            setDisplayOrientationCompat(camera, getDisplayRotationDegrees(this));
        } else {
            parameters.setRotation(getDisplayRotationDegrees(this));
        }
    }

    private void setDisplayOrientationCompat(Camera camera, int orientationDegree) {
        try {
            // Looked up by name, so a missing method ends in the catch below with a toast rather
            // than a crash.
            Method setDisplayOrientationMethod = camera.getClass().getMethod("setDisplayOrientation", int.class);
            if (setDisplayOrientationMethod != null) {
                setDisplayOrientationMethod.invoke(camera, orientationDegree);
            }
        } catch (Exception e) {
            Toast.makeText(this, "相机转动故障，请检查后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when takePicture delivers the JPEG bytes. On success it stops preview, returns
     * RESULT_OK and closes; the result intent carries no data, and the image exists only in the
     * saved file.
     */
    private final class MyPictureCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, final Camera camera) {
            try {
                pictureData = data;
                savePhoto(data);
                camera.stopPreview();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finishing = true;
                finish();
            } catch (Exception e) {
                // The preview is restarted and the submit button, disabled in onClick, is enabled
                // again so the user can retry.
                Toast.makeText(CameraActivity.this, "照片保存失败，请重试", Toast.LENGTH_SHORT).show();
                camera.startPreview();
                getBinding().cameraSubmit.setEnabled(true);
            }
        }
    }

    /**
     * Sets holdingPerson and chooses which guide overlay is visible. "J1201" shows
     * cameraGuideRight, "J1202" shows cameraGuideOpposite, and the other cases hide all guides and
     * make the preview background transparent. A null type makes the string switch throw
     * NullPointerException, so the extra must be present.
     */
    private void applyGuideForType(String type) {
        switch (type) {
            case "J1201":
                holdingPerson = false;
                getBinding().cameraTitle.setText("请将身份证正面对齐边框处，避免晃动");
                getBinding().cameraGuideOpposite.setVisibility(View.GONE);
                getBinding().cameraGuideRight.setVisibility(View.VISIBLE);
                getBinding().cameraGuidePerson.setVisibility(View.GONE);
                break;
            case "J1202":
                holdingPerson = false;
                getBinding().cameraTitle.setText("请将身份证反面对齐边框处，避免晃动");
                getBinding().cameraGuideOpposite.setVisibility(View.VISIBLE);
                getBinding().cameraGuideRight.setVisibility(View.GONE);
                getBinding().cameraGuidePerson.setVisibility(View.GONE);
                break;
            case "J1205":
                holdingPerson = true;
                getBinding().cameraTitle.setText("请本人手持身份证拍摄，保证身份证上信息清晰");
                getBinding().cameraGuideOpposite.setVisibility(View.GONE);
                getBinding().cameraGuideRight.setVisibility(View.GONE);
                getBinding().cameraGuidePerson.setVisibility(View.GONE);
                getBinding().cameraPreview.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                break;
            case "J1210":
                holdingPerson = false;
                getBinding().cameraTitle.setText("");
                getBinding().cameraGuideOpposite.setVisibility(View.GONE);
                getBinding().cameraGuideRight.setVisibility(View.GONE);
                getBinding().cameraGuidePerson.setVisibility(View.GONE);
                getBinding().cameraPreview.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                break;
            default:
                holdingPerson = false;
                getBinding().cameraTitle.setText("");
                getBinding().cameraGuideOpposite.setVisibility(View.GONE);
                getBinding().cameraGuideRight.setVisibility(View.GONE);
                getBinding().cameraGuidePerson.setVisibility(View.GONE);
                getBinding().cameraPreview.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                break;
        }
    }

    /**
     * Toggles between front and back cameras. On the first camera index whose facing is the one
     * wanted, the current camera is stopped and released, and then the other is opened.
     * cameraFacing 1 leads to a front camera and sets 0; cameraFacing 0 leads to a back camera and
     * sets 1. If no match is found, the current camera stays. The trailing autoFocus call
     * reapplies parameters and sets previewReady for whichever camera is open.
     */
    public void switchCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if(cameraFacing==Camera.CameraInfo.CAMERA_FACING_FRONT){
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera.stopPreview();
                    camera.cancelAutoFocus();
                    camera.release();
                    camera=null;
                    camera = Camera.open(i);
                    try {
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.setDisplayOrientation(getDisplayRotationDegrees(this));
                    } catch (IOException e) {
                        Toast.makeText(this, "相机打开异常，请重新尝试", Toast.LENGTH_SHORT).show();
                    }
                    camera.startPreview();
                    cameraFacing = 0;
                    break;
                }
            }else {
                // When onPause has already released the camera, this check opens nothing, and the
                // trailing autoFocus sees null and closes the activity.
                if ((camera!=null)&&(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)) {
                    camera.stopPreview();
                    camera.cancelAutoFocus();
                    camera.release();
                    camera=null;
                    camera = Camera.open(i);
                    try {
                        camera.setPreviewDisplay(surfaceHolder);
                        camera.setDisplayOrientation(getDisplayRotationDegrees(this));
                    } catch (IOException e) {
                        Toast.makeText(this, "相机打开异常，请重新尝试", Toast.LENGTH_SHORT).show();
                    }
                    camera.startPreview();
                    cameraFacing =1;
                    break;
                }
            }
        } autoFocus();
    }

    @NonNull
    @Override
    protected ActivityCameraBinding getViewBinding() {
        return ActivityCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initParams() {
        // The guide is applied before the holder callback is added, so holdingPerson is already
        // set when surfaceCreated runs.
        String type = getIntent().getStringExtra("type");
        applyGuideForType(type);

        // SURFACE_TYPE_PUSH_BUFFERS is needed by camera preview on old API levels and ignored on
        // newer ones. The fixed size 176x144 sets the surface buffer size, while the view still
        // fills its layout.
        getBinding().cameraPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置分辨率
        getBinding().cameraPreview.getHolder().setFixedSize(176, 144);
        getBinding().cameraPreview.getHolder().setKeepScreenOn(true);
        getBinding().cameraPreview.getHolder().addCallback(surfaceCallback);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPause runs after this method returns, so it still sees the flag even though super
        // already requested the finish.
        finishing = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_submit:
                if(previewReady){
                    // Disabled before takePicture so a second tap cannot start another capture;
                    // MyPictureCallback re-enables it only on failure.
                    getBinding().cameraSubmit.setEnabled(false);
                    camera.takePicture(null, null, new MyPictureCallback());
                }else {
                    Toast.makeText(this, "相机初始化中，请稍后", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.camera_cancel:
                finishing = true;
                finish();
                break;
            case R.id.camera_change:
                switchCamera();
                break;
        }
        // Reports the click to the analytics SDK after every branch, including ids not handled
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onPause() {
        // When the activity is only being paused, hiding the SurfaceView destroys its surface.
        // onResume shows it again, which creates a new surface and lets surfaceCreated reopen the
        // camera.
        if (!finishing) {
            getBinding().rootView.setVisibility(View.GONE);
            getBinding().cameraPreview.setVisibility(View.GONE);
        }
        // Released here as well as in surfaceDestroyed; the null check makes whichever runs second
        // skip the release.
        if(camera!=null){
            camera.stopPreview();
            camera.release();
            camera=null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!finishing) {
            getBinding().rootView.setVisibility(View.VISIBLE);
            getBinding().cameraPreview.setVisibility(View.VISIBLE);
        }
        // The camera was released in onPause, and the single surface callback reopens it when the
        // surface is created again.
        if(camera==null){
            getBinding().cameraPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            //设置分辨率
            getBinding().cameraPreview.getHolder().setFixedSize(176, 144);
            getBinding().cameraPreview.getHolder().setKeepScreenOn(true);
            getBinding().cameraPreview.getHolder().addCallback(surfaceCallback);
        }else {
            // Reached only if a camera is still open, in which case the preview is simply
            // restarted.
            camera.startPreview();
        }

    }

    @Override
    public void setListener() {
        // The three buttons share onClick, which branches on the view id.
        getBinding().cameraSubmit.setOnClickListener(this);
        getBinding().cameraCancel.setOnClickListener(this);
        getBinding().cameraChange.setOnClickListener(this);
    }
}
