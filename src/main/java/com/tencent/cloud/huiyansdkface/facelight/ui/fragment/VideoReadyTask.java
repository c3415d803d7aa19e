/*
 * Hands an encoded video file to the face check fragment and signals that it is ready. If the
 * fragment's status is already 9, the file is dropped with a log line instead.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

import java.io.File;

/**
 * 视频编码完成
 */
class VideoReadyTask implements Runnable {
        File videoFile;
        VideoHandler parent;
        @Override
        public void run() {
            if (parent.fragment.faceStatus.getCurrentStatus() == 9) {
                WLogger.d(FaceCheckFragment.TAG, "already finished!return!");
                return;
            }
            // The file is stored before onWillVideoReady runs, so the fragment can read it from
            // willVideoFile.
            parent.fragment.willVideoFile = videoFile;
            WLogger.d(FaceCheckFragment.TAG, "willVideo encode Ready to NEXT");
            parent.fragment.onWillVideoReady();
        }
    }
