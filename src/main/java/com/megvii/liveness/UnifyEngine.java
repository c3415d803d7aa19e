/*
 * Singleton, reached through Holder.INSTANCE, that ends a liveness run and reports it to listeners
 * held by detectRequest and imageRequest, each cast to ListenerAdapter. onDetectFinished clears
 * the session cache and the running and busy flags, sends image data for a successful type-3 run,
 * reports file paths, then calls onDetectFinish and drops the request. onPreDetectFinish reports
 * the pre-detect step and keeps the request only for codes 1000 and 1006.
 */
package com.megvii.liveness;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;
import com.megvii.lv5.sdk.listener.MegLiveImageDataListener;
import com.megvii.lv5.sdk.manager.MegLiveDetectListener;

import java.util.HashMap;

public class UnifyEngine extends BaseEngine {

    public PendingRequest pending = null;

    public DetectRequest detectRequest;

    public ImageRequest imageRequest;

    public LoadingState loadingState;

    public Context context;

    public String filePath;

    public static final class Holder {
        public static final UnifyEngine INSTANCE = new UnifyEngine();
    }

    @Override
    public void onDetectFinished(int errorType, String s, String megvii_token, LivenessFiles files, byte[] image, HashMap<String, byte[]> imageMap) {
        SessionCache.current = null;
        // Image data is sent only when livenessType is 3 and errorType is 1000, and imageRequest
        // is cleared only then, so on any other outcome it stays set.
        if (imageRequest != null && detectConfig.livenessType == 3 && errorType == 1000) {
            MegLiveImageDataListener imageDataListener = ((ListenerAdapter) imageRequest).imageDataListener;
            if (imageDataListener != null) imageDataListener.onImageData(imageMap, image);
            imageRequest = null;
        }
        // Both flags are reset whether or not a detectRequest is pending.
        SdkBootstrap.isRunning = false;
        BaseEngine.isBusy = false;
        if (detectRequest != null) {
            DetectManager.Holder.INSTANCE.listener = null;
            if (files != null) {
                String filePath = files.filePath;
                if (!TextUtils.isEmpty(filePath)) {
                    MegLiveDetectListener logListener = ((ListenerAdapter) detectRequest).detectListener;
                    if (logListener != null) logListener.onLivenessFileCallback(filePath);
                }
                // The local-file callback fires only when screenFilePath is set, and it carries
                // filePath as well, which may be empty at this point.
                if (!TextUtils.isEmpty(files.screenFilePath)) {
                    MegLiveDetectListener logListener = ((ListenerAdapter) detectRequest).detectListener;
                    if (logListener != null) {
                        MegliveLocalFileInfo localFileInfo = new MegliveLocalFileInfo();
                        localFileInfo.setFilePath(files.filePath);
                        localFileInfo.setScreenFilePath(files.screenFilePath);
                        logListener.onLivenessLocalFileCallBack(localFileInfo);
                    }
                }
            }
            MegLiveDetectListener listener = ((ListenerAdapter) detectRequest).detectListener;
            if (listener != null)
                listener.onDetectFinish(errorType, s, megvii_token);
            // Because the request is cleared after the callback, a second finish call reports
            // nothing.
            detectRequest = null;
        }
    }

    @Override
    public void onDetectResult(LivenessResult result, String megvii_token, LivenessFiles files, byte[] image, HashMap<String, byte[]> imageMap) {
        // Files and the image map are passed as null, so no file callbacks fire and a type-3
        // success sends a null map.
        onDetectFinished(result.code, result.message, megvii_token, null, image, null);
    }

    public void onPreDetectFinish(int errorType, final String s) {
        // Code 1006 is reported but clears neither detectRequest nor isBusy. Among other codes
        // only 1000 keeps the request; for example, 1001 clears both.
        if (errorType == 1006) {
            if (detectRequest != null) {
                MegLiveDetectListener listener = ((ListenerAdapter) detectRequest).detectListener;
                if (listener != null) listener.onPreDetectFinish(errorType, s);
            }
            return;
        }
        if (detectRequest != null) {
            MegLiveDetectListener listener = ((ListenerAdapter) detectRequest).detectListener;
            if (listener != null)
                listener.onPreDetectFinish(errorType, s);
            if (errorType != 1000) {
                detectRequest = null;
                isBusy = false;
            }
        }
    }
}
