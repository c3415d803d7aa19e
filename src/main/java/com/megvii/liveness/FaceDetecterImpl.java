/*
 * Runs one face-liveness session on Android. init loads config and starts a native detector,
 * camera preview frames are queued, and DetectThread runs each queued frame through the detector
 * and passes the result to handleDetectResult. When the detector reports a new step,
 * handleStepChange starts and stops several video recorders, sends tracking events and loads new
 * quality thresholds. When an encoder stops, its listener sets a done flag under recordLock and
 * calls tryFinishDetect, which packs images and videos once every flag this mode needs is set.
 * onDetectFinished then builds the result payload and uploads it, hands it to a data-sync sender,
 * or finishes through LivenessManager.
 */
package com.megvii.liveness;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.evvemex.csg.lv5.lib.jni.FaceDataCache;
import com.evvemex.csg.lv5.lib.jni.FaceDelta;
import com.evvemex.csg.lv5.lib.jni.FaceLiveDetector;
import com.evvemex.csg.lv5.lib.result.LivenessDetectResult;
import com.evvemex.csg.lv5.sdk.detect.IDetectStatusCallback;
import com.evvemex.csg.lv5.sdk.safe.NativeSafeDataUtil;
import com.evvemex.csg.lv5.sdk.safe.SafeConfigBean;
import com.evvemex.csg.lv5.sdk.screen.service.MediaProjectionService;
import com.megvii.lv5.camera.CameraStatusCallback;
import com.megvii.lv5.camera.CameraType;
import com.megvii.lv5.camera.DetectFrameCallback;
import com.megvii.lv5.camera.EvCallback;
import com.megvii.lv5.camera.HdImageCallback;
import com.megvii.lv5.camera.PreviewFrameCallback;
import com.megvii.lv5.sdk.listener.MegLiveDataSyncCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera and detector call straight back into this object through the preview-frame,
 * detect-frame, EV, HD-image, camera-status and detect-status callbacks. The detector, camera
 * holder, frame and HD image queues, resultData and getListener() are not declared here and come
 * from BaseDetecter. handleDetectResult ignores results while getListener() returns null.
 */
public class FaceDetecterImpl extends BaseDetecter implements PreviewFrameCallback, DetectFrameCallback, EvCallback,
        HdImageCallback, CameraStatusCallback, IDetectStatusCallback {
    /**
     * Lower and upper bounds passed to FaceDelta.checkWhite or checkExposure on step 17 frames.
     * init loads both from the white-balance settings when white balance is on and from the
     * exposure settings otherwise.
     */
    public int deltaCheckLow;
    public int deltaCheckHigh;
    /**
     * Armed by onDetectFinished only after a passing online mode-0 result is sent for upload.
     * onResultUploadFinished cancels and nulls it, and release cancels it too, so a late timeout
     * task does not fire after the session ends.
     */
    public Timer uploadTimer;
    /**
     * Number of colours in the current flash sequence, or config.defaultColorCount when that
     * sequence is null or empty. nextFlashColor stops advancing at index flashColorCount - 1, so
     * the last colour repeats until the step ends.
     */
    public int flashColorCount;
    /**
     * Built by buildDetectConfig near the end of init and handed to the pre-detect callback by
     * notifyPreDetect.
     */
    public DetectConfig detectConfig;
    /**
     * Held weakly so a listener that only wants raw preview frames is not kept alive by this
     * object; onPreviewFrame skips it once the referent is gone.
     */
    public WeakReference<DetectListener> frameListenerRef;
    public SensorCollector sensorCollector;
    /**
     * Set in init from Utils.isRecordSupported. When false, init clears modeRecording and forces
     * recordMode to 0, and every video, screen and all-frames path is gated off, so their done
     * flags are set at start time instead of by encoder callbacks.
     */
    public boolean recordSupported;
    /**
     * Images handed back to the caller through LivenessManager.finish, keyed by names such as
     * image_best, image_mirror or image_blink. saveJpegImage and finishWithResult fill it only
     * when shouldReturnImages holds.
     */
    public HashMap<String, byte[]> resultImages;
    /**
     * Used only in bizConfig mode 5: failure payloads are sent through it as base64, and a pass
     * reads the sync callback from its client.
     */
    public DataSyncSender dataSyncSender;
    public SurfaceTexture surfaceTexture;
    /**
     * Nulled by stopDetect, and by the thread itself when its loop ends with running false.
     */
    public DetectThread detectThread;
    /**
     * Camera rotation in degrees, volatile because the detect thread reads it. Every frame feeder
     * rotates NV21 data by (360 - cameraRotation) % 360, so a rotation of 90 turns frames by 270,
     * and 0 stays 0 because of the modulo.
     */
    public volatile int cameraRotation;
    /**
     * Each recorder field is non-null only between its start and its stop; the stop methods save
     * outputPath before nulling the field, so a repeated stop does nothing.
     */
    public VideoRecorder livenessRecorder;
    /**
     * Encoder frame width. init sets it from the preview height, and videoHeight from the preview
     * width, because frames are rotated upright before encoding; it swaps them back when
     * config.rotateVideo is set.
     */
    public int videoWidth;
    public VideoRecorder wbRecorder;
    public int videoHeight;
    public VideoRecorder allFramesRecorder;
    public VideoRecorder jdRecorder;
    public VideoRecorder moveRecorder;
    public Context context;
    public VideoRecorder mode1Recorder;
    /**
     * Start time compared by isSensorCheckPassed: with sensorCheckMode 2 the sensor check only
     * runs within 2000 ms of this value.
     */
    public long stepStartTime;
    public VideoRecorder mode2Recorder;
    /**
     * Copied from SdkMode.offline in init. Offline sessions always record action and liveness
     * video, keep the wb video inside the final payload and never upload.
     */
    public boolean offline;
    /**
     * Absolute path of .tempfiles under the app files directory, emptied by init and
     * prepareDetect. JPEGs and raw images are written here before packing.
     */
    public String tempDir;
    /**
     * Frame budget for a flash run: framesPerColor * flashColorCount + config.extraFlashFrames.
     * For example, 5 frames per colour, 4 colours and 2 extra frames give 22. feedLivenessFrame
     * then saves JPEGs at frames 1, 11 and 22, and step 14 scales progress by 22 / 20.
     */
    public int flashFrameCount;
    /**
     * Read with FileUtils.getBizToken in init. It is the prefix of every temp file name and is
     * attached to every tracking event and upload.
     */
    public String bizToken;
    /**
     * Position in flashColorSequences used by nextFlashColorSequence. It is also passed, together
     * with flashColors, to ResultBuilder.buildReport.
     */
    public int colorSequenceIndex;
    public LivenessConfig config;
    /**
     * Colour strings of the sequence in use, each in a 0x form that nextFlashColor turns into a #
     * form.
     */
    public String[] flashColors;
    /**
     * Taken from config.mirrorExtra1 and sent with every flagged quality event.
     */
    public boolean reportFlag;
    /**
     * Liveness kind from config. tryFinishDetect names 2 active, 3 flash, 5 initiative_flash and 7
     * distance_flash when it packs files, and most step branches switch on these values.
     */
    public int livenessType;
    /**
     * Failed face quality info from the latest detector result, attached to quality failure
     * events.
     */
    public String failedQualityInfo;
    /**
     * Upload selector. isImageUploadEnabled accepts 1 and 3 and isVideoUploadEnabled accepts 1 and
     * 2, both only with a non-empty bizConfig.fileKey: 1 packs images and video, 2 video only, 3
     * images only. In top-speed mode with recordMode 0, init turns 1 or 2 into 3.
     */
    public int uploadMode;
    public VideoRecorder actionRecorder;
    /**
     * Timeout given to the native detector at init: topSpeedTimeout in top-speed mode,
     * actionTimeout otherwise.
     */
    public int actionTimeout;
    /**
     * Alternative flash colour lists from config; when there is more than one,
     * nextFlashColorSequence copies one of them into flashColors.
     */
    public String[][] flashColorSequences;
    /**
     * Number of consecutive step-14 frames each flash colour is held; handleDetectResult moves to
     * the next colour when colorFrameCounter reaches it.
     */
    public int framesPerColor;
    /**
     * Set to liveness-sdk in init; every event call first copies it into EventTracker.project.
     */
    public String projectName;
    /**
     * White balance and exposure are alternatives: the code tests whiteBalance first and only then
     * exposure. When both are false the final step is 16 instead of 17, and init marks the wb
     * upload and wb flag done.
     */
    public boolean whiteBalance;
    public boolean exposure;
    public BizConfig bizConfig;
    /**
     * Frame count from which step 17 runs the delta check. wbMaxFrame ends the check by forcing a
     * pass when wbFrameIndex reaches it.
     */
    public int wbStartFrame;
    public int wbMaxFrame;
    /**
     * Guards posting the detector release task in release.
     */
    public Object detectorLock = new Object();
    /**
     * Chooses when isSensorCheckPassed queries SafeCollector: 1 checks on every step-4 frame, 2
     * only in the first 2000 ms of the step, and any other value always passes. It also indexes
     * SensorMode.values() in buildDetectConfig. init overwrites it from config and forces 3 for
     * type 7.
     */
    public int sensorCheckMode = 2;
    /**
     * Retry limit shared by both upload paths, set from config.maxRetryCount in init. With 3, the
     * post-increment check succeeds for counts 0, 1 and 2, giving three retries and four attempts
     * in all.
     */
    public int maxRetries = 3;
    /**
     * Separate retry counters for the wb upload and the result upload; nothing in this class
     * resets them, so each spans every retry of its upload chain.
     */
    public int wbRetryCount = 0;
    public int resultRetryCount = 0;
    /**
     * Record mode 0, 1 or 2; tryFinishDetect uses it to pick which done flags to wait for. Mode 0
     * waits on the all-frames recorder, mode 1 on the mode-1 recorder and mode 2 on the mode-2
     * recorder; for any other value it never sets finished, so nothing is packed.
     */
    public int recordMode = 0;
    /**
     * Makes the FRAME_STACK safety collection in onFrame run for the first frame only.
     */
    public AtomicBoolean frameStackChecked = new AtomicBoolean(false);
    public boolean wbUploaded = false;
    /**
     * resultUploaded and wbUploaded must both be true before a successful upload finishes the
     * session. finishNotified makes release and LivenessManager.finish run only once, even when
     * both upload callbacks report.
     */
    public boolean resultUploaded = false;
    public boolean finishNotified = false;
    /**
     * Done flags read by tryFinishDetect. Each one is set by a recorder's onStopped listener, by
     * its start method when that recording does not apply, or by init for liveness types that
     * never use it.
     */
    public AtomicBoolean wbDone = new AtomicBoolean(false);
    public AtomicBoolean hdImageDone = new AtomicBoolean(false);
    public AtomicBoolean moveRecordDone = new AtomicBoolean(false);
    public AtomicBoolean screenRecordDone = new AtomicBoolean(false);
    public AtomicBoolean jdRecordDone = new AtomicBoolean(false);
    public String currentColor = null;
    /**
     * Colour shown on the previous frame; onColor is called only when the new colour differs from
     * it, so the UI hears each change once.
     */
    public String lastColor = null;
    /**
     * Step from the latest detector result. It is volatile because the detect thread writes it and
     * encoder listener threads read it to decide whether their stop ends the session.
     */
    public volatile int currentStep = -1;
    /**
     * Step before the latest result. handleStepChange acts only when currentStep differs from it,
     * and handleDetectResult copies currentStep into it after handleStepChange returns.
     */
    public volatile int lastStep = -1;
    /**
     * Copy of the step from the latest result; the enter events compare it with currentStep so
     * they are not sent twice.
     */
    public volatile int reportedStep = -1;
    /**
     * Quality code last reported as an event; a repeated code sends no new event.
     */
    public volatile int lastQuality = -1;
    /**
     * -1 until the first step change, then the detector's result code: 0 passed, 1 timed out, 4
     * user cancel. onDetectFinished and finishWithResult map the other codes.
     */
    public volatile int detectResult = -1;
    /**
     * Set on step-14 frames after the colour counter ticks. The next detect call receives it, and
     * the next step-14 frame then feeds the liveness video and clears it.
     */
    public boolean captureFlashFrame = false;
    /**
     * Latest EV reading. It is 0 until onEvValue runs, an infinite reading is replaced by 0, and
     * it is passed to every detect call and to the report.
     */
    public float evValue = 0.0F;
    /**
     * Set on entering step 4 and cleared by the first new mirror quality failure after that.
     */
    public boolean enteredMirror = false;
    /**
     * Frames captured so far in step 17. It is passed to the camera as the capture index before it
     * is compared with wbStartFrame and wbMaxFrame.
     */
    public int wbFrameIndex = 0;
    public boolean wbCheckPassed = false;
    /**
     * Files packed into liveness_file.face by tryFinishDetect. Entering step 1 or 4 again clears
     * them, so only images from the final attempt are packed.
     */
    public List<UploadFile> uploadFiles = new ArrayList<>();
    /**
     * Cleared together with uploadFiles on every new attempt.
     */
    public List<UploadFile> extraFiles = new ArrayList<>();
    /**
     * Number of frames shown with the current flash colour; it is reset to 0 when it reaches
     * framesPerColor.
     */
    public long colorFrameCounter = 0L;
    /**
     * Raw colour string last read from flashColors, before 0x is replaced by #.
     */
    public String currentColorValue = "";
    public int colorIndex = 0;
    /**
     * True until the first step-14 frame of a run picks the first colour; resetFlashState sets it
     * again.
     */
    public boolean firstColor = true;
    /**
     * Taken from each detector result; feedJdFrame feeds the jd recorder only while it is true.
     */
    public boolean actionVideoRecording = false;
    /**
     * Cache slot index used by feedActionFrame when storing action frames in FaceDataCache; init
     * loads it from config.actionCacheSize.
     */
    public int actionCacheSize = 10;
    /**
     * Action being performed and its index in the sequence. Both are -1 before the first action
     * and are reset on entering step 4, so the first action after a retry does not close out a
     * previous one.
     */
    public int currentAction = -1;
    public int currentActionIndex = -1;
    /**
     * Ids returned by FaceDataCache.copyActionData for each finished action. They go into the
     * report and are cleared when the video fails validation or step 5 starts liveness again.
     */
    public List<Integer> actionDataIds = new ArrayList<>();
    /**
     * Screen recording delay in seconds from getScreenRecordDelay. When positive, screen and
     * all-frames recording start at step 6; when 0 they start at step 7.
     */
    public double screenRecordDelay = 0.0;
    /**
     * Value 1 means no jd recorder. init copies config.jdRecordType, and for type 2 the value 2
     * forces recordMode to 0.
     */
    public int jdRecordType = 1;
    /**
     * True when a mode-1 or mode-2 recorder replaces the all-frames recorder;
     * startAllFramesRecording then marks its flag done instead of recording.
     */
    public boolean modeRecording = false;
    public boolean cameraStarted = false;
    /**
     * Move recording needs moveRecordType 1 and a positive moveCacheIndex; moveCacheIndex is also
     * the FaceDataCache slot that move frames are written to.
     */
    public int moveRecordType = 0;
    public int moveCacheIndex = 0;
    /**
     * Offline sessions always record action and liveness video. Online sessions follow config, and
     * top-speed mode also turns action recording off.
     */
    public boolean actionRecordEnabled = true;
    public boolean livenessRecordEnabled = true;
    /**
     * Counts startMode1Recording calls that actually record; from the second such call on, the
     * previous mode-1 recorder is stopped first.
     */
    public AtomicInteger mode1RecordCount = new AtomicInteger(0);
    /**
     * When true, tryFinishDetect ends a passed session with result 6 if the chosen video fails
     * Utils.isVideoValid.
     */
    public boolean localVideoCheck;
    /**
     * Top-speed action mode from config. It switches the native live type, disables action video,
     * skips video validation in onDetectFinished and changes how tryFinishDetect counts images.
     */
    public boolean topSpeed;
    /**
     * Passed into the report built by onDetectFinished.
     */
    public int detectAttempts;
    /**
     * Frames fed to the current mode-1 recorder; startMode1Recording resets it for each new
     * recorder.
     */
    public long mode1FrameCount;
    /**
     * Set while the detect thread handles a frame; the thread takes a new frame from the queue
     * only when it is false.
     */
    public volatile boolean processingFrame;
    /**
     * Native best action index, -1 until updateBestActionImage reads one. bestActionImage holds
     * the cached image for index % 10 and is given to the detector before packing.
     */
    public int bestActionIndex;
    public byte[] bestActionImage;
    /**
     * Frames fed by feedLivenessFrame since the last reset on entering step 1 or 4; it decides
     * which frames become flash JPEGs.
     */
    public int flashFrameIndex;
    /**
     * Monitor for the done flags and tryFinishDetect. Encoder listeners call tryFinishDetect while
     * holding it; Java monitors are reentrant, so the synchronized block inside tryFinishDetect
     * does not block them.
     */
    public Object recordLock;
    public Object stateLock;
    /**
     * When false, no VideoEncoder is built, so no listener is attached to a new recorder and its
     * stop never sets a done flag.
     */
    public boolean encodeEnabled;
    /**
     * Output paths taken from each recorder when it stops, empty until then. tryFinishDetect and
     * onDetectFinished use them to pick, read and delete video files.
     */
    public String livenessVideoPath;
    public String wbVideoPath;
    public String screenVideoPath;
    public String jdVideoPath;
    public String actionVideoPath;
    public String moveVideoPath;
    public String allFramesVideoPath;
    public String mode1VideoPath;
    public String mode2VideoPath;
    /**
     * Done flags for the liveness, action, all-frames and mode recorders, set by their listeners
     * or by the start and init paths when a recording does not apply.
     */
    public AtomicBoolean livenessRecordDone;
    public AtomicBoolean actionRecordDone;
    public AtomicBoolean allFramesRecordDone;
    public AtomicBoolean mode1RecordDone;
    public AtomicBoolean mode2RecordDone;
    /**
     * Guard mode1Recorder and mode2Recorder between the frame feeders on the camera thread and the
     * start and stop methods.
     */
    public Lock mode1Lock;
    public Lock mode2Lock;
    /**
     * Listeners passed to each VideoEncoder. Each onStopped decides whether that stop ends the
     * recording; if it does, it sets the matching done flag and calls tryFinishDetect.
     */
    public final MediaEncoder.Listener livenessRecordListener;
    public final MediaEncoder.Listener wbRecordListener;
    public final MediaEncoder.Listener jdRecordListener;
    public final MediaEncoder.Listener actionRecordListener;
    public final MediaEncoder.Listener moveRecordListener;
    public final MediaEncoder.Listener allFramesRecordListener;
    /**
     * Set by tryFinishDetect once every needed flag is set; later tryFinishDetect calls then
     * return at once.
     */
    public volatile boolean finished;

    /**
     * Sets defaults and builds the six encoder listeners; nothing else happens until init is
     * called with a Context.
     */
    public FaceDetecterImpl() {
        Executors.newSingleThreadExecutor();
        localVideoCheck = false;
        topSpeed = false;
        detectAttempts = 0;
        mode1FrameCount = 0L;
        processingFrame = false;
        bestActionIndex = -1;
        bestActionImage = null;
        flashFrameIndex = 0;
        recordLock = new Object();
        stateLock = new Object();
        encodeEnabled = true;
        livenessVideoPath = "";
        wbVideoPath = "";
        screenVideoPath = "";
        jdVideoPath = "";
        actionVideoPath = "";
        moveVideoPath = "";
        allFramesVideoPath = "";
        mode1VideoPath = "";
        mode2VideoPath = "";
        livenessRecordDone = new AtomicBoolean(false);
        actionRecordDone = new AtomicBoolean(false);
        allFramesRecordDone = new AtomicBoolean(false);
        mode1RecordDone = new AtomicBoolean(false);
        mode2RecordDone = new AtomicBoolean(false);
        mode1Lock = new ReentrantLock();
        mode2Lock = new ReentrantLock();
        livenessRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                // Only a stop during step 16 or 17 counts. When handleStepChange stops this
                // recorder on re-entering step 1 or 4, livenessRecordDone stays unset.
                if (encoder instanceof VideoEncoder
                        && (FaceDetecterImpl.this.currentStep == 16 || FaceDetecterImpl.this.currentStep == 17)) {
                    FaceDetecterImpl detecter = FaceDetecterImpl.this;
                    // video_generate is reported only for a passed session at its final step: step
                    // 16 when white balance and exposure are both off, step 17 otherwise.
                    if (!detecter.whiteBalance && !detecter.exposure
                            ? detecter.currentStep == 16 && FaceDetecterImpl.this.detectResult == 0
                            : detecter.currentStep == 17 && FaceDetecterImpl.this.detectResult == 0) {
                        FaceDetecterImpl detecter2 = FaceDetecterImpl.this;
                        EventTracker.project = detecter2.projectName;
                        EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("video_generate", detecter2.bizToken,
                                detecter2.livenessType));
                    }
                    // Holding recordLock makes the flag update and the completion check a single
                    // step with respect to the other listeners.
                    synchronized (FaceDetecterImpl.this.recordLock) {
                        FaceDetecterImpl.this.livenessRecordDone.set(true);
                        FaceDetecterImpl.this.tryFinishDetect();
                    }
                }
            }
        };
        wbRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                // Every stop of this encoder counts; unlike the other listeners there is no step
                // check.
                if (encoder instanceof VideoEncoder) {
                    System.currentTimeMillis();
                    FaceDetecterImpl detecter = FaceDetecterImpl.this;
                    EventTracker.project = detecter.projectName;
                    EventTracker tracker = EventTracker.Holder.INSTANCE;
                    EventReporter.report(tracker.stepEvent("whitebalance_exposure_video_generate", detecter.bizToken,
                            detecter.livenessType));
                    FaceDetecterImpl detecter2 = FaceDetecterImpl.this;
                    // Online mode 0 uploads the wb video separately: it packs a payload whose only
                    // video is the wb clip, with empty main, second, move and HD image parts, and
                    // uploads it with file type 1.
                    if (!detecter2.offline && detecter2.bizConfig.mode == 0) {
                        int result = detecter2.detectResult;
                        byte[] data;
                        try {
                            byte[] wbVideo = detecter2.readWbVideoBytes();
                            String report = ResultBuilder.emptyReport();
                            EventTracker.project = detecter2.projectName;
                            EventReporter.report(tracker.stepEvent("pass_detect", detecter2.bizToken,
                                    detecter2.livenessType));
                            String log = EventReporter.dumpLog();
                            LiveDetector detector = detecter2.detector;
                            boolean offlineMode = detecter2.offline;
                            // passed comes from the detectResult read at the start of this block,
                            // so the packed flag and the later upload use the same value.
                            boolean passed = result == 0;
                            byte[] emptyVideo = "".getBytes();
                            byte[] emptySecondVideo = "".getBytes();
                            byte[] emptyMoveVideo = "".getBytes();
                            byte[] emptyHdImage = "".getBytes();
                            CameraHolder holder = detecter2.camera;
                            data = detector.packResult(offlineMode, report, passed, false, log, "", emptyVideo, wbVideo,
                                    emptySecondVideo, emptyMoveVideo, emptyHdImage, holder.packFormat,
                                    holder.packVersion);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If reading or packing throws, an empty payload is still uploaded, so
                            // the upload callbacks run and the session can finish.
                            data = "".getBytes();
                        }
                        FaceDetecterImpl detecter3 = FaceDetecterImpl.this;
                        detecter3.uploadWhiteBalanceData(detecter3.bizConfig.uploadUrl, 1, data,
                                detecter3.detectResult);
                    }
                    FaceDetecterImpl detecter4 = FaceDetecterImpl.this;
                    boolean offlineMode = detecter4.offline;
                    // Offline, mode 3 and mode 5 sessions mark wbDone here, because
                    // onDetectFinished reads their wb video later. Mode 0 relies on the upload
                    // callback setting wbUploaded instead, and online tryFinishDetect waits on
                    // wbDone only in mode 3.
                    if (offlineMode || !offlineMode && detecter4.bizConfig.mode == 3
                            || !offlineMode && detecter4.bizConfig.mode == 5) {
                        synchronized (detecter4.recordLock) {
                            FaceDetecterImpl.this.wbDone.set(true);
                            FaceDetecterImpl.this.tryFinishDetect();
                        }
                    }
                }
            }
        };
        jdRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                // The jd recording ends the session only when it stops during step 16 or 17.
                if (encoder instanceof VideoEncoder
                        && (FaceDetecterImpl.this.currentStep == 16 || FaceDetecterImpl.this.currentStep == 17)) {
                    synchronized (FaceDetecterImpl.this.recordLock) {
                        FaceDetecterImpl.this.jdRecordDone.set(true);
                        FaceDetecterImpl.this.tryFinishDetect();
                    }
                }
            }
        };
        actionRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                int step = FaceDetecterImpl.this.currentStep;
                // A stop while the step is 4 comes from handleStepChange resetting for a new
                // attempt and does not count as done.
                if (encoder instanceof VideoEncoder && FaceDetecterImpl.this.currentStep != 4) {
                    synchronized (FaceDetecterImpl.this.recordLock) {
                        FaceDetecterImpl.this.actionRecordDone.set(true);
                        FaceDetecterImpl.this.tryFinishDetect();
                    }
                }
            }
        };
        moveRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                // A stop during step 1 comes from the retry reset in handleStepChange and is
                // ignored; the normal stop happens on entering step 4 from step 3.
                if (encoder instanceof VideoEncoder && FaceDetecterImpl.this.currentStep != 1) {
                    synchronized (FaceDetecterImpl.this.recordLock) {
                        FaceDetecterImpl.this.moveRecordDone.set(true);
                        FaceDetecterImpl.this.tryFinishDetect();
                    }
                }
            }
        };
        allFramesRecordListener = new MediaEncoder.Listener() {
            @Override
            public void onPrepared(MediaEncoder encoder) {}

            @Override
            public void onStarted(MediaEncoder encoder) {}

            @Override
            public void onStopped(MediaEncoder encoder) {
                // The all-frames video counts as done when it stops during step 14, 16 or 17; the
                // retry stops on entering step 1 or 4 leave the flag unset.
                if (encoder instanceof VideoEncoder && (FaceDetecterImpl.this.currentStep == 16
                        || FaceDetecterImpl.this.currentStep == 17 || FaceDetecterImpl.this.currentStep == 14)) {
                    synchronized (FaceDetecterImpl.this.recordLock) {
                        FaceDetecterImpl.this.allFramesRecordDone.set(true);
                        FaceDetecterImpl.this.tryFinishDetect();
                    }
                }
            }
        };
        finished = false;
    }

    /**
     * Static setter used by DetectThread; it returns the value it stored.
     */
    public static boolean setProcessingFrame(FaceDetecterImpl detecter, boolean processing) {
        detecter.processingFrame = processing;
        return processing;
    }

    /**
     * Locks on the detecter itself, the same monitor onResultUploadFinished uses, so the two
     * upload callbacks cannot run onUploadFinished at the same time.
     */
    public static void onWhiteBalanceUploadFinished(FaceDetecterImpl detecter, int result, boolean success) {
        synchronized (detecter) {
            detecter.wbUploaded = true;
            detecter.onUploadFinished(success);
            return;
        }
    }

    /**
     * Loads the liveness-stage quality thresholds into the native detector. The 0.5, 0.5 and 0.99
     * arguments are fixed and every other value comes from config. Entering step 7, step 5, and
     * step 14 for types other than 7 calls it.
     */
    public final void applyLivenessQualityConfig() {
        LiveDetector detector = this.detector;
        LivenessConfig config = this.config;
        detector.setQualityThresholds(0.5F, config.livenessParam1, config.livenessParam2, config.livenessParam3, 0.5F,
                config.livenessParam4, config.livenessParam5, config.livenessParam6, config.livenessParam7,
                config.livenessParam8, config.livenessParam9, config.livenessParam10, config.livenessParam11,
                config.livenessParam12, config.livenessParam13, config.livenessParam14, 0.99F, config.livenessParam15,
                config.livenessParam16, config.commonQualityParam, config.qualityLevel, config.qualityStrict,
                config.qualityRatio, config.livenessExtra1, config.livenessExtra2, config.livenessExtra3,
                config.livenessExtra4, config.livenessExtra5);
    }

    /**
     * Same call with the far-mirror parameters; init uses it for type 7, and every entry into step
     * 1 uses it.
     */
    public final void applyFarMirrorQualityConfig() {
        LiveDetector detector = this.detector;
        LivenessConfig config = this.config;
        detector.setQualityThresholds(0.5F, config.farMirrorParam1, config.farMirrorParam2, config.farMirrorParam3,
                0.5F, config.farMirrorParam4, config.farMirrorParam5, config.farMirrorParam6, config.farMirrorParam7,
                config.farMirrorParam8, config.farMirrorParam9, config.farMirrorParam10, config.farMirrorParam11,
                config.farMirrorParam12, config.farMirrorParam13, config.farMirrorParam14, 0.99F,
                config.farMirrorParam15, config.farMirrorParam16, config.farMirrorCommon, config.qualityLevel,
                config.qualityStrict, config.qualityRatio, config.farMirrorExtra1, config.farMirrorExtra2,
                config.farMirrorExtra3, config.farMirrorExtra4, config.farMirrorExtra5);
    }

    /**
     * Same call with the mirror parameters; init uses it for types other than 7, and those types
     * use it again on entering step 4.
     */
    public final void applyMirrorQualityConfig() {
        int level = this.config.qualityLevel;
        boolean strict = this.config.qualityStrict;
        LivenessConfig config = this.config;
        float ratio = config.qualityRatio;
        LiveDetector detector = this.detector;
        LivenessConfig mirrorConfig = this.config;
        detector.setQualityThresholds(0.5F, mirrorConfig.mirrorParam1, mirrorConfig.mirrorParam2,
                mirrorConfig.mirrorParam3, 0.5F, mirrorConfig.mirrorParam4, mirrorConfig.mirrorParam5,
                mirrorConfig.mirrorParam6, mirrorConfig.mirrorParam7, mirrorConfig.mirrorParam8,
                mirrorConfig.mirrorParam9, mirrorConfig.mirrorParam10, mirrorConfig.mirrorParam11,
                mirrorConfig.mirrorParam12, mirrorConfig.mirrorParam13, mirrorConfig.mirrorParam14, 0.99F,
                mirrorConfig.mirrorParam15, mirrorConfig.mirrorParam16, mirrorConfig.commonQualityParam,
                mirrorConfig.qualityLevel, mirrorConfig.qualityStrict, mirrorConfig.qualityRatio,
                mirrorConfig.mirrorExtra1, mirrorConfig.mirrorExtra2, mirrorConfig.mirrorExtra3,
                mirrorConfig.mirrorExtra4, mirrorConfig.mirrorExtra5);
    }

    /**
     * Starts the all-frames recorder under recordLock when video is uploaded, recording is
     * supported and no mode-1 or mode-2 recorder replaces it. In every other case
     * allFramesRecordDone is set at once, so tryFinishDetect does not wait for a recording that
     * never starts.
     */
    public final void startAllFramesRecording() {
        synchronized (recordLock) {
            if (isVideoUploadEnabled() && recordSupported && !modeRecording) {
                try {
                    VideoRecorder recorder = new VideoRecorder(context, bizToken + "all");
                    allFramesRecorder = recorder;
                    recorder.mode = RecordMode.AllFrames;
                    // With encoding off no listener is attached, so no stop will ever set
                    // allFramesRecordDone.
                    if (encodeEnabled) {
                        new VideoEncoder(recorder, allFramesRecordListener, videoWidth, videoHeight);
                    }
                    // prepare runs before start; a failure in either is printed and leaves the
                    // done flag unset.
                    allFramesRecorder.prepare();
                    allFramesRecorder.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            allFramesRecordDone.set(true);
            return;
        }
    }

    /**
     * Starts the jd recorder only when jdRecordType is not 1, video is uploaded and recording is
     * supported; otherwise jdRecordDone is set immediately. Unlike the other start methods, the
     * recording path takes no lock, and the done flag is set while holding jdRecordDone's own
     * monitor.
     */
    public final void startJdRecording() {
        if (jdRecordType != 1 && isVideoUploadEnabled() && recordSupported) {
            LogUtil.debug("FlashDetect", "startJDRecording...");
            try {
                VideoRecorder recorder = new VideoRecorder(context, bizToken + "jd");
                jdRecorder = recorder;
                recorder.mode = RecordMode.AllFrames;
                // The jd recorder is the only one that gets a quality setting from config.
                recorder.quality = config.jdRecordQuality;
                if (encodeEnabled) {
                    new VideoEncoder(recorder, jdRecordListener, videoWidth, videoHeight);
                }
                jdRecorder.prepare();
                jdRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        synchronized (jdRecordDone) {
            jdRecordDone.set(true);
            return;
        }
    }

    /**
     * Starts the action recorder in Batch mode under recordLock, or marks actionRecordDone when
     * action recording is off. Action frames reach FaceDataCache through feedActionFrame and
     * addActionData, not through the encoder lock used by the other feeders.
     */
    public final void startActionRecording() {
        synchronized (recordLock) {
            if (!actionRecordEnabled) {
                actionRecordDone.set(true);
                return;
            }
            try {
                VideoRecorder recorder = new VideoRecorder(context, bizToken + "ac");
                actionRecorder = recorder;
                recorder.mode = RecordMode.Batch;
                if (encodeEnabled) {
                    new VideoEncoder(recorder, actionRecordListener, videoWidth, videoHeight);
                }
                actionRecorder.prepare();
                actionRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Starts the wb recorder with no checks. The callers are the passing step-17 path without HD
     * image, and onHdImage when white balance or exposure is on. Its frames come from the step-17
     * branch of handleDetectResult.
     */
    public final void startWbRecording() {
        LogUtil.debug("FlashDetect", "wb startWbtRecording...");
        try {
            VideoRecorder recorder = wbRecorder = new VideoRecorder(context, bizToken + "wb");
            if (encodeEnabled) {
                new VideoEncoder(recorder, wbRecordListener, videoWidth, videoHeight);
            }
            wbRecorder.prepare();
            wbRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the all-frames recorder under the same conditions it was started with and keeps its
     * output path for tryFinishDetect; nulling the field makes a repeated call skip the stop.
     */
    public final void stopAllFramesRecording() {
        synchronized (recordLock) {
            if (isVideoUploadEnabled() && recordSupported && !modeRecording) {
                try {
                    if (allFramesRecorder != null) {
                        LogUtil.debug("FaceDetecterImpl", "all frames stopRecording...");
                        allFramesRecorder.stop();
                        allFramesVideoPath = allFramesRecorder.outputPath;
                        allFramesRecorder = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            return;
        }
    }

    /**
     * Stops every recorder that may still be running when liveness ends. Each encoder stop later
     * fires its listener, which sets a done flag and calls tryFinishDetect again.
     */
    public final void stopAllRecordings() {
        stopJdRecording();
        stopLivenessRecording();
        stopActionRecording();
        stopAllFramesRecording();
        stopMode1Recording();
        stopMode2Recording();
        stopScreenRecording();
        // When video is not uploaded or recording is unsupported, the gated recorders never
        // started and set their flags at start time, so no stop callback will trigger the
        // completion check; it is run here instead.
        if (!isVideoUploadEnabled() || !recordSupported) {
            tryFinishDetect();
        }
    }

    /**
     * Stops the mode recorders and ends frame processing; entering step 16 calls it before the
     * final frame is handled.
     */
    public void stopDetect() {
        stopMode1Recording();
        stopMode2Recording();
        try {
            DetectThread thread = detectThread;
            if (thread != null) {
                // running is cleared before interrupt, so the loop exits whether it is blocked in
                // frameQueue.take or between frames. StopPreviewTask is posted to the detector's
                // handler, so preview stops on that thread.
                thread.running = false;
                LiveDetector detector = this.detector;
                detector.handler.post(new StopPreviewTask(detector));
                thread.interrupt();
                detectThread = null;
            }
            // For A_CAMERA devices with cameraStarted set, the flag is cleared and one more stop
            // task is posted.
            if (camera.device.getType() == CameraType.A_CAMERA && cameraStarted) {
                cameraStarted = false;
                LiveDetector detector = this.detector;
                detector.handler.post(new StopPreviewTask(detector));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when jd recording does not apply; a missing recorder, a successful stop
     * and a failed stop all return false. The callers shown ignore the value.
     */
    public final boolean stopJdRecording() {
        try {
            if (jdRecordType == 1 || !isVideoUploadEnabled() || !recordSupported) {
                return true;
            }
            if (jdRecorder == null) {
                return false;
            }
            LogUtil.debug("FlashDetect", "stopJDRecording...");
            jdRecorder.stop();
            jdVideoPath = jdRecorder.outputPath;
            jdRecorder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops and drops the mode-1 recorder under mode1Lock, so feedMode1Frame, which takes the same
     * lock, never writes to a recorder that is being stopped. The exception path also unlocks.
     */
    public final void stopMode1Recording() {
        try {
            mode1Lock.lock();
            VideoRecorder recorder = this.mode1Recorder;
            if (recorder != null) {
                recorder.stop();
                mode1VideoPath = this.mode1Recorder.outputPath;
                this.mode1Recorder = null;
            }
            mode1Lock.unlock();
        } catch (Exception e) {
            mode1Lock.unlock();
        }
    }

    /**
     * Mode-2 counterpart of stopMode1Recording, under mode2Lock.
     */
    public final void stopMode2Recording() {
        try {
            mode2Lock.lock();
            VideoRecorder recorder = this.mode2Recorder;
            if (recorder != null) {
                recorder.stop();
                mode2VideoPath = this.mode2Recorder.outputPath;
                this.mode2Recorder = null;
            }
            mode2Lock.unlock();
        } catch (Exception e) {
            mode2Lock.unlock();
        }
    }

    /**
     * Does nothing unless move recording is enabled; the saved path lets onDetectFinished read and
     * delete the move video.
     */
    public final void stopMoveRecording() {
        if (!isMoveRecordEnabled()) {
            return;
        }
        try {
            if (moveRecorder != null) {
                LogUtil.debug("FaceDetecterImpl", "==stopMoveRecording...");
                moveRecorder.stop();
                moveVideoPath = moveRecorder.outputPath;
                moveRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions here are swallowed without printing, unlike the other stop methods.
     */
    public final void stopLivenessRecording() {
        if (!livenessRecordEnabled) {
            return;
        }
        try {
            if (livenessRecorder != null) {
                LogUtil.debug("FlashDetect", "liveness stopRecording...");
                livenessRecorder.stop();
                this.livenessVideoPath = livenessRecorder.outputPath;
                livenessRecorder = null;
            }
        } catch (Exception e) {}
    }

    /**
     * Runs under recordLock, like startActionRecording, so a start and a stop cannot interleave.
     */
    public final void stopActionRecording() {
        synchronized (recordLock) {
            if (!actionRecordEnabled) {
                return;
            }
            try {
                if (actionRecorder != null) {
                    LogUtil.debug("FlashDetect", "action liveness stopRecording...");
                    actionRecorder.stop();
                    actionVideoPath = actionRecorder.outputPath;
                    actionRecorder = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Called once the step-17 check passes and again by release; the second call finds the field
     * null and does nothing.
     */
    public final void stopWbRecording() {
        try {
            if (wbRecorder != null) {
                LogUtil.debug("FlashDetect", "wb stopRecording...");
                wbRecorder.stop();
                wbVideoPath = wbRecorder.outputPath;
                wbRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only for type 5. Under the LiveDetector class lock, and only with a live handle, it asks the
     * native detector for the best action index; with handle 0 the index is -1. When the index
     * changes, its last digit picks the step whose best image is read from FaceDataCache slot 4,
     * e.g. index 23 gives step 3. A negative index gives a negative step and fetches nothing.
     */
    public void updateBestActionImage() {
        LiveDetector detector = this.detector;
        if (detector != null && livenessType == 5) {
            Thread.currentThread().getId();
            int index;
            synchronized (LiveDetector.class) {
                if (detector.handle == 0L) {
                    index = -1;
                } else {
                    Thread.currentThread().getId();
                    index = FaceLiveDetector.getInstance().getBestImageActionIndex(detector.handle);
                }
            }
            if (bestActionIndex != index) {
                bestActionIndex = index;
                int step = index % 10;
                if (step >= 0) {
                    bestActionImage = FaceDataCache.getActionStepImageBest(step, 4);
                }
            }
            return;
        }
    }

    /**
     * Stops screen capture through the projection service if its weak reference still resolves; it
     * is gated by the same three conditions as startScreenRecording.
     */
    public void stopScreenRecording() {
        if (isScreenRecordEnabled() && recordSupported && isVideoUploadEnabled()) {
            ScreenRecordManager manager = ScreenRecordManager.Holder.INSTANCE;
            Reference serviceRef = manager.serviceRef;
            if (serviceRef != null && serviceRef.get() != null) {
                manager.serviceRef.get().stopRecording();
            }
        }
    }

    /**
     * Type 2 uses config.actionSequence. Type 5 uses the single flashActionType online and the
     * whole flashActionSequence offline. Every other type returns null. The result goes to the
     * native detector at init and into the report in onDetectFinished.
     */
    public final int[] getActionSequence() {
        int type = this.livenessType;
        int[] actions;
        if (type == 2) {
            actions = this.config.actionSequence;
        } else if (type == 5) {
            actions = new int[1];
            LivenessConfig config = this.config;
            actions[0] = config.flashActionType;
            if (offline) {
                actions = config.flashActionSequence;
            }
        } else {
            actions = null;
        }
        return actions;
    }

    /**
     * Returns a delay in whole seconds, non-zero only when screenRecordMode is 2 and actionRounds
     * is at most 1. A positive bizConfig.recordDelay, in milliseconds, replaces the config seconds
     * through integer division, e.g. 2500 becomes 2.
     */
    public final int getScreenRecordDelay() {
        int delayMs = bizConfig.recordDelay;
        LivenessConfig config = this.config;
        int delay = config.screenRecordDelaySeconds;
        int mode = config.screenRecordMode;
        int result = 0;
        if (mode != 0 && mode != 1 && mode == 2) {
            if (delayMs > 0) {
                delay = delayMs / 1000;
            }
            if (this.config.actionRounds <= 1) {
                result = delay;
            }
        }
        return result;
    }

    /**
     * Preview size from the camera holder, or 0 before a holder exists; every NV21 rotation and
     * JPEG save depends on these values.
     */
    public int getPreviewHeight() {
        CameraHolder holder = this.camera;
        if (holder != null) {
            return holder.previewHeight;
        }
        return 0;
    }

    public int getPreviewWidth() {
        CameraHolder holder = this.camera;
        if (holder != null) {
            return holder.previewWidth;
        }
        return 0;
    }

    /**
     * When there is more than one sequence, copies the sequence at colorSequenceIndex into
     * flashColors and advances the index, wrapping it to 0 when it is on the last position first.
     * It then recomputes flashColorCount and flashFrameCount, e.g. 4 colours, framesPerColor 5 and
     * 2 extra frames give 22.
     */
    public final void nextFlashColorSequence() {
        String[][] sequences = flashColorSequences;
        if (sequences != null && sequences.length > 1) {
            if (this.colorSequenceIndex == sequences.length - 1) {
                this.colorSequenceIndex = 0;
            }
            int index = this.colorSequenceIndex;
            this.flashColors = sequences[index];
            this.colorSequenceIndex = index + 1;
        }
        String[] colors = this.flashColors;
        flashColorCount = colors != null && colors.length != 0 ? colors.length : config.defaultColorCount;
        int count = flashColorCount;
        flashFrameCount = framesPerColor * count + config.extraFlashFrames;
    }

    /**
     * Returns resultData only for a passing session; for failures LivenessManager.finish gets
     * null.
     */
    public DetectResultData getSuccessResult() {
        if (detectResult == 0) {
            return resultData;
        }
        return null;
    }

    /**
     * Reads the wb video into memory and deletes the file, reporting detect, pass or fail events.
     * An empty path, or a file still invalid after waitForVideoValid's polling, gives empty bytes
     * instead of null, so packResult always gets an array.
     */
    public final byte[] readWbVideoBytes() {
        boolean empty = TextUtils.isEmpty(wbVideoPath);
        byte[] bytes = null;
        File file;
        if (!empty) {
            EventTracker.project = projectName;
            EventTracker tracker = EventTracker.Holder.INSTANCE;
            EventReporter.report(tracker.stepEvent("whitebalance_exposure_video_detect", bizToken, livenessType));
            if (waitForVideoValid(wbVideoPath)) {
                EventTracker.project = projectName;
                EventReporter.report(tracker.stepEvent("whitebalance_exposure_video_detect_pass", bizToken,
                        livenessType));
                file = new File(wbVideoPath);
            } else {
                EventTracker.project = projectName;
                EventReporter.report(tracker.stepEvent("whitebalance_exposure_video_detect_fail", bizToken,
                        livenessType));
                file = null;
            }
        } else {
            file = null;
        }
        if (file != null) {
            bytes = FileUtils.readBytes(file);
            file.delete();
        }
        return bytes == null ? "".getBytes() : bytes;
    }

    /** Packs and reports the result once every recording and upload this mode needs has finished. */
    public final void tryFinishDetect() {
        // Checking finished under recordLock makes the packing below run at most once, even when
        // several encoder listeners call in close together.
        synchronized (recordLock) {
            if (finished) {
                return;
            }
            screenRecordDone.get();
            hdImageDone.get();
            livenessRecordDone.get();
            allFramesRecordDone.get();
            jdRecordDone.get();
            moveRecordDone.get();
            this.actionRecordDone.get();
            wbDone.get();
            mode1RecordDone.get();
            mode2RecordDone.get();
            boolean done;
            // Offline sessions wait on wbDone in every record mode. Mode 0 also needs the
            // all-frames flag, while modes 1 and 2 need their own recorder's flag instead.
            if (offline) {
                int mode = recordMode;
                if (mode == 0) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !allFramesRecordDone.get() || !jdRecordDone.get() || !moveRecordDone.get()
                            || !this.actionRecordDone.get() || !wbDone.get()) {
                        done = false;
                    } else {
                        done = true;
                    }
                    finished = done;
                } else if (mode == 1) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !jdRecordDone.get() || !moveRecordDone.get() || !this.actionRecordDone.get()
                            || !wbDone.get() || !mode1RecordDone.get()) {
                        done = false;
                    } else {
                        done = true;
                    }
                    finished = done;
                } else if (mode == 2) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !jdRecordDone.get() || !moveRecordDone.get() || !this.actionRecordDone.get()
                            || !wbDone.get() || !mode2RecordDone.get()) {
                        done = false;
                    } else {
                        done = true;
                    }
                    finished = done;
                }
            } else {
                // Online sessions always wait on the all-frames flag, add the mode-1 or mode-2
                // flag in those modes, and add wbDone only when bizConfig.mode is 3.
                int mode = recordMode;
                boolean recordsDone;
                if (mode == 0) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !allFramesRecordDone.get() || !jdRecordDone.get() || !moveRecordDone.get()
                            || !this.actionRecordDone.get()) {
                        recordsDone = false;
                    } else {
                        recordsDone = true;
                    }
                    finished = recordsDone;
                } else if (mode == 1) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !allFramesRecordDone.get() || !jdRecordDone.get() || !moveRecordDone.get()
                            || !this.actionRecordDone.get() || !mode1RecordDone.get()) {
                        recordsDone = false;
                    } else {
                        recordsDone = true;
                    }
                    finished = recordsDone;
                } else if (mode == 2) {
                    if (!screenRecordDone.get() || !hdImageDone.get() || !livenessRecordDone.get()
                            || !allFramesRecordDone.get() || !jdRecordDone.get() || !moveRecordDone.get()
                            || !this.actionRecordDone.get() || !mode2RecordDone.get()) {
                        recordsDone = false;
                    } else {
                        recordsDone = true;
                    }
                    finished = recordsDone;
                }
                // Mode 3 also waits for the wb video, because onDetectFinished reads it into the
                // payload in this mode.
                if (bizConfig.mode == 3) {
                    if (!finished || !wbDone.get()) {
                        done = false;
                    } else {
                        done = true;
                    }
                    finished = done;
                }
            }
            // Only a passed session with a listener and a detector is packed and reported here.
            // For a failed step 16, handleStepChange calls onDetectFinished directly.
            if (finished && getListener() != null && detector != null && detectResult == 0) {
                byte[] actionImage = bestActionImage;
                if (actionImage != null && actionImage.length > 0) {
                    // The cached best action image is given to the detector, with the video size
                    // and its index, before any images are collected.
                    detector.setBestActionImage(actionImage, 0, videoWidth, videoHeight, bestActionIndex);
                }
                // Without a file key nothing is packed, but onDetectFinished below still runs.
                if (!TextUtils.isEmpty(bizConfig.fileKey)) {
                    if (isImageUploadEnabled()) {
                        LiveDetector bestDetector = detector;
                        byte[] farImage = null;
                        byte[] bestImage;
                        if (bestDetector == null) {
                            bestImage = null;
                        } else {
                            bestImage = bestDetector.getBestImage();
                        }
                        LiveDetector farDetector = detector;
                        if (farDetector != null) {
                            farImage = farDetector.getFarImage();
                        }
                        int type = this.livenessType;
                        int imageCount;
                        // Expected image count: top-speed type 2 uses speedActionCount - 1 and
                        // also saves every detector action image; other type 2 sessions use the
                        // length of the action sequence; type 5 uses actionRounds + 3 offline and
                        // 4 online; every other type uses 3.
                        if (type == 2) {
                            if (topSpeed) {
                                imageCount = config.speedActionCount - 1;
                                byte[][] actionImages = detector.getActionImages();
                                for (int i = 0; i < actionImages.length; i++) {
                                    saveImage(actionImages[i], bizToken + "ac_" + i);
                                }
                            } else {
                                imageCount = config.actionSequence.length;
                            }
                        } else if (type == 3 || type != 5) {
                            imageCount = 3;
                        } else {
                            imageCount = (offline ? config.actionRounds : 1) + 3;
                        }
                        int size = this.uploadFiles.size();
                        // A short list is padded by repeating its first entry, e.g. 4 expected
                        // with 2 present appends the first file twice; an empty list stays empty.
                        if (size < imageCount && size > 0) {
                            int missing = imageCount - size;
                            for (int i = 0; i < missing; i++) {
                                List<UploadFile> files = this.uploadFiles;
                                files.add(files.get(0));
                            }
                        }
                        // Distance flash also packs the far and near images, each written to the
                        // temp directory first.
                        if (this.livenessType == 7) {
                            String farPath = tempDir + "/" + bizToken + "far";
                            FileUtils.writeBytes(farImage, farPath);
                            UploadFile farFile = new UploadFile(farPath, "image", "", false);
                            this.uploadFiles.add(farFile);
                            String nearPath = tempDir + "/" + bizToken + "near";
                            FileUtils.writeBytes(bestImage, nearPath);
                            UploadFile nearFile = new UploadFile(nearPath, "image", "", false);
                            this.uploadFiles.add(nearFile);
                        }
                        String bestPath = tempDir + "/" + bizToken + "be";
                        FileUtils.writeBytes(bestImage, bestPath);
                        UploadFile bestFile = new UploadFile(bestPath, "image", "", false);
                        this.uploadFiles.add(bestFile);
                    }
                    // In record mode 0, type 2 takes the action video, or the jd video when jd
                    // recording is on; types 5 and 7 take the all-frames video; other types keep
                    // the liveness video. Modes 1 and 2 use their own recorder's path when it is
                    // non-empty.
                    if (isVideoUploadEnabled() && recordSupported) {
                        String videoPath = this.livenessVideoPath;
                        int mode = recordMode;
                        if (mode == 0) {
                            int type = this.livenessType;
                            if (type == 2) {
                                if (jdRecordType == 1) {
                                    videoPath = actionVideoPath;
                                } else {
                                    videoPath = jdVideoPath;
                                }
                            } else if (type == 5 || type == 7) {
                                videoPath = allFramesVideoPath;
                            }
                        }
                        if (mode == 1 && !TextUtils.isEmpty(mode1VideoPath)) {
                            videoPath = mode1VideoPath;
                        }
                        if (recordMode == 2 && !TextUtils.isEmpty(mode2VideoPath)) {
                            videoPath = mode2VideoPath;
                        }
                        try {
                            // With local checks on, an unusable video ends the session as result 6
                            // before packing. finished is already true, so no later call packs
                            // again.
                            if (localVideoCheck && !Utils.isVideoValid(videoPath)) {
                                EventTracker.project = projectName;
                                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("local_video_detect_fail",
                                        bizToken, this.livenessType));
                                onDetectFinished(6);
                                return;
                            }
                            this.uploadFiles.add(new UploadFile(videoPath, "video", "", false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Packs every collected file into livenessFile/liveness_file.face under the
                    // app files directory with bizConfig.fileKey and stores the path in
                    // resultData. It then deletes the loose images and the all-frames and jd
                    // videos that were packed.
                    File filesDir = context.getFilesDir();
                    File livenessDir = new File(filesDir, "livenessFile");
                    long startTime = System.currentTimeMillis();
                    String typeName = "";
                    int type = this.livenessType;
                    if (type == 2) {
                        typeName = "active";
                    } else if (type == 3) {
                        typeName = "flash";
                    } else if (type == 5) {
                        typeName = "initiative_flash";
                    } else if (type == 7) {
                        typeName = "distance_flash";
                    }
                    List<UploadFile> files = this.uploadFiles;
                    // Packing is skipped when no files were collected, and resultData.filePath is
                    // left as it was.
                    if (files != null && files.size() > 0) {
                        File packedFile = FileUtils.packFiles(typeName, this.uploadFiles,
                                livenessDir.getAbsolutePath(), "liveness_file.face", bizConfig.fileKey);
                        if (packedFile != null) {
                            String absolutePath = packedFile.getAbsolutePath();
                            resultData.filePath = absolutePath;
                            for (UploadFile file : this.uploadFiles) {
                                if ("image".equals(file.type)) {
                                    File imageFile = new File(file.path);
                                    if (imageFile.exists()) {
                                        imageFile.delete();
                                    }
                                }
                            }
                            FileUtils.deleteRecursive(new File(allFramesVideoPath));
                            // The jd video exists as a separate file only when jdRecordType is 2.
                            if (jdRecordType == 2 && !TextUtils.isEmpty(jdVideoPath)) {
                                new File(jdVideoPath).delete();
                            }
                            LogUtil.debug("RecordFinish",
                                    "\u52a0\u5bc6\u8017\u65f6\uff1a" + (System.currentTimeMillis() - startTime));
                        }
                    }
                }
                // Reached for every passed session that got this far, whether files were packed or
                // not.
                onDetectFinished(detectResult);
            }
            return;
        }
    }

    /**
     * Clears the eight shared done flags during init; the mode-1 and mode-2 flags are not among
     * them.
     */
    public final void resetRecordFlags() {
        synchronized (recordLock) {
            screenRecordDone.set(false);
            hdImageDone.set(false);
            livenessRecordDone.set(false);
            allFramesRecordDone.set(false);
            jdRecordDone.set(false);
            moveRecordDone.set(false);
            actionRecordDone.set(false);
            wbDone.set(false);
            return;
        }
    }

    /**
     * Images are packed for upload modes 1 and 3, and only when there is a file key.
     */
    public final boolean isImageUploadEnabled() {
        int mode = uploadMode;
        return (mode == 1 || mode == 3) && !TextUtils.isEmpty(bizConfig.fileKey);
    }

    /**
     * Both conditions come from config in init; when this is false, step 2 marks the move flag
     * done instead of recording.
     */
    public final boolean isMoveRecordEnabled() {
        return moveRecordType == 1 && moveCacheIndex > 0;
    }

    /**
     * Video is packed for upload modes 1 and 2, and only when there is a file key.
     */
    public final boolean isVideoUploadEnabled() {
        int mode = uploadMode;
        return (mode == 1 || mode == 2) && !TextUtils.isEmpty(bizConfig.fileKey);
    }

    /**
     * Entry point driven by the detector: wraps the raw bytes in a Frame and runs the same
     * handling the detect thread uses.
     */
    @Override
    public void onDetectResult(LivenessDetectResult result, byte[] data) {
        result.getCurrentSetp();
        Thread.currentThread().getName();
        handleDetectResult(result, new Frame(data));
    }

    /**
     * Camera callback: gives the raw frame to the optional frame listener, then queues it for
     * DetectThread. Null frames are dropped, and any exception is printed so the camera thread
     * keeps running.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            return;
        }
        try {
            Reference reference = frameListenerRef;
            if (reference != null) {
                DetectListener listener = (DetectListener) reference.get();
                if (listener != null) {
                    CameraHolder holder = this.camera;
                    listener.onFrame(data, holder.previewWidth, holder.previewHeight);
                }
            }
            frameQueue.offer(new Frame(data));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen record type 0 turns screen capture off. Type 2 also needs projection data when a
     * listener is present. Any other non-zero type is enabled.
     */
    public final boolean isScreenRecordEnabled() {
        int type = config.screenRecordType;
        return type != 0 && (type != 2 || getListener() == null
                || ScreenRecordManager.Holder.INSTANCE.projectionData != null);
    }

    /**
     * Images are returned to the caller only in online bizConfig mode 3.
     */
    public final boolean shouldReturnImages() {
        return bizConfig.mode == 3 && !SdkMode.offline;
    }

    /**
     * Reports init failure with code 1014 once: the callback is cleared after use and
     * LivenessManager.starting is reset so a new start can begin.
     */
    public void notifyInitFailed() {
        LivenessManager manager = LivenessManager.Holder.INSTANCE;
        InitFailCallback callback = manager.initCallback;
        if (callback != null) {
            callback.onFailure(manager.requestId, 1014, "FACE_INIT_FAIL");
            manager.initCallback = null;
            LivenessManager.starting = false;
        }
    }

    /**
     * Passes the DetectConfig built in init to the pre-detect callback once, then clears the
     * callback.
     */
    public void notifyPreDetect() {
        LivenessManager manager = LivenessManager.Holder.INSTANCE;
        DetectConfig config = detectConfig;
        PreDetectCallback callback = manager.preDetectCallback;
        if (callback != null) {
            callback.onPreDetect(manager.requestId, config);
            manager.preDetectCallback = null;
        }
    }

    /**
     * Opens the camera with the holder's facing and the application context. init set this object
     * as the camera callback first, so frames and status come back here. A failure is printed and
     * returned as false, which init does not check.
     */
    public boolean openCamera() {
        try {
            CameraHolder holder = this.camera;
            holder.device.open(holder.frontFacing, holder.contextRef.get().getApplicationContext(), holder.callback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records only when modeRecording is set and recordMode is 1. Every call after the first stops
     * the previous mode-1 recorder before creating a new one, so a retry through step 1 or 4
     * restarts the video and resets mode1FrameCount.
     */
    public final void startMode1Recording() {
        mode1RecordCount.get();
        if (modeRecording && recordMode == 1) {
            if (mode1RecordCount.incrementAndGet() > 1) {
                stopMode1Recording();
            }
            try {
                // The new recorder is set up under mode1Lock, so feedMode1Frame sees either no
                // recorder or one that has finished prepare and start.
                mode1Lock.lock();
                VideoRecorder recorder = new VideoRecorder(context, bizToken + "md1");
                mode1Recorder = recorder;
                mode1FrameCount = 0L;
                recorder.mode = RecordMode.AllFrames;
                if (encodeEnabled) {
                    new VideoEncoder(recorder, new Mode1RecordListener(), videoWidth, videoHeight);
                }
                mode1Recorder.prepare();
                mode1Recorder.start();
                mode1Lock.unlock();
            } catch (Exception e) {
                mode1Lock.unlock();
            }
        }
    }

    /**
     * Ends the session: cancels the upload timer, releases the sensor helper by reflection when
     * its class is present, posts detector release to the detector's handler, stops the sensor
     * collector and safety monitor, stops the jd, liveness, screen and wb recorders, closes the
     * camera and calls notifyRelease. Any throwable is printed, so release never throws.
     */
    public void release() {
        try {
            Timer timer = uploadTimer;
            if (timer != null) {
                timer.cancel();
            }
            Class sensorClass = SafeCollector.getInstance().sensorClass;
            if (sensorClass != null) {
                try {
                    // The reflected method is invoked with a null receiver, so it must be static;
                    // a missing method only prints a trace.
                    Method method = sensorClass.getMethod("releaseSenso");
                    method.invoke(null);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            synchronized (detectorLock) {
                LiveDetector detector = this.detector;
                if (detector != null) {
                    detector.handler.post(new ReleaseDetectorTask(detector));
                }
            }
            SensorCollector collector = sensorCollector;
            if (collector != null) {
                collector.stop();
            }
            // The safety monitor started in init is stopped only when NativeSafeDataUtil is
            // enabled.
            if (NativeSafeDataUtil.enabled) {
                SdkHelper.stopSafeMonitor(context);
            }
            stopJdRecording();
            stopLivenessRecording();
            stopScreenRecording();
            stopWbRecording();
            try {
                camera.device.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // notifyRelease gets the final detectResult, which is still -1 if no step change ever
            // happened.
            notifyRelease(detectResult);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a new attempt: picks the action list (type 2, or type 5 with more than one round),
     * shuffles it with SdkHelper.randomizeActions, resets step, action and flash state, then
     * empties the temp directory.
     */
    public void prepareDetect() {
        int type = this.livenessType;
        boolean hdImage;
        int[] actions;
        if (type == 2) {
            LivenessConfig config = this.config;
            hdImage = config.hdImageEnabled;
            actions = config.actionSequence;
        } else if (type == 5 && (offline ? this.config.actionRounds : 1) > 1) {
            actions = this.config.flashActionSequence;
            hdImage = false;
        } else {
            hdImage = false;
            actions = null;
        }
        SdkHelper.randomizeActions(actions, hdImage);
        uploadFiles.clear();
        extraFiles.clear();
        bestActionIndex = -1;
        currentStep = -1;
        lastStep = -1;
        currentAction = -1;
        currentActionIndex = -1;
        // The shuffled list is stored in config and sent to the native detector, so
        // getActionSequence and the report use the same order.
        if (actions != null) {
            this.config.flashActionSequence = actions;
            detector.setActionSequence(actions);
        }
        resetFlashState();
        File dir = new File(tempDir);
        if (dir.exists()) {
            // A child whose absolute path equals mode2VideoPath is kept, so a running mode-2
            // recording survives. The directory is removed only when nothing is left, and mkdir
            // recreates it in every case.
            ArrayList<String> keepPaths = new ArrayList<>();
            keepPaths.add(mode2VideoPath);
            if (dir.exists()) {
                if (!dir.isFile()) {
                    for (File child : dir.listFiles()) {
                        for (int i = 0; i < keepPaths.size(); i++) {
                            if (!keepPaths.get(i).equals(child.getAbsolutePath())) {
                                FileUtils.deleteRecursive(child);
                            }
                        }
                    }
                    if (dir.listFiles().length == 0) {
                        dir.delete();
                    }
                } else {
                    dir.delete();
                }
            }
        }
        dir.mkdir();
    }

    /**
     * Resets the colour counter, index and flags for a new flash run and moves to the next colour
     * sequence.
     */
    public final void resetFlashState() {
        colorFrameCounter = 0L;
        firstColor = true;
        captureFlashFrame = false;
        colorIndex = 0;
        nextFlashColorSequence();
    }

    /**
     * Sends the action-block config to the native detector for types 2 and 5. Like every native
     * call in this class, it holds the LiveDetector class lock and runs only with a non-zero
     * handle.
     */
    public final void applyActionBlockConfig() {
        int type = this.livenessType;
        if (type == 2 || type == 5) {
            LiveDetector detector = this.detector;
            LivenessConfig config = this.config;
            int level = config.actionBlockLevel;
            boolean flag1 = config.actionBlockFlag1;
            boolean flag2 = config.actionBlockFlag2;
            boolean flag3 = config.actionBlockFlag3;
            boolean flag4 = config.actionBlockFlag4;
            boolean flag5 = config.actionBlockFlag5;
            boolean flag6 = config.actionBlockFlag6;
            boolean flag7 = config.actionBlockFlag7;
            boolean flag8 = config.actionBlockFlag8;
            boolean flag9 = config.actionBlockFlag9;
            boolean flag10 = config.actionBlockFlag10;
            boolean flag11 = config.actionBlockFlag11;
            boolean flag12 = config.actionBlockFlag12;
            boolean flag13 = config.actionBlockFlag13;
            boolean flag14 = config.actionBlockFlag14;
            boolean lastFlag = config.actionBlockLastFlag;
            Thread.currentThread().getId();
            synchronized (LiveDetector.class) {
                if (detector.handle != 0L) {
                    Thread.currentThread().getId();
                    FaceLiveDetector.getInstance()
                            .nativeSetActionBlockConfig(detector.handle, level, flag1, flag2, flag3, flag4, flag5,
                                    flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, false,
                                    lastFlag);
                }
            }
        }
    }

    /**
     * Returns the colour at colorIndex with 0x replaced by #, e.g. 0xFFFFFF becomes #FFFFFF. The
     * index advances unless it is already on the last colour, so the final colour repeats. Returns
     * null when no colours are set.
     */
    public final String nextFlashColor() {
        String[] colors = this.flashColors;
        if (colors != null && colors.length > 0) {
            String color = (currentColorValue = colors[this.colorIndex]).replace("0x", "#");
            int index = this.colorIndex;
            if (index < flashColorCount - 1) {
                index++;
                this.colorIndex = index;
            }
            return color;
        }
        return null;
    }

    /** Polls up to 40 times, 50 ms apart, until the video at the path is usable. */
    public final boolean waitForVideoValid(String path) {
        // Up to 40 checks 50 ms apart, about two seconds at most; an exception counts as a failed
        // attempt and skips that sleep.
        for (int i = 40; i > 0; i--) {
            try {
                if (Utils.isVideoValid(path)) {
                    return true;
                }
                Thread.sleep(50L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Uploads the wb payload. The check value is -1 for a failed result, otherwise 1 or 0 from the
     * credit_is_check preference. A negative code or 500 is retried up to maxRetries times through
     * wbRetryCount; any other failure code, or running out of retries, ends as a failed upload.
     */
    public void uploadWhiteBalanceData(String url, int fileType, byte[] data, int result) {
        int length = data.length;
        int checkFlag = ((Boolean) Utils.getPreference(context, "credit_is_check", Boolean.FALSE)).booleanValue() ? 1
                : 0;
        int check = result != 0 ? -1 : checkFlag;
        System.currentTimeMillis();
        ResultUploader.getInstance().upload(context, url, bizToken, fileType, data, check, bizConfig.timeoutSeconds,
                new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        System.currentTimeMillis();
                        FaceDetecterImpl.onWhiteBalanceUploadFinished(FaceDetecterImpl.this, result, true);
                    }

                    @Override
                    public void onFailure(int code, byte[] response) {
                        new String(response);
                        if (code >= 0 && code != 500) {
                            FaceDetecterImpl.onWhiteBalanceUploadFinished(FaceDetecterImpl.this, result, false);
                        } else {
                            FaceDetecterImpl detecter = FaceDetecterImpl.this;
                            if (detecter.wbRetryCount++ < detecter.maxRetries) {
                                detecter.uploadWhiteBalanceData(url, fileType, data, result);
                            } else {
                                FaceDetecterImpl.onWhiteBalanceUploadFinished(detecter, result, false);
                            }
                        }
                    }
                });
    }

    /**
     * Copies one frame into the mode-2 encoder under mode2Lock, using the frame's own timestamp;
     * frames that arrive while the encoder is not capturing or is stopping are dropped.
     */
    public final void feedMode2Frame(Frame frame) {
        mode2Lock.lock();
        VideoRecorder recorder = this.mode2Recorder;
        if (recorder != null) {
            byte[] rotated = Utils.rotateNv21(frame.data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            long timestamp = frame.timestamp;
            MediaEncoder encoder = recorder.encoder;
            if (encoder != null) {
                // The cache write, frame count increment and notifyAll happen under the encoder's
                // lock, so any thread waiting on that lock wakes for each frame.
                synchronized (encoder.lock) {
                    System.currentTimeMillis();
                    if (encoder.capturing && !encoder.stopping) {
                        FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp, rotated);
                        encoder.frameCount++;
                        encoder.lock.notifyAll();
                    }
                }
            }
        }
        mode2Lock.unlock();
    }

    /**
     * Cancels the upload timeout however the upload ended. Only a passed result with a listener
     * goes on to onUploadFinished.
     */
    public static void onResultUploadFinished(FaceDetecterImpl detecter, int result, boolean success) {
        Timer timer = detecter.uploadTimer;
        if (timer != null) {
            timer.cancel();
            detecter.uploadTimer = null;
        }
        if (result == 0 && detecter.getListener() != null) {
            synchronized (detecter) {
                detecter.resultUploaded = true;
                detecter.onUploadFinished(success);
            }
        }
    }

    /**
     * Counts as passed without checking when videos are rotated or the step is not 4. Otherwise
     * mode 1 always asks SafeCollector, and mode 2 asks only within 2000 ms of stepStartTime.
     */
    public static boolean isSensorCheckPassed(FaceDetecterImpl detecter) {
        boolean rotate = detecter.config.rotateVideo;
        boolean passed = true;
        if (!rotate && detecter.currentStep == 4) {
            int mode = detecter.sensorCheckMode;
            if (mode == 1 || mode == 2 && System.currentTimeMillis() - detecter.stepStartTime <= 2000L) {
                passed = SafeCollector.getInstance().isSensorReady(detecter.context);
            }
        }
        return passed;
    }

    /**
     * Builds the final payload and routes it. A failure first reports a fail_detect event naming
     * the cause. packResult combines the report, videos, wb clip, log and optional HD image.
     * Online, mode 0 uploads the payload, mode 5 gives it to the sync callback, and other modes
     * finish directly; offline sessions finish with it, or with empty bytes on failure.
     */
    public void onDetectFinished(int result) {
        // Upload file type 1 marks a pass and 2 a failure; uploadResultData retries only type 1.
        int uploadType = result != 0 ? 2 : 1;
        if (result != 0) {
            if (result == 1) {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:time_out", this.bizToken,
                        this.livenessType));
            } else if (result == 5) {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:scrn_video_generate_fail",
                        this.bizToken, this.livenessType));
            } else if (result == 6) {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:local_video_detect_fail",
                        this.bizToken, this.livenessType));
            } else if (result == 8) {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:scrn_video_save_fail",
                        this.bizToken, this.livenessType));
            } else if (result == 4) {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:user_cancel", this.bizToken,
                        this.livenessType));
            } else {
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_detect:action_fail", this.bizToken,
                        this.livenessType));
            }
        }
        byte[] data;
        pack: {
            Throwable error;
            handleError: {
                byte[] livenessVideo;
                byte[] actionVideo;
                boolean videoValid;
                File livenessFile;
                File actionFile;
                File moveFile;
                int resultCode;
                byte[] moveVideo;
                safeCheck: {
                    boolean usbConnected;
                    usbCheck: {
                        Context appContext;
                        Class monitorClass;
                        Throwable monitorError;
                        try {
                            livenessVideo = "".getBytes();
                            actionVideo = "".getBytes();
                            moveVideo = "".getBytes();
                            // Videos are checked and collected only for a passed session; a
                            // failure is packed with every video empty.
                            if (result == 0) {
                                EventTracker.project = projectName;
                                EventTracker tracker = EventTracker.Holder.INSTANCE;
                                EventReporter.report(tracker.stepEvent("video_detect", this.bizToken,
                                        this.livenessType));
                                // Type 2 checks its action video; other types check their liveness
                                // video.
                                String videoPath = this.livenessType == 2 ? actionVideoPath : this.livenessVideoPath;
                                // Top-speed sessions skip the wait and count the video as invalid.
                                if (!topSpeed) {
                                    videoValid = waitForVideoValid(videoPath);
                                } else {
                                    videoValid = false;
                                }
                                livenessFile = !TextUtils.isEmpty(this.livenessVideoPath)
                                        ? new File(this.livenessVideoPath) : null;
                                actionFile = !TextUtils.isEmpty(actionVideoPath) ? new File(actionVideoPath) : null;
                                moveFile = !TextUtils.isEmpty(moveVideoPath) ? new File(moveVideoPath) : null;
                                String token;
                                int type;
                                String event;
                                if (videoValid) {
                                    EventTracker.project = projectName;
                                    token = this.bizToken;
                                    type = this.livenessType;
                                    event = "video_detect_pass";
                                } else {
                                    EventTracker.project = projectName;
                                    token = this.bizToken;
                                    type = this.livenessType;
                                    event = "video_detect_fail";
                                }
                                EventReporter.report(tracker.stepEvent(event, token, type));
                            } else {
                                videoValid = false;
                                livenessFile = null;
                                actionFile = null;
                                moveFile = null;
                            }
                            // Without a valid video the action data ids are dropped, so the report
                            // carries none.
                            if (!videoValid) {
                                actionDataIds.clear();
                            }
                            // Report code: 0 for a pass, 3002 for a timeout (result 1), 3003 for
                            // any other failure.
                            resultCode = result == 0 ? 0 : result == 1 ? 3002 : 3003;
                            // Safety data is gathered only when NativeSafeDataUtil is enabled: the
                            // monitor is stopped first, then a USB connection check runs through a
                            // class looked up by name.
                            if (!NativeSafeDataUtil.enabled) {
                                break safeCheck;
                            }
                            SdkHelper.stopSafeMonitor(this.context);
                            appContext = this.context;
                            usbConnected = false;
                            try {
                                // If the class cannot be found, usbConnected stays false and
                                // control skips to the sensor step.
                                monitorClass = Class.forName("com.neutralbase.safex.UsbMonitorCtrl");
                            } catch (Throwable e) {
                                monitorError = e;
                                break usbCheck;
                            }
                        } catch (Exception e) {
                            error = e;
                            break handleError;
                        }
                        try {
                            usbConnected = (Boolean) monitorClass.getMethod("isUsbConnected", Context.class)
                                    .invoke(null, appContext);
                        } catch (Throwable e) {
                            monitorError = e;
                        }
                    }
                    try {
                        // A connected USB adds a CHECK_USB_CONNECT exec entry with detail 1 to the
                        // shared safe config, if one is loaded.
                        if (usbConnected) {
                            SafeConfigBean safeConfig = SafeConfigStore.safeConfig;
                            if (safeConfig != null) {
                                List<SafeConfigBean.ExecBean> exec = safeConfig.getExec();
                                SafeConfigBean.ExecBean bean = new SafeConfigBean.ExecBean();
                                bean.setName("CHECK_USB_CONNECT");
                                ArrayList<String> detail = new ArrayList<>();
                                detail.add("1");
                                bean.setDetail(detail);
                                exec.add(bean);
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                        break handleError;
                    }
                }
                try {
                    // Sensor records are fetched by reflection; a missing method or any failure
                    // gives an empty list, and the collector is stopped once read.
                    ArrayList sensorRecords = new ArrayList<>();
                    SensorCollector collector = sensorCollector;
                    if (collector != null) {
                        List records;
                        try {
                            Method listMethod = collector.listMethod;
                            records = listMethod == null ? new ArrayList<>()
                                    : (List) listMethod.invoke(collector.target, collector.session);
                        } catch (Throwable e) {
                            records = new ArrayList<>();
                        }
                        sensorRecords.addAll(records);
                        sensorCollector.stop();
                    }
                    String report = ResultBuilder.buildReport(result, resultCode, getActionSequence(), actionDataIds,
                            detectAttempts, evValue, flashColors, colorSequenceIndex, sensorRecords);
                    // Each video is read into memory and its file deleted; an unreadable file
                    // becomes empty bytes.
                    if (livenessFile != null) {
                        livenessVideo = FileUtils.readBytes(livenessFile);
                        if (livenessVideo == null) {
                            livenessVideo = "".getBytes();
                        }
                        livenessFile.delete();
                    }
                    if (actionFile != null) {
                        byte[] bytes = FileUtils.readBytes(actionFile);
                        actionVideo = bytes == null ? "".getBytes() : bytes;
                        actionFile.delete();
                    }
                    if (moveFile != null) {
                        byte[] bytes = FileUtils.readBytes(moveFile);
                        moveVideo = bytes == null ? "".getBytes() : bytes;
                        moveFile.delete();
                    }
                    byte[] wbVideo = "".getBytes();
                    int mode;
                    // The wb video is included only offline or in online modes 3 and 5; mode 0
                    // already uploaded it separately.
                    if (offline || (mode = this.bizConfig.mode) == 3 || mode == 5) {
                        wbVideo = readWbVideoBytes();
                    }
                    String log;
                    // For a pass without wb or exposure, pass_detect is reported before the log is
                    // dumped, so the event is in the payload. Online sessions with wb or exposure
                    // reuse EventReporter.cachedLog, and the other cases dump a new log.
                    if (result == 0) {
                        if (!whiteBalance && !this.exposure) {
                            EventTracker.project = projectName;
                            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("pass_detect", this.bizToken,
                                    this.livenessType));
                            log = EventReporter.dumpLog();
                        } else if (!offline) {
                            log = EventReporter.cachedLog;
                        } else {
                            log = EventReporter.dumpLog();
                        }
                    } else {
                        log = EventReporter.dumpLog();
                    }
                    byte[] compressed;
                    // Only the first queued HD image is used, compressed with
                    // config.hdImageQuality.
                    if (config.hdImageEnabled && hdImageQueue.size() > 0) {
                        byte[] hdImage = hdImageQueue.take();
                        compressed = FileUtils.compressImage(this.context, hdImage, config.hdImageQuality);
                    } else {
                        compressed = null;
                    }
                    byte[] hdImageData = compressed == null ? "".getBytes() : compressed;
                    int type = this.livenessType;
                    // Type 2 puts its action video in the main slot and leaves the second slot
                    // empty; other types put the liveness video first and the action video second.
                    byte[] mainVideo = type == 2 ? actionVideo : livenessVideo;
                    byte[] secondVideo = type == 2 ? "".getBytes() : actionVideo;
                    LiveDetector detector = this.detector;
                    boolean offlineMode = offline;
                    boolean passed = result == 0;
                    CameraHolder holder = this.camera;
                    data = detector.packResult(offlineMode, report, passed, videoValid, log, "", mainVideo, wbVideo,
                            secondVideo, moveVideo, hdImageData, holder.packFormat, holder.packVersion);
                    break pack;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Any exception while building the payload leaves the data empty, and the routing
            // below still runs with it.
            error.printStackTrace();
            data = "".getBytes();
        }
        // Online routing: mode 0 always uploads, with file type 2 for failures.
        if (!offline) {
            BizConfig bizConfig = this.bizConfig;
            if (bizConfig.mode == 0) {
                uploadResultData(bizConfig.uploadUrl, uploadType, data, result);
            }
            // On failure, mode 5 also sends the base64 payload (default flags) to the sync sender
            // as type 2 and ignores the reply; the session then finishes with empty data.
            if (result != 0) {
                String encoded = Base64.encodeToString(data, 0);
                if (this.bizConfig.mode == 5) {
                    DataSyncSender sender = dataSyncSender;
                    if (sender != null) {
                        String token = this.bizToken;
                        SendCallback callback = new SendCallback() {
                            @Override
                            public void onResponse(int code, String response) {}
                        };
                        ((DataSyncSenderImpl) sender).send(token, 2, encoded, callback);
                    }
                }
                finishWithResult(result, "".getBytes());
            } else {
                BizConfig currentBizConfig = this.bizConfig;
                int mode = currentBizConfig.mode;
                if (mode == 0) {
                    // Upload timeout in ms is ((maxRetryCount + 1) * timeoutSeconds + 10) * 1000,
                    // e.g. 3 retries and 10 s give 50000 ms. UploadTimeoutTask runs if no upload
                    // callback cancels the timer first.
                    long timeout = ((long) (config.maxRetryCount + 1) * currentBizConfig.timeoutSeconds + 10L) * 1000L;
                    uploadTimer = new Timer();
                    UploadTimeoutTask task = new UploadTimeoutTask(this);
                    uploadTimer.schedule(task, timeout);
                } else if (mode == 5) {
                    // Mode 5 hands the raw payload to the registered sync callback, then releases
                    // and finishes with LIVENESS_FINISH and empty bytes.
                    MegLiveDataSyncCallback callback = ((SyncListenerHolder) ((DataSyncSenderImpl) dataSyncSender)
                            .client.listenerHolder).callback;
                    if (callback != null) {
                        callback.onGetMegliveData(data);
                    }
                    release();
                    LivenessManager.Holder.INSTANCE.finish(DetectOutcome.LIVENESS_FINISH, getSuccessResult(),
                            "".getBytes(), null);
                } else {
                    finishWithResult(result, data);
                }
            }
        } else {
            // Offline results are never uploaded; a failure returns empty bytes.
            finishWithResult(result, result != 0 ? "".getBytes() : data);
        }
    }

    /**
     * Feeds a flash frame to the liveness encoder and saves three JPEGs per run, at frame 1, frame
     * flashFrameCount / 2 and frame flashFrameCount, e.g. frames 1, 11 and 22 for a count of 22.
     * Null data is ignored.
     */
    public final void feedLivenessFrame(byte[] data) {
        if (data == null) {
            return;
        }
        VideoRecorder recorder = livenessRecorder;
        if (recorder != null) {
            byte[] rotated = Utils.rotateNv21(data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            // The timestamp is taken now, in microseconds, not from the frame.
            long timestamp = System.nanoTime() / 1000L;
            MediaEncoder encoder = recorder.encoder;
            if (encoder != null) {
                synchronized (encoder.lock) {
                    System.currentTimeMillis();
                    if (encoder.capturing && !encoder.stopping) {
                        FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp, rotated);
                        encoder.frameCount++;
                        encoder.lock.notifyAll();
                    }
                }
            }
        }
        int index = flashFrameIndex + 1;
        flashFrameIndex = index;
        if (index == 1) {
            saveJpegImage(data, getPreviewWidth(), getPreviewHeight(), bizToken + "1", -1, "image_flash1");
        } else {
            int frameCount = this.flashFrameCount;
            if (index == frameCount / 2) {
                saveJpegImage(data, getPreviewWidth(), getPreviewHeight(), bizToken + "2", -1, "image_flash2");
            } else if (index == frameCount) {
                saveJpegImage(data, getPreviewWidth(), getPreviewHeight(), bizToken + "3", -1, "image_flash3");
            }
        }
    }

    /**
     * Uploads the result payload like uploadWhiteBalanceData, except that a negative code or 500
     * is retried only for file type 1; a failure payload (type 2) ends as failed at once.
     */
    public void uploadResultData(String url, int fileType, byte[] data, int result) {
        int length = data.length;
        int checkFlag = ((Boolean) Utils.getPreference(context, "credit_is_check", Boolean.FALSE)).booleanValue() ? 1
                : 0;
        int check = result != 0 ? -1 : checkFlag;
        ResultUploader.getInstance().upload(context, url, bizToken, fileType, data, check, bizConfig.timeoutSeconds,
                new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        System.currentTimeMillis();
                        FaceDetecterImpl.onResultUploadFinished(FaceDetecterImpl.this, result, true);
                    }

                    @Override
                    public void onFailure(int code, byte[] response) {
                        new String(response);
                        if (code >= 0 && code != 500) {
                            FaceDetecterImpl.onResultUploadFinished(FaceDetecterImpl.this, result, false);
                        } else {
                            FaceDetecterImpl detecter = FaceDetecterImpl.this;
                            if (detecter.resultRetryCount++ < detecter.maxRetries) {
                                int type = fileType;
                                if (type == 1) {
                                    detecter.uploadResultData(url, type, data, result);
                                    return;
                                }
                            }
                            FaceDetecterImpl.onResultUploadFinished(detecter, result, false);
                        }
                    }
                });
    }

    /**
     * Writes the rotated frame into FaceDataCache slot 4 at moveCacheIndex instead of feeding an
     * encoder; moveRecorder only has to exist.
     */
    public final void feedMoveFrame(byte[] data) {
        if (!isMoveRecordEnabled()) {
            return;
        }
        if (moveRecorder != null) {
            byte[] rotated = Utils.rotateNv21(data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            long timestamp = System.nanoTime() / 1000L;
            FaceDataCache.setNV21Data(4, moveCacheIndex, timestamp, rotated);
        }
    }

    /**
     * Parses config.badImageTypes as a JSON array of ints, e.g. [1,3] becomes {1, 3}, and optInt
     * reads non-numeric entries as 0. Bad JSON or an empty array sends nothing to the detector.
     */
    public final void setBadImageTypes(int step) {
        LivenessConfig config = this.config;
        int[] types;
        if (!TextUtils.isEmpty(config.badImageTypes)) {
            try {
                JSONArray array = new JSONArray(config.badImageTypes);
                types = new int[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    types[i] = array.optInt(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                types = null;
            }
        } else {
            types = null;
        }
        if (types != null && types.length > 0) {
            LiveDetector detector = this.detector;
            Thread.currentThread().getId();
            synchronized (LiveDetector.class) {
                if (detector.handle != 0L) {
                    Thread.currentThread().getId();
                    FaceLiveDetector.getInstance().setBadImageTypeArray(detector.handle, step, types);
                }
            }
        }
    }

    /**
     * Feeds the jd recorder only while the latest detector result asks for action video recording;
     * errors are printed and the frame is dropped.
     */
    public final void feedJdFrame(Frame frame) {
        try {
            VideoRecorder recorder = jdRecorder;
            if (recorder != null && actionVideoRecording) {
                byte[] rotated = Utils.rotateNv21(frame.data, getPreviewWidth(), getPreviewHeight(),
                        (360 - cameraRotation) % 360);
                long timestamp = frame.timestamp;
                MediaEncoder encoder = recorder.encoder;
                if (encoder != null) {
                    synchronized (encoder.lock) {
                        System.currentTimeMillis();
                        if (encoder.capturing && !encoder.stopping) {
                            FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp, rotated);
                            encoder.frameCount++;
                            encoder.lock.notifyAll();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful upload finishes the session only once both the result upload and the wb upload
     * have reported success; a failed upload finishes at once with DATA_UPLOAD_FAIL.
     * finishNotified keeps release and finish to a single run.
     */
    public final void onUploadFinished(boolean success) {
        if (success) {
            if (resultUploaded && wbUploaded && !finishNotified) {
                finishNotified = true;
                release();
                LivenessManager.Holder.INSTANCE.finish(DetectOutcome.LIVENESS_FINISH, getSuccessResult(),
                        "".getBytes(), null);
            }
        } else if (!finishNotified) {
            finishNotified = true;
            release();
            LivenessManager.Holder.INSTANCE.finish(DetectOutcome.DATA_UPLOAD_FAIL, getSuccessResult(), "".getBytes(),
                    null);
        }
    }

    /**
     * Per-frame handler: stores the step and quality info, sends the face box to the sensor
     * collector and runs handleStepChange. It then feeds recorders and sends UI and tracking
     * callbacks for the current step.
     */
    public void handleDetectResult(LivenessDetectResult result, Frame frame) {
        if (result != null && getListener() != null) {
            LiveDetector detector = this.detector;
            synchronized (LiveDetector.class) {
                if (detector.handle != 0L) {
                    FaceLiveDetector.getInstance().getCurrentStep(detector.handle);
                }
            }
            // currentStep changes before handleStepChange runs and lastStep only after it, so
            // handleStepChange sees both the old step and the new one.
            currentStep = result.getCurrentSetp();
            actionVideoRecording = result.isDoActionVideoRecord();
            failedQualityInfo = result.getFailedFaceQualityInfo();
            reportedStep = currentStep;
            // The face box is passed as left, top, right, bottom. The detector's default box is
            // used when the native handle is gone, and reflection failures are ignored.
            SensorCollector collector = sensorCollector;
            boolean hintFlag = false;
            if (collector != null) {
                LiveDetector rectDetector = this.detector;
                Thread.currentThread().getId();
                int[] faceRect;
                synchronized (LiveDetector.class) {
                    if (rectDetector.handle == 0L) {
                        faceRect = rectDetector.defaultFaceRect;
                    } else {
                        Thread.currentThread().getId();
                        faceRect = FaceLiveDetector.getInstance().getFaceRect(rectDetector.handle);
                    }
                }
                SensorCollector rectCollector = sensorCollector;
                int left = faceRect[0];
                int top = faceRect[1];
                int right = faceRect[2];
                int bottom = faceRect[3];
                try {
                    Method faceRectMethod = rectCollector.faceRectMethod;
                    if (faceRectMethod != null) {
                        faceRectMethod.invoke(rectCollector.target, rectCollector.session, left, top, right, bottom);
                    }
                } catch (Throwable e) {}
            }
            result.toString();
            handleStepChange(result, frame);
            lastStep = currentStep;
            // Types 5 and 7 feed every frame into the all-frames video except in steps 4, 16 and
            // 17.
            if (currentStep != 4 && currentStep != 17 && currentStep != 16) {
                int type = this.livenessType;
                if (type == 7 || type == 5) {
                    feedAllFramesFrame(frame.data);
                }
            }
            int qualityResult = result.getQualityResult();
            // Steps 1 and 4 go to the mirror-quality branch at the end, steps 2 and 3 to move
            // handling, steps 5 and 7 to action handling, and the rest to their own cases.
            if (currentStep != 4 && currentStep != 1) {
                if (currentStep == 2) {
                    feedMoveFrame(frame.data);
                    // Move quality events are sent only for a new code from 1 to 18 other than 14,
                    // and only when silentQuality is off.
                    if (this.config.silentQuality || qualityResult <= 0 || qualityResult > 18 || qualityResult == 14
                            || lastQuality == qualityResult) {
                        return;
                    }
                } else {
                    if (currentStep != 3) {
                        int step = currentStep;
                        JSONObject event = null;
                        String color = null;
                        if (step != 5 && currentStep != 7) {
                            if (currentStep == 10) {
                                // Qualities 6 and 7 reach the listener only when checkQualityHint
                                // returns false; hint mode 1 passes true as its flag.
                                if (qualityResult != 6 && qualityResult != 7 || !checkQualityHint(qualityResult,
                                        this.config.qualityHintMode == 1 ? true : hintFlag)) {
                                    getListener().onQuality(qualityResult);
                                }
                                // Buffer-step quality events use the range 1 to 16, narrower than
                                // the 1 to 18 used in the other steps.
                                if (qualityResult > 0 && qualityResult <= 16 && qualityResult != 14
                                        && lastQuality != qualityResult) {
                                    lastQuality = qualityResult;
                                    EventTracker.project = projectName;
                                    EventReporter.report(EventTracker.Holder.INSTANCE.qualityEvent("fail_buffer",
                                            this.bizToken, this.livenessType, qualityResult,
                                            UUID.randomUUID().toString(), failedQualityInfo));
                                }
                                return;
                            }
                            if (currentStep == 17) {
                                // Step-17 frames are ignored until the HD image step is done, so
                                // wb capture does not overlap it.
                                if (!hdImageDone.get()) {
                                    return;
                                }
                                VideoRecorder recorder = wbRecorder;
                                if (recorder != null) {
                                    byte[] rotated = Utils.rotateNv21(frame.data, getPreviewWidth(),
                                            getPreviewHeight(), (360 - cameraRotation) % 360);
                                    long timestamp = frame.timestamp;
                                    MediaEncoder encoder = recorder.encoder;
                                    if (encoder != null) {
                                        synchronized (encoder.lock) {
                                            System.currentTimeMillis();
                                            if (encoder.capturing && !encoder.stopping) {
                                                FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp,
                                                        rotated);
                                                encoder.frameCount++;
                                                encoder.lock.notifyAll();
                                            }
                                        }
                                    }
                                }
                                if (whiteBalance) {
                                    CameraHolder holder = this.camera;
                                    // The index is passed before the increment, so the camera gets
                                    // 0 for the first frame; the delta check starts once the count
                                    // reaches wbStartFrame.
                                    int index = wbFrameIndex++;
                                    holder.device.captureWhiteBalanceFrame(index);
                                    if (wbFrameIndex >= wbStartFrame) {
                                        wbCheckPassed = FaceDelta.checkWhite(frame.data, getPreviewWidth(),
                                                getPreviewHeight(), deltaCheckLow, deltaCheckHigh);
                                    }
                                } else if (this.exposure) {
                                    CameraHolder holder = this.camera;
                                    int index = wbFrameIndex++;
                                    holder.device.captureExposureFrame(index);
                                    if (wbFrameIndex >= wbStartFrame) {
                                        wbCheckPassed = FaceDelta.checkExposure(frame.data, getPreviewWidth(),
                                                getPreviewHeight(), deltaCheckLow, deltaCheckHigh);
                                    }
                                }
                                // Reaching wbMaxFrame passes the check whatever the delta result.
                                if (wbFrameIndex == this.wbMaxFrame) {
                                    wbCheckPassed = true;
                                }
                                if (wbCheckPassed) {
                                    if (whiteBalance) {
                                        EventTracker.project = projectName;
                                        EventTracker tracker = EventTracker.Holder.INSTANCE;
                                        EventReporter.report(tracker.stepEvent("pass_whitebalance", this.bizToken,
                                                this.livenessType));
                                        EventTracker.project = projectName;
                                        EventReporter.report(tracker.stepEvent("pass_whitebalance_frame:" + wbFrameIndex,
                                                this.bizToken, this.livenessType));
                                    } else if (this.exposure) {
                                        EventTracker.project = projectName;
                                        EventTracker tracker = EventTracker.Holder.INSTANCE;
                                        EventReporter.report(tracker.stepEvent("pass_exposure", this.bizToken,
                                                this.livenessType));
                                        EventTracker.project = projectName;
                                        EventReporter.report(tracker.stepEvent("pass_exposure_frame:" + wbFrameIndex,
                                                this.bizToken, this.livenessType));
                                    }
                                    // On a pass, wb mode is turned off and the wb recorder
                                    // stopped, and its listener then uploads the video or marks
                                    // wbDone; with white balance on, the camera is set back to
                                    // auto white balance.
                                    this.detector.setWhiteBalanceMode(false);
                                    stopWbRecording();
                                    if (whiteBalance) {
                                        this.camera.device.setWhiteBalance("auto");
                                        return;
                                    }
                                }
                                return;
                            }
                            if (currentStep == 12) {
                                LivenessConfig config = this.config;
                                if (!config.flashUiEnabled) {
                                    return;
                                }
                                // With the flash UI on, step-12 frames request an EV reading,
                                // which arrives in onEvValue and is pushed to the detector.
                                if (config.evCheckEnabled) {
                                    this.camera.device.requestEv((EvCallback) this);
                                }
                                return;
                            }
                            if (currentStep == 14) {
                                if (captureFlashFrame) {
                                    captureFlashFrame = false;
                                    // A frame marked by the previous step-14 frame is now fed to
                                    // the liveness video.
                                    feedLivenessFrame(frame.data);
                                }
                                DetectListener listener = getListener();
                                float progress = result.getProgress();
                                int frameCount = this.flashFrameCount;
                                // Detector progress is multiplied by frameCount / (frameCount -
                                // 2), e.g. 22 / 20 = 1.1.
                                listener.onProgress(progress * (frameCount * 1.0F / (frameCount - 2)));
                                // The first step-14 frame picks the first colour; after that the
                                // colour changes every framesPerColor frames.
                                if (firstColor) {
                                    firstColor = false;
                                    color = nextFlashColor();
                                }
                                if ((colorFrameCounter += 1L) > 0) {
                                    captureFlashFrame = true;
                                } else {
                                    captureFlashFrame = false;
                                }
                                if (colorFrameCounter == framesPerColor) {
                                    colorFrameCounter = 0L;
                                    color = nextFlashColor();
                                }
                                currentColor = color;
                                if (this.config.flashUiEnabled && color != null && !color.equals(lastColor)) {
                                    getListener().onColor(currentColor);
                                    lastColor = currentColor;
                                }
                                return;
                            }
                            if (currentStep == 19) {
                                getListener().onProgress(result.getProgress());
                            }
                            return;
                        }
                        // Action steps 5 and 7 store the frame in the action cache. When the
                        // action index changes, the previous action, if any, is closed out with
                        // its best image, cached action data, a JPEG and a pass event, and then
                        // the enter event for the new action is sent.
                        feedActionFrame(frame);
                        int actionIndex = result.getCurrentActionIndex();
                        int selectedAction = result.getSeletedAction();
                        if (actionIndex != currentActionIndex) {
                            if (this.currentAction != -1) {
                                updateBestActionImage();
                                // copyActionData returns an id for the cached action frames; the
                                // id goes to the action recorder and to actionDataIds for the
                                // report.
                                int actionDataId = FaceDataCache.copyActionData();
                                VideoRecorder recorder = this.actionRecorder;
                                if (recorder != null) {
                                    recorder.addActionData(actionDataId);
                                }
                                actionDataIds.add(Integer.valueOf(actionDataId));
                                saveJpegImage(frame.data, getPreviewWidth(), getPreviewHeight(),
                                        this.bizToken + currentActionIndex, this.currentAction, "");
                                EventTracker.project = projectName;
                                int action = this.currentAction;
                                String token = this.bizToken;
                                JSONObject passEvent;
                                try {
                                    passEvent = new JSONObject();
                                    passEvent.put("event_id", UUID.randomUUID().toString());
                                    passEvent.put("type", "track");
                                    passEvent.put("project", EventTracker.project);
                                    passEvent.put("time", System.currentTimeMillis());
                                    passEvent.put("event", EventTracker.actionEventName("pass", action));
                                    JSONObject properties = new JSONObject();
                                    properties.put("biz_token", token);
                                    properties.put("liveness", 2);
                                    properties.put("try_times", 0);
                                    properties.put("index", ++EventTracker.eventIndex);
                                    passEvent.put("properties", properties);
                                    EventTracker.lastEvent = "pass";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    passEvent = null;
                                }
                                EventReporter.report(passEvent);
                            }
                            // The listener gets the new index and selected action before the enter
                            // event is sent.
                            getListener().onActionChanged(actionIndex, selectedAction);
                            EventTracker.project = projectName;
                            String token = this.bizToken;
                            try {
                                JSONObject enterEvent = new JSONObject();
                                enterEvent.put("event_id", UUID.randomUUID().toString());
                                enterEvent.put("type", "track");
                                enterEvent.put("project", EventTracker.project);
                                enterEvent.put("time", System.currentTimeMillis());
                                enterEvent.put("event", EventTracker.actionEventName("enter", selectedAction));
                                JSONObject properties = new JSONObject();
                                properties.put("biz_token", token);
                                properties.put("liveness", 2);
                                properties.put("try_times", 0);
                                properties.put("index", ++EventTracker.eventIndex);
                                enterEvent.put("properties", properties);
                                EventTracker.lastEvent = "enter";
                                event = enterEvent;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            EventReporter.report(event);
                            this.currentAction = selectedAction;
                            currentActionIndex = actionIndex;
                        }
                        return;
                    }
                    // Step 3 also feeds move frames and shares the quality event below.
                    feedMoveFrame(frame.data);
                    if (this.config.silentQuality || qualityResult <= 0 || qualityResult > 18 || qualityResult == 14
                            || lastQuality == qualityResult) {
                        return;
                    }
                }
                // A new move-step quality reports face_move:face_find.
                lastQuality = qualityResult;
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("face_move:face_find", this.bizToken,
                        this.livenessType));
            } else {
                // Mirror steps 1 and 4: every quality goes to the listener, and a new code from 1
                // to 18 other than 14 reports fail_far_mirror, fail_near_mirror or fail_mirror
                // depending on type and step.
                if (qualityResult == 6 || qualityResult == 7) {
                    checkQualityHint(qualityResult, this.config.qualityHintMode == 1);
                }
                getListener().onQuality(qualityResult);
                if (qualityResult > 0 && qualityResult <= 18 && qualityResult != 14 && lastQuality != qualityResult) {
                    lastQuality = qualityResult;
                    if (enteredMirror) {
                        System.currentTimeMillis();
                        enteredMirror = false;
                    }
                    String event = this.livenessType == 7 ? currentStep == 1 ? "fail_far_mirror" : "fail_near_mirror"
                            : "fail_mirror";
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.flaggedQualityEvent(event, this.bizToken,
                            this.livenessType, qualityResult, UUID.randomUUID().toString(), failedQualityInfo,
                            reportFlag));
                }
            }
            return;
        }
    }

    /**
     * Starts screen capture through the projection service when it is enabled, supported and video
     * is uploaded; otherwise screenRecordDone is set at once. If the service reference is gone,
     * the flag stays unset.
     */
    public final void startScreenRecording() {
        if (isScreenRecordEnabled() && recordSupported && isVideoUploadEnabled()) {
            ScreenRecordManager manager = ScreenRecordManager.Holder.INSTANCE;
            ScreenRecordListener listener = new ScreenRecordListener() {};
            Reference serviceRef = manager.serviceRef;
            if (serviceRef != null && serviceRef.get() != null) {
                MediaProjectionService service = manager.serviceRef.get();
                boolean recording = service.recording;
                service.recordListener = listener;
                if (service.ready && !recording) {
                    DisplayMetrics metrics = service.metrics;
                    int widthPixels = metrics.widthPixels;
                    int densityDpi = metrics.densityDpi;
                    int height = FileUtils.getConfig(service.getApplicationContext()).screenRecordMaxHeight;
                    int width;
                    // A configured max height scales the width by the default aspect ratio, e.g. a
                    // 1280x720 default and height 960 give 960 / (1280 / 720) = 540. A larger or
                    // zero height falls back to the default size.
                    if (height != 0) {
                        int maxHeight = ScreenRecordSize.height;
                        if (height <= maxHeight) {
                            width = (int) (height / (maxHeight * 1.0F / ScreenRecordSize.width));
                        } else {
                            width = ScreenRecordSize.width;
                            height = ScreenRecordSize.height;
                        }
                    } else {
                        width = ScreenRecordSize.width;
                        height = ScreenRecordSize.height;
                    }
                    // An odd width is rounded up to even, e.g. 541 becomes 542.
                    int evenWidth = width % 2 != 0 ? width + 1 : width;
                    int flags = ScreenRecordFlags.value;
                    File filesDir = service.getFilesDir();
                    File dir = new File(filesDir, ".tempfiles");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String token = FileUtils.getBizToken(service);
                    String name = TextUtils.isEmpty(token) ? "" + System.currentTimeMillis() : token;
                    // The screen file is named after the biz token, or the current time when there
                    // is none, with sc appended; an old file with that name is removed.
                    File file = new File(dir, name + "sc");
                    if (file.exists()) {
                        file.delete();
                    }
                    service.outputFile = !dir.canWrite() ? null : file;
                    // Audio is recorded only when allowed. The MediaRecorder constants below
                    // select the surface video source, microphone audio, MPEG-4 output, AMR-NB
                    // audio and H.264 video.
                    boolean audio = SdkHelper.isAudioAllowed(service);
                    (service.recorder = new MediaRecorder()).setVideoSource(2);
                    if (audio) {
                        service.recorder.setAudioSource(1);
                    }
                    service.recorder.setOutputFormat(2);
                    if (audio) {
                        service.recorder.setAudioEncoder(1);
                    }
                    service.recorder.setOutputFile(service.outputFile.getAbsolutePath());
                    service.recorder.setVideoEncoder(2);
                    service.recorder.setVideoSize(evenWidth, height);
                    service.recorder.setVideoFrameRate(30);
                    // Bit rate is width * 5 * height, e.g. 540 * 5 * 960 = 2592000 bits per
                    // second, at 30 fps.
                    service.recorder.setVideoEncodingBitRate(evenWidth * 5 * height);
                    service.recorder.setOnErrorListener(new RecorderErrorListener(service));
                    try {
                        service.recorder.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    VirtualDisplay display = service.virtualDisplay;
                    // The virtual display is created once with the auto-mirror flag (16); later
                    // starts reuse it by pointing it at the new recorder surface.
                    if (display == null) {
                        service.virtualDisplay = service.projection.createVirtualDisplay("MediaRecorder", evenWidth,
                                height, densityDpi, 16, service.recorder.getSurface(), null, null);
                    } else {
                        display.setSurface(service.recorder.getSurface());
                    }
                    service.recorder.start();
                    service.recording = true;
                }
            }
            return;
        }
        synchronized (recordLock) {
            screenRecordDone.set(true);
            return;
        }
    }

    /**
     * Runs only when the step differs from lastStep. It updates detectResult, notifies the
     * listener and the sensor collector, reports the final pass or fail events, then starts, stops
     * and reconfigures recorders and thresholds for the new step.
     */
    public void handleStepChange(LivenessDetectResult result, Frame frame) {
        if (currentStep != lastStep) {
            detectResult = result.getDetectResult();
            getListener().onStepChanged(currentStep);
            int qualityResult = result.getQualityResult();
            SensorCollector collector = sensorCollector;
            if (collector != null) {
                int step = currentStep;
                try {
                    Method stepMethod = collector.stepMethod;
                    if (stepMethod != null) {
                        stepMethod.invoke(collector.target, collector.session, step);
                    }
                } catch (Throwable e) {}
            }
            // The final result is reported on step 17, on step 16 when neither wb nor exposure is
            // on, or on a failing step 16; events are flushed afterwards.
            if (currentStep == 17 || !whiteBalance && !this.exposure && currentStep == 16
                    || detectResult != 0 && currentStep == 16) {
                if (detectResult == 0) {
                    int type = this.livenessType;
                    if (type == 2) {
                        if (topSpeed) {
                            EventTracker.project = projectName;
                            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("pass_speedaction",
                                    this.bizToken, type));
                        } else {
                            EventTracker.project = projectName;
                            int action = this.currentAction;
                            String token = this.bizToken;
                            JSONObject event;
                            try {
                                event = new JSONObject();
                                event.put("event_id", UUID.randomUUID().toString());
                                event.put("type", "track");
                                event.put("project", EventTracker.project);
                                event.put("time", System.currentTimeMillis());
                                event.put("event", EventTracker.actionEventName("pass", action));
                                JSONObject properties = new JSONObject();
                                properties.put("biz_token", token);
                                properties.put("liveness", 2);
                                properties.put("try_times", 0);
                                properties.put("index", ++EventTracker.eventIndex);
                                event.put("properties", properties);
                                EventTracker.lastEvent = "pass";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                event = null;
                            }
                            EventReporter.report(event);
                        }
                    } else if (type == 3) {
                        EventTracker.project = projectName;
                        EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("pass_flash_liveness",
                                this.bizToken, type));
                    }
                    EventTracker.project = projectName;
                    String token = this.bizToken;
                    int currentType = this.livenessType;
                    // pass_liveness carries the detector's quality params as nested JSON and is
                    // built only when tracking is enabled.
                    String qualityParams = detector.getQualityParams();
                    JSONObject event;
                    if (!EventTracker.disabled) {
                        try {
                            event = new JSONObject();
                            event.put("type", "track");
                            event.put("project", EventTracker.project);
                            event.put("event_id", UUID.randomUUID().toString());
                            event.put("time", System.currentTimeMillis());
                            event.put("event", "pass_liveness");
                            JSONObject properties = new JSONObject();
                            properties.put("liveness", currentType);
                            properties.put("biz_token", token);
                            properties.put("try_times", 0);
                            properties.put("index", ++EventTracker.eventIndex);
                            properties.put("image_quality_param", new JSONObject(qualityParams));
                            event.put("properties", properties);
                            EventTracker.lastEvent = "pass_liveness";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            event = null;
                        }
                    } else {
                        event = null;
                    }
                    EventReporter.report(event);
                } else if (this.livenessType == 2) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.actionFailEvent("fail", this.currentAction,
                            this.bizToken, result.getActionFailType(), detectResult));
                }
                EventReporter.flush();
            }
            // Step 1 (far mirror): entering it again after any earlier step stops the all-frames,
            // screen, move and liveness recorders and resets flash and sensor state. The fail
            // event sent depends on the step just left.
            if (currentStep == 1) {
                applyFarMirrorQualityConfig();
                if (lastStep != -1) {
                    stopAllFramesRecording();
                    stopScreenRecording();
                    stopMoveRecording();
                    stopLivenessRecording();
                    resetFlashState();
                    SensorCollector stepCollector = sensorCollector;
                    if (stepCollector != null) {
                        stepCollector.reset();
                    }
                }
                // Mode-1 video starts on every entry to step 1, so a retry restarts it.
                startMode1Recording();
                if (lastStep == 4) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.flaggedQualityEvent("fail_near_mirror",
                            this.bizToken, this.livenessType, qualityResult, UUID.randomUUID().toString(),
                            failedQualityInfo, reportFlag));
                } else if (lastStep != 2 && lastStep != 3) {
                    if (lastStep == 14) {
                        EventTracker.project = projectName;
                        EventReporter.report(EventTracker.Holder.INSTANCE.flaggedQualityEvent("fail_liveness",
                                this.bizToken, this.livenessType, qualityResult, UUID.randomUUID().toString(),
                                failedQualityInfo, reportFlag));
                    }
                } else {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_face_move:face_loss",
                            this.bizToken, this.livenessType));
                }
                // enter_far_mirror is not sent again when it was the last event or this step was
                // already reported.
                if (!EventTracker.lastEvent.equals("enter_far_mirror") && reportedStep != currentStep) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_far_mirror", this.bizToken,
                            this.livenessType));
                }
                // Images from the failed attempt are dropped, so only the next attempt's files are
                // packed.
                flashFrameIndex = 0;
                uploadFiles.clear();
                extraFiles.clear();
            } else if (currentStep == 4) {
                enteredMirror = true;
                this.currentAction = -1;
                currentActionIndex = -1;
                bestActionIndex = -1;
                if (this.livenessType == 7) {
                    LiveDetector detector = this.detector;
                    LivenessConfig config = this.config;
                    detector.setStageThresholds(0.5F, config.nearMirrorParam1, config.nearMirrorParam2,
                            config.nearMirrorParam3, 0.5F, config.nearMirrorParam4, config.nearMirrorParam5,
                            config.nearMirrorParam6, config.nearMirrorParam7, config.nearMirrorParam8,
                            config.nearMirrorParam9, config.nearMirrorParam10, config.nearMirrorParam11,
                            config.nearMirrorParam12, config.nearMirrorParam13, config.nearMirrorParam14, 0.99F,
                            config.nearMirrorParam15, config.nearMirrorParam16, config.nearMirrorCommon,
                            config.qualityLevel, config.qualityStrict, config.qualityRatio);
                } else {
                    applyMirrorQualityConfig();
                    startMode1Recording();
                }
                // Type 5 shuffles its action sequence again on each retry when it has more than
                // one action.
                if (lastStep != -1 && this.livenessType == 5) {
                    int[] sequence = this.config.flashActionSequence;
                    if (sequence != null && sequence.length > 1) {
                        SdkHelper.randomizeActions(sequence, false);
                        this.config.flashActionSequence = sequence;
                        detector.setActionSequence(sequence);
                    }
                }
                // Coming from step 3 is the normal forward path: the last move frame is cached and
                // the move video closed. Any other earlier step is a retry, which stops the
                // liveness, screen, action and jd recorders, and the all-frames recorder for type
                // 5.
                if (lastStep == 3) {
                    feedMoveFrame(frame.data);
                    if (moveRecorder != null) {
                        int actionDataId = FaceDataCache.copyActionData();
                        moveRecorder.addActionData(actionDataId);
                    }
                    stopMoveRecording();
                    EventTracker.project = projectName;
                    EventTracker tracker = EventTracker.Holder.INSTANCE;
                    EventReporter.report(tracker.stepEvent("pass_face_move", this.bizToken, this.livenessType));
                    EventTracker.project = projectName;
                    EventReporter.report(tracker.stepEvent("enter_near_mirror", this.bizToken, this.livenessType));
                } else if (lastStep != -1) {
                    stopLivenessRecording();
                    stopScreenRecording();
                    stopActionRecording();
                    if (this.livenessType == 5) {
                        stopAllFramesRecording();
                    }
                    stopJdRecording();
                    SensorCollector stepCollector = sensorCollector;
                    if (stepCollector != null) {
                        stepCollector.reset();
                    }
                }
                if (lastStep == 12) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.flaggedQualityEvent("fail_ev", this.bizToken,
                            this.livenessType, qualityResult, UUID.randomUUID().toString(), failedQualityInfo,
                            reportFlag));
                }
                if (lastStep != 14 && lastStep != 19) {
                    if (lastStep == 7) {
                        EventTracker.project = projectName;
                        EventReporter.report(EventTracker.Holder.INSTANCE.actionFailEvent("fail", this.currentAction,
                                this.bizToken, result.getActionFailType(), detectResult));
                    }
                } else {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.flaggedQualityEvent("fail_liveness",
                            this.bizToken, this.livenessType, qualityResult, UUID.randomUUID().toString(),
                            failedQualityInfo, reportFlag));
                }
                if (!EventTracker.lastEvent.equals("enter_mirror") && reportedStep != currentStep) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_mirror", this.bizToken,
                            this.livenessType));
                }
                resetFlashState();
                flashFrameIndex = 0;
                uploadFiles.clear();
                extraFiles.clear();
            } else if (currentStep == 2) {
                EventTracker.project = projectName;
                EventTracker tracker = EventTracker.Holder.INSTANCE;
                EventReporter.report(tracker.stepEvent("pass_far_mirror", this.bizToken, this.livenessType));
                EventTracker.project = projectName;
                EventReporter.report(tracker.stepEvent("enter_face_move", this.bizToken, this.livenessType));
                startAllFramesRecording();
                startScreenRecording();
                if (!isMoveRecordEnabled()) {
                    moveRecordDone.set(true);
                } else {
                    LogUtil.debug("FaceDetecterImpl", "==startMoveRecording...");
                    try {
                        VideoRecorder recorder = new VideoRecorder(context, this.bizToken + "mo");
                        moveRecorder = recorder;
                        recorder.mode = RecordMode.Batch;
                        if (encodeEnabled) {
                            new VideoEncoder(recorder, moveRecordListener, videoWidth, videoHeight);
                        }
                        moveRecorder.prepare();
                        moveRecorder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (currentStep == 6) {
                // With a positive delay, screen and all-frames recording start here at step 6;
                // with no delay they start at step 7.
                if (screenRecordDelay > 0.0) {
                    startScreenRecording();
                    startAllFramesRecording();
                }
                EventTracker.project = projectName;
                EventTracker tracker = EventTracker.Holder.INSTANCE;
                EventReporter.report(tracker.mirrorPassEvent("pass_mirror", this.bizToken, this.livenessType,
                        detector.getMirrorQualityParams()));
                EventTracker.project = projectName;
                EventReporter.report(tracker.stepEvent("enter_hint", this.bizToken, this.livenessType));
            } else if (currentStep == 7) {
                if (lastStep == 4) {
                    EventTracker.project = projectName;
                    String token = this.bizToken;
                    int type = this.livenessType;
                    String qualityParams = detector.getMirrorQualityParams();
                    JSONObject event;
                    if (!EventTracker.disabled) {
                        try {
                            event = new JSONObject();
                            event.put("type", "track");
                            event.put("project", EventTracker.project);
                            event.put("event_id", UUID.randomUUID().toString());
                            event.put("time", System.currentTimeMillis());
                            event.put("event", "pass_mirror");
                            JSONObject properties = new JSONObject();
                            properties.put("liveness", type);
                            properties.put("biz_token", token);
                            properties.put("try_times", 0);
                            properties.put("index", ++EventTracker.eventIndex);
                            properties.put("image_quality_param", new JSONObject(qualityParams));
                            event.put("properties", properties);
                            EventTracker.lastEvent = "pass_mirror";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            event = null;
                        }
                    } else {
                        event = null;
                    }
                    EventReporter.report(event);
                } else if (lastStep == 6) {
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("pass_hint", this.bizToken,
                            this.livenessType));
                }
                EventTracker.project = projectName;
                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_liveness", this.bizToken,
                        this.livenessType));
                applyLivenessQualityConfig();
                startActionRecording();
                if (screenRecordDelay == 0.0) {
                    startScreenRecording();
                    startAllFramesRecording();
                }
            } else if (currentStep != 9) {
                // Step 10 (buffer) loads the buffer thresholds, with 0.37 in the fifth slot
                // instead of 0.5. Coming from step 7 or 9 closes the last action with a pass
                // event, frame, JPEG, best image and action data, then stops action recording.
                if (currentStep == 10) {
                    LiveDetector detector = this.detector;
                    LivenessConfig config = this.config;
                    detector.setStageThresholds(0.5F, config.bufferParam1, config.bufferParam2, config.bufferParam3,
                            0.37F, config.bufferParam4, config.bufferParam5, config.bufferParam6, config.bufferParam7,
                            config.bufferParam8, config.bufferParam9, config.bufferParam10, config.bufferParam11,
                            config.bufferParam12, config.bufferParam13, config.bufferParam14, 0.99F,
                            config.bufferParam15, config.bufferParam16, config.commonQualityParam, config.qualityLevel,
                            config.qualityStrict, config.qualityRatio);
                    if (lastStep != 7 && lastStep != 9) {
                        if (lastStep == 12) {
                            EventTracker.project = projectName;
                            EventReporter.report(EventTracker.Holder.INSTANCE.qualityEvent("fail_ev", this.bizToken,
                                    this.livenessType, qualityResult, UUID.randomUUID().toString(),
                                    failedQualityInfo));
                        }
                    } else {
                        EventTracker.project = projectName;
                        int action = this.currentAction;
                        String token = this.bizToken;
                        JSONObject event;
                        try {
                            event = new JSONObject();
                            event.put("event_id", UUID.randomUUID().toString());
                            event.put("type", "track");
                            event.put("project", EventTracker.project);
                            event.put("time", System.currentTimeMillis());
                            event.put("event", EventTracker.actionEventName("pass", action));
                            JSONObject properties = new JSONObject();
                            properties.put("biz_token", token);
                            properties.put("liveness", 2);
                            properties.put("try_times", 0);
                            properties.put("index", ++EventTracker.eventIndex);
                            event.put("properties", properties);
                            EventTracker.lastEvent = "pass";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            event = null;
                        }
                        EventReporter.report(event);
                        feedActionFrame(frame);
                        saveJpegImage(frame.data, getPreviewWidth(), getPreviewHeight(),
                                this.bizToken + "ac" + currentActionIndex, this.currentAction, "");
                        updateBestActionImage();
                        int actionDataId = FaceDataCache.copyActionData();
                        VideoRecorder recorder = this.actionRecorder;
                        if (recorder != null) {
                            recorder.addActionData(actionDataId);
                        }
                        actionDataIds.add(Integer.valueOf(actionDataId));
                        stopActionRecording();
                    }
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_buffer", this.bizToken,
                            this.livenessType));
                } else if (currentStep == 17) {
                    detectResult = result.getDetectResult();
                    if (detectResult == 0) {
                        if (this.livenessType == 2) {
                            feedActionFrame(frame);
                            saveJpegImage(frame.data, getPreviewWidth(), getPreviewHeight(),
                                    this.bizToken + currentActionIndex, this.currentAction, "");
                            if (this.actionRecorder != null) {
                                int actionDataId = FaceDataCache.copyActionData();
                                this.actionRecorder.addActionData(actionDataId);
                                actionDataIds.add(Integer.valueOf(actionDataId));
                            }
                        } else {
                            feedLivenessFrame(frame.data);
                            feedAllFramesFrame(frame.data);
                        }
                        stopAllRecordings();
                        if (this.config.hdImageEnabled) {
                            EventTracker.project = projectName;
                            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_hd_image",
                                    this.bizToken, this.livenessType));
                            // With HD images on, onHdImage starts the wb video later; otherwise it
                            // starts here right away.
                            camera.device.requestHdImage((HdImageCallback) this);
                        } else {
                            if (whiteBalance) {
                                EventTracker.project = projectName;
                                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_whitebalance",
                                        this.bizToken, this.livenessType));
                            } else if (this.exposure) {
                                EventTracker.project = projectName;
                                EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_exposure",
                                        this.bizToken, this.livenessType));
                            }
                            startWbRecording();
                        }
                    } else {
                        // A failed step 17 needs neither the wb video nor the HD image, so both
                        // flags are set done and wbUploaded is set for onUploadFinished.
                        detector.setWhiteBalanceMode(false);
                        wbUploaded = true;
                        Object lock;
                        lock = recordLock;
                        synchronized (lock) {
                            wbDone.set(true);
                            hdImageDone.set(true);
                        }
                    }
                } else if (currentStep == 5) {
                    EventTracker.project = projectName;
                    EventTracker tracker = EventTracker.Holder.INSTANCE;
                    EventReporter.report(tracker.mirrorPassEvent("pass_mirror", this.bizToken, this.livenessType,
                            detector.getMirrorQualityParams()));
                    EventTracker.project = projectName;
                    EventReporter.report(tracker.stepEvent("enter_liveness", this.bizToken, this.livenessType));
                    FaceDataCache.clearNV21CacheSize(4);
                    actionDataIds.clear();
                    applyLivenessQualityConfig();
                    startJdRecording();
                    startActionRecording();
                    startScreenRecording();
                } else if (currentStep == 19) {
                    EventTracker.project = projectName;
                    EventTracker tracker = EventTracker.Holder.INSTANCE;
                    EventReporter.report(tracker.mirrorPassEvent("pass_mirror", this.bizToken, this.livenessType,
                            detector.getMirrorQualityParams()));
                    EventTracker.project = projectName;
                    EventReporter.report(tracker.stepEvent("enter_liveness", this.bizToken, this.livenessType));
                    EventTracker.project = projectName;
                    EventReporter.report(tracker.stepEvent("enter_speedaction", this.bizToken, this.livenessType));
                    startScreenRecording();
                } else if (currentStep == 8) {
                    if (this.livenessType == 2) {
                        EventTracker.project = projectName;
                        EventReporter.report(EventTracker.Holder.INSTANCE.actionFailEvent("fail", this.currentAction,
                                this.bizToken, result.getActionFailType(), detectResult));
                    }
                    getListener().onActionFailed(result.getActionFailType(), result.getCurrentActionIndex());
                } else if (currentStep == 12) {
                    int type = this.livenessType;
                    JSONObject event;
                    if (type == 3) {
                        EventTracker.project = projectName;
                        String token = this.bizToken;
                        String qualityParams = detector.getMirrorQualityParams();
                        if (!EventTracker.disabled) {
                            try {
                                event = new JSONObject();
                                event.put("type", "track");
                                event.put("project", EventTracker.project);
                                event.put("event_id", UUID.randomUUID().toString());
                                event.put("time", System.currentTimeMillis());
                                event.put("event", "pass_mirror");
                                JSONObject properties = new JSONObject();
                                properties.put("liveness", type);
                                properties.put("biz_token", token);
                                properties.put("try_times", 0);
                                properties.put("index", ++EventTracker.eventIndex);
                                properties.put("image_quality_param", new JSONObject(qualityParams));
                                event.put("properties", properties);
                                EventTracker.lastEvent = "pass_mirror";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                event = null;
                            }
                        } else {
                            event = null;
                        }
                        EventReporter.report(event);
                    } else if (type == 5) {
                        EventTracker.project = projectName;
                        String token = this.bizToken;
                        String qualityParams = detector.getMirrorQualityParams();
                        if (!EventTracker.disabled) {
                            try {
                                event = new JSONObject();
                                event.put("type", "track");
                                event.put("project", EventTracker.project);
                                event.put("event_id", UUID.randomUUID().toString());
                                event.put("time", System.currentTimeMillis());
                                event.put("event", "pass_buffer");
                                JSONObject properties = new JSONObject();
                                properties.put("liveness", type);
                                properties.put("biz_token", token);
                                properties.put("try_times", 0);
                                properties.put("index", ++EventTracker.eventIndex);
                                properties.put("image_quality_param", new JSONObject(qualityParams));
                                event.put("properties", properties);
                                EventTracker.lastEvent = "pass_buffer";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                event = null;
                            }
                        } else {
                            event = null;
                        }
                        EventReporter.report(event);
                    } else if (type == 7) {
                        EventTracker.project = projectName;
                        String token = this.bizToken;
                        String qualityParams = detector.getMirrorQualityParams();
                        if (!EventTracker.disabled) {
                            try {
                                event = new JSONObject();
                                event.put("type", "track");
                                event.put("project", EventTracker.project);
                                event.put("event_id", UUID.randomUUID().toString());
                                event.put("time", System.currentTimeMillis());
                                event.put("event", "pass_near_mirror");
                                JSONObject properties = new JSONObject();
                                properties.put("liveness", type);
                                properties.put("biz_token", token);
                                properties.put("try_times", 0);
                                properties.put("index", ++EventTracker.eventIndex);
                                properties.put("image_quality_param", new JSONObject(qualityParams));
                                event.put("properties", properties);
                                EventTracker.lastEvent = "pass_near_mirror";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                event = null;
                            }
                        } else {
                            event = null;
                        }
                        EventReporter.report(event);
                    }
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_ev", this.bizToken,
                            this.livenessType));
                    getListener().onProgress(0.0F);
                } else if (currentStep == 14) {
                    if (lastStep == 12) {
                        EventTracker.project = projectName;
                        EventTracker tracker = EventTracker.Holder.INSTANCE;
                        EventReporter.report(tracker.stepEvent("pass_ev", this.bizToken, this.livenessType));
                        int type = this.livenessType;
                        if (type == 3) {
                            EventTracker.project = projectName;
                            EventReporter.report(tracker.stepEvent("enter_liveness", this.bizToken, type));
                        }
                        EventTracker.project = projectName;
                        EventReporter.report(tracker.stepEvent("enter_flash_liveness", this.bizToken,
                                this.livenessType));
                    }
                    if (this.livenessType == 7) {
                        LiveDetector detector = this.detector;
                        LivenessConfig config = this.config;
                        detector.setStageThresholds(0.5F, config.distanceFlashParam1, config.distanceFlashParam2,
                                config.distanceFlashParam3, 0.5F, config.distanceFlashParam4,
                                config.distanceFlashParam5, config.distanceFlashParam6, config.distanceFlashParam7,
                                config.distanceFlashParam8, config.distanceFlashParam9, config.distanceFlashParam10,
                                config.distanceFlashParam11, config.distanceFlashParam12, config.distanceFlashParam13,
                                config.distanceFlashParam14, 0.99F, config.distanceFlashParam15,
                                config.distanceFlashParam16, config.commonQualityParam, config.qualityLevel,
                                config.qualityStrict, config.qualityRatio);
                    } else {
                        applyLivenessQualityConfig();
                    }
                    if (!livenessRecordEnabled) {
                        livenessRecordDone.set(true);
                    } else {
                        try {
                            LogUtil.debug("FlashDetect", "startRecording...");
                            VideoRecorder recorder = livenessRecorder = new VideoRecorder(context, this.bizToken);
                            if (encodeEnabled) {
                                new VideoEncoder(recorder, livenessRecordListener, videoWidth, videoHeight);
                            }
                            livenessRecorder.prepare();
                            livenessRecorder.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (this.livenessType == 3) {
                        startScreenRecording();
                    }
                } else if (currentStep == 13) {
                    getListener().onProgress(0.0F);
                    EventTracker.project = projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("ev_too_high", this.bizToken,
                            this.livenessType));
                } else if (currentStep == 16) {
                    detectResult = result.getDetectResult();
                    result.toString();
                    stopDetect();
                    if (detectResult == 0) {
                        if (this.config.hdImageEnabled && !whiteBalance && !this.exposure) {
                            EventTracker.setProject(projectName);
                            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_hd_image",
                                    this.bizToken, this.livenessType));
                            // The HD image is requested here only when no wb or exposure step
                            // follows; otherwise step 17 requests it.
                            camera.requestHdImage(this);
                        }
                        if (!whiteBalance && !this.exposure) {
                            wbUploaded = true;
                            synchronized (recordLock) {
                                wbDone.set(true);
                            }
                            if (detectResult != 0) {
                                Object lock;
                                lock = recordLock;
                                synchronized (lock) {
                                    hdImageDone.set(true);
                                }
                            }
                            if (this.livenessType == 2) {
                                feedActionFrame(frame);
                                if (!topSpeed) {
                                    saveJpegImage(frame.getData(), getPreviewWidth(), getPreviewHeight(),
                                            this.bizToken + currentActionIndex, this.currentAction, "");
                                }
                                if (this.actionRecorder != null) {
                                    int actionDataId = FaceDataCache.copyActionData();
                                    this.actionRecorder.addActionData(actionDataId);
                                    actionDataIds.add(Integer.valueOf(actionDataId));
                                }
                            } else {
                                feedLivenessFrame(frame.getData());
                                feedAllFramesFrame(frame.getData());
                            }
                            stopAllRecordings();
                        }
                    }
                    // A failing step 16 marks the HD flag done and finishes directly through
                    // onDetectFinished, without going through tryFinishDetect.
                    if (detectResult != 0) {
                        synchronized (recordLock) {
                            hdImageDone.set(true);
                        }
                        onDetectFinished(detectResult);
                    }
                }
            }
        }
    }

    /**
     * Builds the config for the pre-detect callback: the LivenessKind whose code equals
     * livenessType among the first four values, or null when none matches. Indexing
     * SensorMode.values() with sensorCheckMode throws when the index is past the end, and init
     * catches that as FACE_INIT_FAIL.
     */
    public final DetectConfig buildDetectConfig(LivenessConfig config) {
        DetectConfig detectConfig = new DetectConfig();
        int type = this.livenessType;
        LivenessKind[] kinds = LivenessKind.values();
        int i = 0;
        LivenessKind kind;
        while (true) {
            if (i >= 4) {
                kind = null;
                break;
            }
            kind = kinds[i];
            if (kind.code == type) {
                break;
            }
            i++;
        }
        detectConfig.kind = kind;
        float farMirrorValue = config.farMirrorParam12;
        SensorMode mode = SensorMode.values()[sensorCheckMode];
        return detectConfig;
    }

    /**
     * Maps a result code to an outcome: 0 finish, 1 timeout, 4 user cancel, and 5, 6 and 8
     * recording failures; for type 5, codes 2 and 10 get the action error and action timeout
     * outcomes; anything else is LIVENESS_FAILURE. In online mode 3 it adds the best image, plus
     * the mirror image for type 2 or the near and far images for type 7, then releases and
     * finishes.
     */
    public final void finishWithResult(int result, byte[] data) {
        DetectOutcome outcome = DetectOutcome.LIVENESS_FAILURE;
        if (result == 1) {
            outcome = DetectOutcome.LIVENESS_TIME_OUT;
        } else if (result == 0) {
            outcome = DetectOutcome.LIVENESS_FINISH;
        } else if (result == 4) {
            outcome = DetectOutcome.USER_CANCEL;
        } else if (result == 5) {
            outcome = DetectOutcome.SCRN_RECORD_FAIL;
        } else if (result == 6) {
            outcome = DetectOutcome.VIDEO_RECORD_FAIL;
        } else if (result == 8) {
            outcome = DetectOutcome.VIDEO_SAVE_FAIL;
        } else if (this.livenessType == 5) {
            if (result == 2) {
                outcome = DetectOutcome.ACTIVE_FLASH_ACTION_ERROR;
            } else if (result == 10) {
                outcome = DetectOutcome.ACTIVE_FLASH_ACTION_TIMEOUT;
            }
        }
        if (shouldReturnImages()) {
            LiveDetector detector = this.detector;
            if (detector != null) {
                byte[] bestImage = detector.getBestImage();
                if (bestImage != null) {
                    resultImages.put("image_best", bestImage);
                }
            }
        }
        boolean returnImages = shouldReturnImages();
        byte[] farImage = null;
        if (returnImages && this.livenessType == 2) {
            LiveDetector detector = this.detector;
            byte[] mirrorImage;
            if (detector == null) {
                mirrorImage = null;
            } else {
                Thread.currentThread().getId();
                synchronized (LiveDetector.class) {
                    if (detector.handle == 0L) {
                        mirrorImage = null;
                    } else {
                        Thread.currentThread().getId();
                        mirrorImage = FaceLiveDetector.getInstance().getActionLookMirrorBest(detector.handle);
                    }
                }
            }
            if (mirrorImage != null) {
                resultImages.put("image_mirror", mirrorImage);
            }
        }
        if (shouldReturnImages() && this.livenessType == 7) {
            LiveDetector nearDetector = this.detector;
            byte[] nearImage;
            if (nearDetector == null) {
                nearImage = null;
            } else {
                nearImage = nearDetector.getBestImage();
            }
            LiveDetector farDetector = this.detector;
            if (farDetector != null) {
                farImage = farDetector.getFarImage();
            }
            if (nearImage != null) {
                resultImages.put("image_near_mirror", nearImage);
            }
            if (farImage != null) {
                resultImages.put("image_far_mirror", farImage);
            }
        }
        release();
        LivenessManager.Holder.INSTANCE.finish(outcome, getSuccessResult(), data, resultImages);
    }

    /**
     * Sets up a session: cleans the temp dir, loads biz and liveness config and derives the
     * recording and upload flags. It then initializes the native detector with models and
     * settings, marks done the recordings this type never uses, opens the camera and starts the
     * sensors. Any throwable releases and finishes with FACE_INIT_FAIL.
     */
    @Override
    public void init(Context context) {
        try {
            super.init(context);
            this.context = context;
            frameStackChecked.set(false);
            resultImages = new HashMap<>();
            File filesDir = context.getFilesDir();
            File dir = new File(filesDir, ".tempfiles");
            // Files left from an earlier session are deleted before the directory is recreated.
            if (dir.exists()) {
                FileUtils.deleteRecursive(dir);
            }
            dir.mkdirs();
            resetRecordFlags();
            offline = SdkMode.offline;
            bizConfig = LivenessManager.Holder.INSTANCE.bizConfig;
            tempDir = dir.getAbsolutePath();
            // The camera callback is set before openCamera, so camera status comes back to this
            // object.
            this.camera.callback = this;
            bizToken = FileUtils.getBizToken(context);
            Thread.currentThread().getId();
            LivenessConfig config = FileUtils.getConfig(context);
            this.config = config;
            recordMode = config.recordMode;
            boolean topSpeedMode = topSpeed = config.topSpeed;
            boolean offlineMode = offline;
            // Offline sessions always record action and liveness video; online ones follow config,
            // and top-speed mode also turns action video off.
            actionRecordEnabled = offlineMode || config.actionRecordEnabled && !topSpeedMode;
            livenessRecordEnabled = offlineMode || config.livenessRecordEnabled;
            int moveType = config.moveRecordType;
            moveRecordType = moveType;
            int cacheIndex = moveCacheIndex = config.moveCacheIndex;
            // Only move record type 0 marks the move flag done here; step 2 and the per-type flags
            // below cover the other cases.
            if ((moveType != 1 || cacheIndex <= 0) && moveType == 0) {
                synchronized (recordLock) {
                    moveRecordDone.set(true);
                }
            }
            LivenessConfig loadedConfig = this.config;
            reportFlag = loadedConfig.mirrorExtra1;
            sensorCheckMode = loadedConfig.sensorCheckMode;
            if ((this.livenessType = loadedConfig.livenessType) == 7) {
                sensorCheckMode = 3;
            }
            this.maxRetries = loadedConfig.maxRetryCount;
            actionCacheSize = loadedConfig.actionCacheSize;
            int mode = loadedConfig.uploadMode;
            uploadMode = mode;
            // Top-speed mode uses its own timeout and marks action video done; with recordMode 0
            // it also turns video upload modes 1 and 2 into image-only mode 3.
            if (topSpeed) {
                actionTimeout = loadedConfig.topSpeedTimeout;
                if (recordMode == 0 && (mode == 1 || mode == 2)) {
                    uploadMode = 3;
                }
                actionRecordDone.set(true);
            } else {
                actionTimeout = loadedConfig.actionTimeout;
            }
            LivenessConfig colorConfig = this.config;
            flashColorSequences = colorConfig.flashColorSequences;
            framesPerColor = colorConfig.framesPerColor;
            projectName = "liveness-sdk";
            nextFlashColorSequence();
            whiteBalance = FileUtils.isWhiteBalanceEnabled(context);
            exposure = FileUtils.isExposureEnabled(context);
            int startFrame;
            if (whiteBalance) {
                startFrame = FileUtils.getWbStartFrame(context);
            } else {
                // The exposure start frame is element 1 of frame_sequence in the exposure_info
                // preference, 10 by default; e.g. frame_sequence [5, 12] gives 12.
                String exposureInfo = (String) Utils.getPreference(context, "exposure_info", "");
                boolean empty = TextUtils.isEmpty(exposureInfo);
                startFrame = 10;
                if (!empty) {
                    try {
                        startFrame = new JSONObject(exposureInfo).getJSONArray("frame_sequence").optInt(1, 10);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            wbStartFrame = startFrame;
            this.wbMaxFrame = whiteBalance ? FileUtils.getWbMaxFrame(context) : FileUtils.getExposureMaxFrame(context);
            deltaCheckLow = whiteBalance ? FileUtils.getWbCheckLow(context) : FileUtils.getExposureCheckLow(context);
            deltaCheckHigh = whiteBalance ? FileUtils.getWbCheckHigh(context)
                    : FileUtils.getExposureCheckHigh(context);
            screenRecordDelay = getScreenRecordDelay();
            recordSupported = Utils.isRecordSupported(context);
            localVideoCheck = this.config.localVideoCheck;
            int[] actions = getActionSequence();
            // Type 5 processes every frame; other types use config.detectFrameInterval.
            int frameInterval = this.livenessType == 5 ? 1 : this.config.detectFrameInterval;
            PerfStats.INSTANCE.reset();
            LiveDetector detector = this.detector = new LiveDetector();
            // The native live type is the LiveType at index livenessType, unless top-speed mode
            // replaces it.
            LiveType liveType = topSpeed ? LiveType.FaceliveLivenessLiveTypeTopSpeed
                    : LiveType.values()[this.livenessType];
            double recordDelay = screenRecordDelay;
            double cacheSize = actionCacheSize;
            LivenessConfig detectConfigValues = this.config;
            int actionLimit = detectConfigValues.actionLimit;
            int rounds = detectConfigValues.actionRounds;
            boolean hdImage = detectConfigValues.hdImageEnabled;
            byte[] rectModel = FileUtils.loadModel(context, ModelType.RECT);
            byte[] lmkModel = FileUtils.loadModel(context, ModelType.LMK);
            byte[] actionModel = FileUtils.loadModel(context, ModelType.ACTION);
            String modelKey = bizConfig.modelKey;
            String extraInfo = FileUtils.getExtraInfo(context);
            int timeout = actionTimeout;
            int colorCount = flashColorCount;
            long frames = framesPerColor;
            LivenessConfig initConfig = this.config;
            // A failed native init releases and finishes with FACE_INIT_FAIL without opening the
            // camera.
            if (!detector.init(liveType, recordDelay, cacheSize, frameInterval, actionLimit, rounds, actions, hdImage,
                    rectModel, lmkModel, actionModel, modelKey, extraInfo, timeout, colorCount, frames,
                    initConfig.extraFlashFrames, initConfig.detectInitParam1, initConfig.detectInitParam2,
                    initConfig.detectInitParam3, initConfig.detectInitParam4, initConfig.detectInitParam5, "",
                    initConfig.detectInitParam6, !initConfig.flashUiEnabled, initConfig.detectInitParam7,
                    initConfig.detectInitParam8, initConfig.silentQuality, initConfig.detectInitParam9,
                    initConfig.nearMirrorParam11, initConfig.detectInitParam10, initConfig.detectInitParam11, offline,
                    initConfig.speedActionCount, initConfig.detectInitParam12, initConfig.detectInitParam13,
                    initConfig.detectInitParam14, this.context.getPackageName())) {
                release();
                LivenessManager.Holder.INSTANCE.finish(DetectOutcome.FACE_INIT_FAIL, getSuccessResult(),
                        "".getBytes(), null);
                return;
            }
            int type = this.livenessType;
            // Flash is enabled only for types 3 and 7, and only when config allows it.
            boolean flash = (type == 3 || type == 7) && this.config.flashEnabled;
            this.detector.setFlashEnabled(flash);
            DetectMode detectMode = this.config.detectMode;
            this.detector.setDetectMode(detectMode);
            int detectLevel = this.config.detectLevel;
            this.detector.setDetectLevel(detectLevel);
            // Without wb or exposure, the wb upload and wb flag count as done; with either one on,
            // the detector is put in wb mode.
            if (!whiteBalance && !exposure) {
                wbUploaded = true;
                synchronized (recordLock) {
                    wbDone.set(true);
                }
            } else {
                this.detector.setWhiteBalanceMode(true);
            }
            if (!this.config.hdImageEnabled) {
                synchronized (recordLock) {
                    hdImageDone.set(true);
                }
            }
            // For type 2, jdRecordType 2 records through jd instead of the mode recorders, so
            // recordMode becomes 0; otherwise a non-zero recordMode turns mode recording on.
            int jdType = jdRecordType = this.config.jdRecordType;
            boolean recording;
            if (this.livenessType == 2) {
                if (jdType == 2) {
                    recording = false;
                    recordMode = 0;
                    modeRecording = recording;
                } else if (recordMode != 0) {
                    recording = true;
                    modeRecording = recording;
                }
            } else if (recordMode != 0) {
                recording = true;
                modeRecording = recording;
            }
            if (!recordSupported) {
                modeRecording = false;
                recordMode = 0;
            }
            // jd video applies only to type 2 with jdRecordType other than 1.
            if (jdRecordType == 1 || this.livenessType != 2) {
                synchronized (recordLock) {
                    jdRecordDone.set(true);
                }
            }
            applyActionBlockConfig();
            if (this.livenessType == 7) {
                applyFarMirrorQualityConfig();
            } else {
                applyMirrorQualityConfig();
            }
            CameraHolder holder = this.camera;
            // The video size is the preview size swapped, e.g. a 640x480 preview encodes 480x640;
            // rotateVideo keeps the preview orientation.
            videoWidth = holder.previewHeight;
            videoHeight = holder.previewWidth;
            LivenessConfig videoConfig = this.config;
            if (videoConfig.rotateVideo) {
                CameraHolder rotatedHolder = this.camera;
                videoHeight = rotatedHolder.previewHeight;
                videoWidth = rotatedHolder.previewWidth;
            }
            setBadImageTypes(videoConfig.badImageStep);
            int currentType = this.livenessType;
            // Done flags for recorders this type never starts: type 2 has no all-frames, move or
            // liveness video; type 5 no move video; type 3 no all-frames, move or action video;
            // type 7 no action video.
            if (currentType == 2) {
                synchronized (recordLock) {
                    allFramesRecordDone.set(true);
                    moveRecordDone.set(true);
                    livenessRecordDone.set(true);
                }
            } else if (currentType == 5) {
                synchronized (recordLock) {
                    moveRecordDone.set(true);
                }
            } else if (currentType == 3) {
                synchronized (recordLock) {
                    allFramesRecordDone.set(true);
                    moveRecordDone.set(true);
                    actionRecordDone.set(true);
                }
            } else if (currentType == 7) {
                synchronized (recordLock) {
                    actionRecordDone.set(true);
                }
            }
            detectConfig = buildDetectConfig(this.config);
            openCamera();
            LivenessConfig sensorConfig = this.config;
            boolean primarySensor = sensorConfig.sensorPrimaryEnabled;
            boolean secondarySensor = sensorConfig.sensorSecondaryEnabled;
            // The sensor collector runs only when at least one sensor kind is enabled.
            if (primarySensor || secondarySensor) {
                int interval = sensorConfig.sensorInterval;
                (sensorCollector = new SensorCollector(this.context)).configure(secondarySensor, primarySensor,
                        interval);
                sensorCollector.start();
            }
            if (NativeSafeDataUtil.enabled) {
                SdkHelper.startSafeMonitor(this.context);
            }
        } catch (Throwable e) {
            release();
            LivenessManager.Holder.INSTANCE.finish(DetectOutcome.FACE_INIT_FAIL, getSuccessResult(), "".getBytes(),
                    null);
        }
    }

    /**
     * Detect-frame callback: runs the FRAME_STACK safety collection on the first frame only and
     * adds it to the safe config when it returns data, then feeds the jd recorder and the mode-1
     * or mode-2 recorder.
     */
    public void onFrame(Frame frame, Camera camera) {
        if (!frameStackChecked.get()) {
            SafeConfigBean.PropertyBean property = SafeConfigStore.frameStackProperty;
            if (property != null) {
                List<String> list = SafeCollector.getInstance().collect(context, "FRAME_STACK", property.getDetail());
                if (list != null && !list.isEmpty()) {
                    SafeConfigBean safeConfig = SafeConfigStore.safeConfig;
                    ArrayList<SafeConfigBean.PropertyBean> properties = new ArrayList<>();
                    properties.add(property);
                    safeConfig.appendProperty(properties);
                }
            }
            // Set even when no property is configured, so the lookup is not tried again.
            frameStackChecked.set(true);
        }
        try {
            feedJdFrame(frame);
            if (recordMode == 1) {
                feedMode1Frame(frame);
            }
            if (recordMode == 2) {
                feedMode2Frame(frame);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the HD image arrives: reports it, starts the wb video when wb or exposure is on,
     * queues the image for onDetectFinished and marks the HD flag done before running the
     * completion check again.
     */
    public void onHdImage(byte[] image) {
        EventTracker.project = projectName;
        EventTracker tracker = EventTracker.Holder.INSTANCE;
        EventReporter.report(tracker.stepEvent("pass_hd_image", bizToken, livenessType));
        if (whiteBalance) {
            EventTracker.project = projectName;
            EventReporter.report(tracker.stepEvent("enter_whitebalance", bizToken, livenessType));
            startWbRecording();
        } else if (exposure) {
            EventTracker.project = projectName;
            EventReporter.report(tracker.stepEvent("enter_exposure", bizToken, livenessType));
            startWbRecording();
        }
        // The image is queued after the wb video has started; onDetectFinished takes it from the
        // queue.
        hdImageQueue.offer(image);
        synchronized (recordLock) {
            hdImageDone.set(true);
            tryFinishDetect();
            return;
        }
    }

    /**
     * An infinite EV reading becomes 0, and a negative reading reports fail_ev with the second
     * reason in evFailReasons. The value is then pushed to the native detector, and evValue also
     * goes with each detect call.
     */
    public void onEvValue(double value) {
        if ((evValue = (float) value) == Float.POSITIVE_INFINITY) {
            try {
                evValue = 0.0F;
            } catch (Throwable e) {
                e.printStackTrace();
                evValue = 0.0F;
            }
        }
        if (evValue < 0.0F) {
            EventTracker.project = projectName;
            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("fail_ev:" + EventTracker.evFailReasons[1],
                    bizToken, livenessType));
        }
        LiveDetector detector = this.detector;
        float ev = evValue;
        synchronized (LiveDetector.class) {
            if (detector.handle != 0L) {
                FaceLiveDetector.getInstance().nativeSetEV(detector.handle, ev);
            }
        }
        LogUtil.info("onEVCallback", "evLight:" + evValue);
    }

    /**
     * Caches a rotated action frame in FaceDataCache slot 4 at actionCacheSize when an action
     * recorder is running, and always for type 5.
     */
    public final void feedActionFrame(Frame frame) {
        if (actionRecordEnabled && actionRecorder != null || livenessType == 5) {
            byte[] rotated = Utils.rotateNv21(frame.data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            long timestamp = System.nanoTime() / 1000L;
            FaceDataCache.setNV21Data(4, actionCacheSize, timestamp, rotated);
            return;
        }
    }

    /**
     * Writes raw bytes to the temp dir and queues the file for packing; null data is skipped.
     */
    public final void saveImage(byte[] data, String name) {
        if (data == null) {
            return;
        }
        String path = tempDir + "/" + name;
        FileUtils.writeBytes(data, path);
        UploadFile file = new UploadFile(path, "image", "", false);
        uploadFiles.add(file);
    }

    /**
     * Saves an NV21 frame as a JPEG when images are uploaded or returned. Actions 1 to 4 map to
     * blink, open_mouth, shake and nod with matching image keys, replacing the key passed in.
     */
    public final void saveJpegImage(byte[] data, int width, int height, String name, int action, String key) {
        if (!isImageUploadEnabled() && !shouldReturnImages()) {
            return;
        }
        String path = tempDir + "/" + name;
        LogUtil.debug("recordFinish", "saveImage :" + path);
        String actionName;
        if (action == 1) {
            actionName = "blink";
            key = "image_blink";
        } else if (action == 2) {
            actionName = "open_mouth";
            key = "image_mouth";
        } else if (action == 3) {
            actionName = "shake";
            key = "image_shake";
        } else if (action == 4) {
            actionName = "nod";
            key = "image_nod";
        } else {
            actionName = "";
        }
        int rotation = (360 - cameraRotation) % 360;
        byte[] rotated = Utils.rotateNv21(data, width, height, rotation);
        // A 90 or 270 degree rotation swaps the size to the preview height and width.
        if (rotation == 90 || rotation == 270) {
            CameraHolder holder = this.camera;
            width = holder.previewHeight;
            height = holder.previewWidth;
        }
        // Format 17 is ImageFormat.NV21, and JPEG quality 100 is the maximum.
        YuvImage image = new YuvImage(rotated, 17, width, height, null);
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
            UploadFile file = new UploadFile(path, "image", actionName, false);
            // Upload and return both on: queue for packing and keep the bytes. Upload only: queue.
            // Return only: keep the bytes and delete the file. IO errors drop the image silently.
            if (isImageUploadEnabled() && shouldReturnImages()) {
                uploadFiles.add(file);
                byte[] bytes = FileUtils.readBytes(new File(path));
                resultImages.put(key, bytes);
            } else if (isImageUploadEnabled()) {
                uploadFiles.add(file);
            } else if (shouldReturnImages()) {
                File imageFile = new File(path);
                byte[] bytes = FileUtils.readBytes(imageFile);
                resultImages.put(key, bytes);
                FileUtils.deleteRecursive(imageFile);
            }
        } catch (IOException e) {}
    }

    /**
     * Feeds the all-frames encoder with a rotated frame stamped with the current time in
     * microseconds.
     */
    public final void feedAllFramesFrame(byte[] data) {
        if (data == null) {
            return;
        }
        VideoRecorder recorder = allFramesRecorder;
        if (recorder != null) {
            byte[] rotated = Utils.rotateNv21(data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            long timestamp = System.nanoTime() / 1000L;
            MediaEncoder encoder = recorder.encoder;
            if (encoder != null) {
                synchronized (encoder.lock) {
                    System.currentTimeMillis();
                    if (encoder.capturing && !encoder.stopping) {
                        FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp, rotated);
                        encoder.frameCount++;
                        encoder.lock.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Mode-1 counterpart of feedMode2Frame that also counts the frames fed to the current
     * recorder.
     */
    public final void feedMode1Frame(Frame frame) {
        mode1Lock.lock();
        VideoRecorder recorder = this.mode1Recorder;
        if (recorder != null) {
            byte[] rotated = Utils.rotateNv21(frame.data, getPreviewWidth(), getPreviewHeight(),
                    (360 - cameraRotation) % 360);
            long timestamp = frame.timestamp;
            MediaEncoder encoder = recorder.encoder;
            if (encoder != null) {
                synchronized (encoder.lock) {
                    System.currentTimeMillis();
                    if (encoder.capturing && !encoder.stopping) {
                        FaceDataCache.setNV21Data(encoder.source.ordinal(), 0, timestamp, rotated);
                        encoder.frameCount++;
                        encoder.lock.notifyAll();
                    }
                }
            }
            mode1FrameCount += 1L;
        }
        mode1Lock.unlock();
    }

    /**
     * Listener for a mode-2 recorder: counts only stops during step 16 or 17, reports
     * video_generate for a pass, then sets mode2RecordDone and runs the completion check.
     */
    public class Mode2RecordListener implements MediaEncoder.Listener {
        @Override
        public void onPrepared(MediaEncoder encoder) {}

        @Override
        public void onStarted(MediaEncoder encoder) {}

        @Override
        public void onStopped(MediaEncoder encoder) {
            if (encoder instanceof VideoEncoder
                    && (FaceDetecterImpl.this.currentStep == 16 || FaceDetecterImpl.this.currentStep == 17)) {
                FaceDetecterImpl detecter = FaceDetecterImpl.this;
                if (!detecter.whiteBalance && !detecter.exposure
                        ? detecter.currentStep == 16 && FaceDetecterImpl.this.detectResult == 0
                        : detecter.currentStep == 17 && FaceDetecterImpl.this.detectResult == 0) {
                    FaceDetecterImpl detecter2 = FaceDetecterImpl.this;
                    EventTracker.project = detecter2.projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("video_generate", detecter2.bizToken,
                            detecter2.livenessType));
                }
                synchronized (FaceDetecterImpl.this.recordLock) {
                    FaceDetecterImpl.this.mode2RecordDone.set(true);
                    Objects.toString(FaceDetecterImpl.this.mode1RecordDone);
                    FaceDetecterImpl.this.tryFinishDetect();
                }
            }
        }
    }

    /**
     * Listener attached to each new mode-1 recorder; it follows the same rules as the mode-2
     * listener and sets mode1RecordDone.
     */
    public class Mode1RecordListener implements MediaEncoder.Listener {
        @Override
        public void onPrepared(MediaEncoder encoder) {}

        @Override
        public void onStarted(MediaEncoder encoder) {}

        @Override
        public void onStopped(MediaEncoder encoder) {
            if (encoder instanceof VideoEncoder
                    && (FaceDetecterImpl.this.currentStep == 16 || FaceDetecterImpl.this.currentStep == 17)) {
                FaceDetecterImpl detecter = FaceDetecterImpl.this;
                if (!detecter.whiteBalance && !detecter.exposure
                        ? detecter.currentStep == 16 && FaceDetecterImpl.this.detectResult == 0
                        : detecter.currentStep == 17 && FaceDetecterImpl.this.detectResult == 0) {
                    FaceDetecterImpl detecter2 = FaceDetecterImpl.this;
                    EventTracker.project = detecter2.projectName;
                    EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("video_generate", detecter2.bizToken,
                            detecter2.livenessType));
                }
                synchronized (FaceDetecterImpl.this.recordLock) {
                    FaceDetecterImpl.this.mode1RecordDone.set(true);
                    Objects.toString(FaceDetecterImpl.this.mode2RecordDone);
                    FaceDetecterImpl.this.tryFinishDetect();
                }
            }
        }
    }

    /**
     * Background loop that takes queued preview frames one at a time, runs native detection on
     * each and passes the result to handleDetectResult.
     */
    public class DetectThread extends Thread {
        public boolean running = false;

        @Override
        public void run() {
            while (running) {
                try {
                    if (!FaceDetecterImpl.this.processingFrame) {
                        FaceDetecterImpl.setProcessingFrame(FaceDetecterImpl.this, true);
                        Frame frame = FaceDetecterImpl.this.frameQueue.take();
                        byte[] data = frame.data;
                        // While no result has arrived yet, enter_mirror is reported unless step 4
                        // was already reported.
                        if (FaceDetecterImpl.this.currentStep == -1 && FaceDetecterImpl.this.reportedStep != 4) {
                            int step = FaceDetecterImpl.this.reportedStep;
                            FaceDetecterImpl detecter = FaceDetecterImpl.this;
                            EventTracker.project = detecter.projectName;
                            EventReporter.report(EventTracker.Holder.INSTANCE.stepEvent("enter_mirror",
                                    detecter.bizToken, detecter.livenessType));
                        }
                        long startTime = System.currentTimeMillis();
                        FaceDetecterImpl detecter = FaceDetecterImpl.this;
                        LiveDetector detector = detecter.detector;
                        int width = PreviewSize.width;
                        int height = PreviewSize.height;
                        int rotation = detecter.cameraRotation;
                        FaceDetecterImpl current = FaceDetecterImpl.this;
                        // Detection uses the fixed PreviewSize dimensions, the current rotation,
                        // the flash-capture flag, the EV value and the sensor check result.
                        LivenessDetectResult result = detector.detect(data, width, height, rotation,
                                current.captureFlashFrame, current.evValue, false,
                                FaceDetecterImpl.isSensorCheckPassed(current));
                        long cost = System.currentTimeMillis() - startTime;
                        PerfStats.INSTANCE.record(cost);
                        FaceDetecterImpl.this.handleDetectResult(result, frame);
                        FaceDetecterImpl.setProcessingFrame(FaceDetecterImpl.this, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    running = false;
                    break;
                } finally {
                    if (!running) {
                        FaceDetecterImpl.this.detectThread = null;
                    }
                }
            }
        }
    }
}
