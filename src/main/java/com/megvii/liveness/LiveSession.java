/*
 * Holds per-session camera and frame state for liveness detection. init must run first: it reads
 * the native_camera_open setting, builds the CameraEngine, and creates the one-slot frame queues
 * and the result holder. adjustLevel then steps the device level toward its min or max. clearCache
 * deletes cached folders under the app files directory, and getState reads the state from the
 * SdkBootstrap singleton.
 */
package com.megvii.liveness;

import android.content.Context;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class LiveSession {

    public BlockingQueue<FrameData> frameQueue;
    public BlockingQueue<byte[]> hdFrameQueue;
    public CameraEngine engineSession;
    public ResultHolder resultHolder;

    public StateHolder stateHolder = null;

    public long flashCounter = 0;
    /**
     * Returns false without touching the device when init has not run or alwaysAdjust is false.
     * Returns true while the level can still move in the requested direction, even on calls that
     * skip the change.
     */
    public boolean adjustLevel(int direction, boolean alwaysAdjust) {
        if (engineSession == null) {
            return false;
        }
        if (!alwaysAdjust) {
            return false;
        }
        try {
            // levels are {current, max, min}
            int[] infos = engineSession.device.getLevels();
            int now = infos[0], max = infos[1], min = infos[2];
            // 7 steps the level down, 6 steps it up; the level only changes on every fifth call
            if (direction == 7) {
                if (now > min) {
                    // The counter is post-incremented, so only the 1st, 6th and 11th calls change
                    // the level: at counter 0, 0 % 5 == 0 applies the step, while counters 1 to 4
                    // only return true.
                    if (flashCounter ++ % 5 == 0) {
                        engineSession.device.setLevel(now - 1);
                    }
                    return true;
                }
            } else if (direction == 6) {
                if (now < max) {
                    if (flashCounter ++ % 5 == 0) {
                        engineSession.device.setLevel(now + 1);
                    }
                    return true;
                }
            } else {
                return false;
            }
            // Reached when the level is already at its limit; resetting the counter makes the next
            // call that can move apply its step at once.
            flashCounter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void init(Context context) {
        boolean useExternalCamera = (boolean) (ResultUtils.get(context, "native_camera_open", false));
        engineSession = new CameraEngine(context, useExternalCamera);
        // Capacity is 1, so each queue holds at most one waiting frame: offer fails and put blocks
        // until that frame is taken.
        frameQueue = new LinkedBlockingDeque<>(1);
        hdFrameQueue = new LinkedBlockingDeque<>(1);
        resultHolder = new ResultHolder();
    }

    /**
     * Deletes the cached files; the liveness file only when level is not 0.
     */
    public void clearCache(int level) {
        try {
            boolean running = SdkBootstrap.isRunning;
            // If the context is not yet set, this throws, the catch-all below swallows it, and
            // nothing is deleted.
            File ctx = SdkBootstrap.Holder.INSTANCE.context.getFilesDir();
            // Level 0 keeps the livenessFile folder; clearCache(1) also removes it, along with the
            // four media folders and .tempfiles.
            if (level != 0) {
                File livenessDir = new File(ctx, "livenessFile");
                RequestFactory.deleteFile(livenessDir);
            }
            RequestFactory.deleteFile(new File(ctx, "faceVideo"));
            RequestFactory.deleteFile(new File(ctx, "flashImage"));
            RequestFactory.deleteFile(new File(ctx, "hd_image"));
            RequestFactory.deleteFile(new File(ctx, "faceImage"));
            File tempDir = new File(ctx, ".tempfiles");
            RequestFactory.deleteFile(tempDir);

        } catch (Throwable e) {
            //do nothing
        }
    }

    public DetectState getState() {
        boolean running = SdkBootstrap.isRunning;
        return SdkBootstrap.Holder.INSTANCE.getDetectState();
    }
}
