/*
 * Chooses and applies the camera's preview size, focus mode and focus/metering area, and records
 * device details for network requests. CameraManager builds one instance per screen orientation
 * and calls configure with freshly read parameters. configure reuses the preview size cached in
 * CameraGlobalDataUtils, or picks one and caches it. It then applies everything in
 * setCameraParameters and writes the device info string, which reads that cached size back.
 * continuousFocus and the preview width and height pushed into WbCloudOcrSDK are outputs that
 * other code reads after configuration.
 */
package com.tencent.cloud.huiyansdkocr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.NetConfig;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;
import com.tencent.cloud.huiyansdkocr.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CameraConfigurator {
    private static final String TAG = "a";
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");
    private final Context context;

    private CameraGlobalDataUtils dataUtils;

    private Point previewSize;

    private Point screenSize;

    /**
     * Volatile because isContinuousFocus may be read from a thread other than the one running
     * setCameraParameters. It is only ever set to true, and only when a continuous focus mode is
     * applied.
     */
    private volatile boolean continuousFocus = false;

    // 对焦区域
    private Rect focusRect;

    public CameraConfigurator(Context context, Point size, boolean isHorizontal) {
        this.context = context;
        screenSize = size;
        dataUtils = CameraGlobalDataUtils.getInstance(context);
        if (isHorizontal) {
            focusRect = dataUtils.getHorizontalFocusRect(size);
        } else {
            focusRect = dataUtils.getVerticalFocusRect(size);
        }
    }

    /**
     * Returns 1280x720 as soon as it is seen in the list, wherever it sits. Example: for
     * [1920x1080, 640x480, 1280x720], 640x480 only sets the flag and 1280x720 is still returned.
     * 640x480 is used only when 1280x720 is absent, and the camera's current default otherwise. A
     * null list also yields the default.
     */
    private static Point choosePreviewSize(Camera.Parameters parameters,
                                           Point screenResolution) {
        Camera.Size defaultPreview = parameters.getPreviewSize();
        WLogger.d(TAG, "camera default resolution "
                + defaultPreview.width + "x" + defaultPreview.height);
        List<Camera.Size> rawSupportedSizes =
                parameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            WLogger.w(TAG, "Device returned no supported preview sizes; using default");
            return new Point(defaultPreview.width, defaultPreview.height);
        }
        // 优先 1280x720，其次 640x480，否则使用默认分辨率
        boolean has640_480 = false;
        for (Camera.Size size : rawSupportedSizes) {
            WLogger.d(TAG, "preview-SIZE width=" + size.width + " height=" + size.height);
            if (size.width == 1280 && size.height == 720) {
                return new Point(size.width, size.height);
            }
            if (size.width == 640 && size.height == 480) {
                has640_480 = true;
            }
        }

        if (has640_480) {
            return new Point(640, 480);
        }
        return new Point(defaultPreview.width, defaultPreview.height);
    }

    /**
     * Builds a semicolon-separated key=value string such as
     * "ps=1280x720;model=idFront;sdkType=nor;...". The ps value comes from the cached preview
     * size, so this must run after configure has stored one. A mode outside the four checked adds
     * no model entry.
     */
    private void reportDeviceInfo(Context ctx) {
        String st = Utils.getDeviceStatus(ctx);

        StringBuilder info = new StringBuilder();
        final Point realResolution = CameraGlobalDataUtils.getInstance(ctx).getPreviewSize();

        info.append("ps=" + realResolution.x + "x" + realResolution.y + ";");

        if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide == WbCloudOcrSDK.getInstance().getModeType()) {
            info.append("model=idFront;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide == WbCloudOcrSDK.getInstance().getModeType()) {
            info.append("model=idBack;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeContinus == WbCloudOcrSDK.getInstance().getModeType()) {
            info.append("model=idBoth;");
        } else if (WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal == WbCloudOcrSDK.getInstance().getModeType()) {
            info.append("model=idStandard;");
        }

        info.append("sdkType=" + "nor" + ";");
        info.append("dt=" + "Android" + ";");
        info.append("dv=" + Build.VERSION.SDK_INT + ";");
        info.append("dm=" + Build.MODEL + ";");
        info.append("st=" + st + ";");
        info.append("wv=" + "v3.5.8");

        NetConfig.Param.setDeviceInfo(info.toString());
    }

    /**
     * A cached size takes priority, so later camera sessions reuse the first size chosen without
     * asking the device again.
     */
    void configure(Camera.Parameters parameters, Camera camera) {
        if (dataUtils.getPreviewSize() == null){
            previewSize = choosePreviewSize(parameters, screenSize);
            dataUtils.setPreviewSize(previewSize);
        }else {
            previewSize = dataUtils.getPreviewSize();
        }

        setCameraParameters(parameters, camera);
        reportDeviceInfo(context.getApplicationContext());
    }

    public boolean isContinuousFocus() {
        return continuousFocus;
    }

    /**
     * Maps the screen-pixel scan rectangle onto the camera's -1000..1000 area space with
     * truncating integer math. The vertical values fill the rectangle's first and third arguments.
     * Example: screen 1080x1920, focusRect top 480, left 90, 900 wide, 600 high gives top=-500,
     * left=-834, right=-500+625=125, bottom=-834+1666=832, i.e. Rect(-500, -834, 125, 832).
     */
    public Rect getFocusArea() {
        // 这个参数实际是 相机扫描区域顶部
        int top = focusRect.top * 2000 / screenSize.y - 1000;
        // 这个参数实际是 相机扫描区域左侧
        int left = focusRect.left * 2000 / screenSize.x - 1000;

        int right = top + focusRect.height() * 2000 / screenSize.y;
        int bottom = left + focusRect.width() * 2000 / screenSize.x;

        return new Rect(top, left, right, bottom);
    }

    /**
     * Any exception from these steps skips the remaining settings, including setParameters. The
     * catch then syncs the cache and the SDK to the size the camera actually reports.
     */
    void setCameraParameters(Camera.Parameters parameters, Camera camera) {
        List<Camera.Area> areas;
        try {
            WLogger.d(TAG, "Setting preview size: " + previewSize);
            parameters.setPreviewSize(previewSize.x, previewSize.y);

            WbCloudOcrSDK.getInstance().setPreviewWidth(previewSize.x);
            WbCloudOcrSDK.getInstance().setPreviewHeight(previewSize.y);

            // NV21 is the format in which preview frames arrive in the preview callback.
            parameters.setPreviewFormat(ImageFormat.NV21);

            if (WbCloudOcrSDK.getInstance().isAutoFocus()) {
                // 自动聚焦
                WLogger.d(TAG, "FOCUS_MODE_AUTOFUCUS" + WbCloudOcrSDK.getInstance().isAutoFocus());
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                // 设置自动连续聚焦
                if (parameters.getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    continuousFocus = true;
                    WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_VIDEO");
                } else if (parameters.getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    continuousFocus = true;
                    WLogger.d(TAG, "FOCUS_MODE_CONTINUOUS_PICTURE");
                } else if (parameters.getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    WLogger.d(TAG, "FOCUS_MODE_AUTO");
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    WLogger.d(TAG, "FOCUS_MODE_FIXED");
                }
            }

            // The single area gets the maximum weight of 1000. Metering reuses the same list, and
            // only when focus areas are supported.
            if (parameters.getMaxNumFocusAreas() > 0) {
                areas = new ArrayList<>();
                Rect focusArea = getFocusArea();
                areas.add(new Camera.Area(focusArea, 1000));
                parameters.setFocusAreas(areas);

                if (parameters.getMaxNumMeteringAreas() > 0) {
                    //meteringAreas 测光区域
                    parameters.setMeteringAreas(areas);
                }
            }
            camera.setParameters(parameters);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Keep the SDK and the cached size in line with what the camera actually uses.
            try {
                Camera.Size actual = camera.getParameters().getPreviewSize();
                previewSize = new Point(actual.width, actual.height);
                dataUtils.setPreviewSize(previewSize);
                WbCloudOcrSDK.getInstance().setPreviewWidth(previewSize.x);
                WbCloudOcrSDK.getInstance().setPreviewHeight(previewSize.y);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
