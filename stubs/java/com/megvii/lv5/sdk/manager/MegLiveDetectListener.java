// Stand-in for the Megvii FaceID liveness SDK (MegLive v5): the callbacks of one liveness check.
package com.megvii.lv5.sdk.manager;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

/**
 * onPreDetectFinish when the check is prepared, the liveness file callbacks when the data is
 * saved, then onDetectFinish with 1000 on success or another code.
 */
public interface MegLiveDetectListener {
    void onDetectFinish(int errorCode, String errorMessage, String bizToken);

    void onLivenessFileCallback(String livenessFilePath);

    void onLivenessLocalFileCallBack(MegliveLocalFileInfo fileInfo);

    void onPreDetectFinish(int errorCode, String errorMessage);
}
