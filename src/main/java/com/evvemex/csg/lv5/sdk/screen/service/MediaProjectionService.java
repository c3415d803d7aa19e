/*
 * Bound service that holds screen capture state: a projection, a virtual display and a
 * MediaRecorder writing to outputFile. stopRecording ends an active recording, hands outputFile to
 * callback and clears both. onDestroy stops recording first, then releases the virtual display,
 * stops the projection unless projectionStopped is set, and leaves the foreground.
 */
package com.evvemex.csg.lv5.sdk.screen.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import com.megvii.liveness.y3;

import java.io.File;
import java.lang.ref.WeakReference;

public class MediaProjectionService extends Service {
    public MediaProjectionManager projectionManager;
    /**
     * 状态：默认
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * 状态: 开始录屏
     */
    public boolean recording;
    public DisplayMetrics displayMetrics;
    public MediaProjection mediaProjection = null;
    public VirtualDisplay virtualDisplay;
    public Activity activity;
    public MediaRecorder mediaRecorder;
    public File outputFile;
    public boolean running;
    public y3 callback;
    /**
     * When true, onDestroy skips mediaProjection.stop().
     */
    public boolean projectionStopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        // The binder keeps only a weak reference, so a client holding it does not keep the service
        // from being collected.
        return new ServiceBinder(MediaProjectionService.this);
    }

    public void stopRecording() {
        // A call with no recorder or no active recording does nothing, so a second call after
        // stopping changes nothing.
        if (mediaRecorder == null) {
            return;
        }
        if (!recording) {
            return;
        }
        // stop can throw, for example when no data was recorded; the exception is caught and
        // cleanup continues, so the callback still gets the file.
        try {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();

        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaRecorder = null;
        if (callback != null) {
            // callback is cleared below, so each recording's file is delivered once.
            callback.a(outputFile);
        }
        outputFile = null;
        recording = false;
        callback = null;
    }

    @Override
    @RequiresApi
    public void onDestroy() {
        stopRecording();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null && !projectionStopped) {
            mediaProjection.stop();
            mediaProjection = null;
            projectionStopped = false;
        }
        if (projectionManager != null) {
            projectionManager = null;
        }
        // true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    public static class ServiceBinder extends Binder {
        public WeakReference<MediaProjectionService> serviceRef;

        public ServiceBinder(MediaProjectionService service) {
            serviceRef = new WeakReference<MediaProjectionService>(service);
        }
    }

}
