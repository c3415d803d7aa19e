/*
 * Owns the single android.hardware.Camera used for scanning: opens it, orients it, attaches the
 * preview surface and callback, and releases it. Parameter setup is delegated to
 * CameraConfigurator. The expected call order is constructor, initPreviewCallback, initCamera,
 * startPreview, then requestPreviewFrame, and finally releaseCamera. initCamera registers whatever
 * previewCallback holds at that moment, and requestPreviewFrame dereferences it. Every failure is
 * reported through ErrorListener with code -11, and success or failure of starting the preview is
 * also tracked as an event.
 */
package com.tencent.cloud.huiyansdkocr.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;
import com.tencent.cloud.huiyansdkocr.tools.EventReporter;
import com.tencent.cloud.huiyansdkocr.ui.CaptureActivity;

import java.lang.ref.WeakReference;

public class CameraManager {
    private static final String TAG = "b";

    private Camera camera;

    private Camera.CameraInfo cameraInfo;

    private Context context;

    private volatile boolean previewing = false;

    //相机参数类
    private CameraConfigurator cameraConfigurator;

    private PreviewCallback previewCallback;

    private ErrorListener listener;

    private ErrorInfo errorInfo;

    private Point screenSize;


    public CameraManager(WeakReference<CaptureActivity> activity, ErrorListener listener, boolean isHorizontal) {
        WLogger.d(TAG, "CameraManager: ");
        // The activity reference must still be live here, or get() returns null and construction
        // fails.
        context = activity.get().getApplicationContext();
        screenSize = CameraGlobalDataUtils.getInstance(context).getScreenSize();
        cameraConfigurator = new CameraConfigurator(context, screenSize, isHorizontal);
        errorInfo = new ErrorInfo();
        this.listener = listener;
    }

    /**
     * Any value other than the three listed rotations maps to 0.
     */
    private static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Display getDefaultDisplay2(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
    }

    /**
     * One ErrorInfo instance is reused, so a listener that keeps the object will see it
     * overwritten by the next error.
     */
    private void notifyError(int code, String message) {
        errorInfo.setCode(code);
        errorInfo.setMessage(message);
        if (listener != null) {
            listener.onError(errorInfo);
        }
    }

    //打开相机
    private Camera openCamera(int cameraId) {
        // With one camera it is opened whatever its facing, and a valid id is used directly.
        // Otherwise the first back-facing camera is chosen. If none faces back, null is returned
        // while cameraInfo still describes the last camera queried. Camera.open can throw, which
        // initCamera catches.
        Camera c = null;

        cameraInfo = new Camera.CameraInfo();

        int numberOfCameras = Camera.getNumberOfCameras();

        if (numberOfCameras <= 0) {
            return c;
        }

        if (1 == numberOfCameras) {
            c = Camera.open(0);
            Camera.getCameraInfo(0, cameraInfo);
            return c;
        }

        if (cameraId >= 0 && cameraId < numberOfCameras) {
            c = Camera.open(cameraId);
            Camera.getCameraInfo(cameraId, cameraInfo);
            return c;
        }

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                c = Camera.open(i);
                WLogger.i(TAG, "打开相机成功");
                break;
            }
        }

        return c;
    }

    /**
     * Uses the standard Android formula, in which the front camera is also mirrored. Example: back
     * camera orientation 90 with display rotation 0 gives (90-0+360)%360=90. A front camera with
     * orientation 270 at rotation 90 gives (270+90)%360=0, then (360-0)%360=0.
     */
    private void updateDisplayOrientation() {
        int cameraRotationOffset = cameraInfo.orientation;

        int result;
        int rotation = getDefaultDisplay2(context).getOrientation();

        int degrees = rotationToDegrees(rotation);

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraRotationOffset + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraRotationOffset - degrees + 360) % 360;
        }
        WLogger.d(TAG, "camera.setDisplayOrientation(result) " + result);
        WbCloudOcrSDK.getInstance().setDisplayOrientation(result);
        camera.setDisplayOrientation(result);
    }

    public CameraConfigurator getSettings() {
        return cameraConfigurator;
    }

    /**
     * Only routes frames to the handler while a camera is open. previewCallback must already exist
     * from initPreviewCallback.
     */
    public void requestPreviewFrame(Handler handler) {
        if (camera != null) {
            previewCallback.setHandler(handler);
        }
    }

    //启动相机
    public synchronized void initCamera(SurfaceHolder surfaceHolder) {
        if (camera == null) {
            try {
                // 传 -1 时在多摄像头设备上选择后置摄像头
                int cameraId = -1;
                camera = openCamera(cameraId);
                if (null == camera) {
                    notifyError(-11, "Open Camera error:" + "camera is null ");
                    return;
                }
                updateDisplayOrientation();
                camera.setPreviewDisplay(surfaceHolder);
                Camera.Parameters parameters;
                try {
                    parameters = camera.getParameters();
                } catch (Exception e) {
                    e.printStackTrace();
                    camera.release();
                    camera = null;
                    notifyError(-11, "get Camera.Parameters error:" + "parameters is null ");
                    return;
                }
                // 设置相机参数
                cameraConfigurator.configure(parameters, camera);
                // Registers the callback only after configuration, so frames arrive in the chosen
                // size and NV21 format.
                camera.setPreviewCallback(previewCallback);
                WLogger.d(TAG, "setDesiredCameraParameters end");
            } catch (Exception e) {
                if (camera != null) {
                    try {
                        camera.release();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    } finally {
                        camera = null;
                    }
                }
                notifyError(-11, "Open Camera error: " + e.toString());
                e.printStackTrace();
            }
        }
    }

    public void initPreviewCallback(WeakReference<CaptureActivity> activity, boolean isHorizontal) {
        previewCallback = new PreviewCallback(activity, isHorizontal);
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    /**
     * Already previewing or having no camera counts as a failed start for event tracking, but the
     * listener is not notified in that case.
     */
    public void startPreview() {
        WLogger.d(TAG, "startPreview ---------");
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
                EventReporter.getInstance().trackEvent(context, "InitCameraSucceed", null, null);
            } catch (Exception e) {
                e.printStackTrace();
                EventReporter.getInstance().trackEvent(context, "InitCameraFailed", null, null);
                notifyError(-11, "Start Preview error: " + e.toString());
            }

        } else {
            EventReporter.getInstance().trackEvent(context, "InitCameraFailed", null, null);
        }
    }

    //打开闪光灯
    public void turnOnFlash() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            } catch (RuntimeException re) {
                WLogger.w(TAG, "Could not set flash mode: " + re);
            }
        }
    }

    //关闭闪光灯
    public void turnOffFlash() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } catch (RuntimeException re) {
                WLogger.w(TAG, "Could not set flash mode: " + re);
            }
        }
    }

    //获取Camera
    public Camera getCamera() {
        return camera;
    }

    /**
     * The callback is cleared before stopPreview so no frame is delivered during teardown. If any
     * step throws, the camera is released again and dropped so the field never holds a released
     * camera.
     */
    public synchronized void releaseCamera() {
        if (null != camera) {
            try {
                setPreviewing(false);
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                camera.release();
                camera = null;
            }
        }
    }


    /**
     * A non-static inner class, so each instance is tied to its CameraManager.
     */
    public class ErrorInfo {
        private int code = 0;
        private String message = null;

        public int getCode() {
            return code;
        }

        public void setCode(int result) {
            code = result;
        }

        public void setMessage(String result) {
            message = result;
        }

        public String getMessage() {
            return message;
        }

    }

    public interface ErrorListener {
        void onError(ErrorInfo e);
    }

}
