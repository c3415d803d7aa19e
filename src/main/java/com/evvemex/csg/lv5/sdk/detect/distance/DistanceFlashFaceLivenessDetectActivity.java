/*
 * Drives the on-screen flow of a distance-based face liveness check. Callbacks that may arrive off
 * the main thread pack their data into Bundles and post them through postMessage to
 * messageHandler, which runs on the main looper and updates the egg frame, camera view layout, tip
 * text, radar and audio. findView wires the camera view and listeners, and initParam then reads
 * the config and dereferences those views, so findView must run first. a(SurfaceTexture) posts
 * MSG_DETECTION_INIT and, depending on audioPermissionMode, hands the texture to i3.a.a.a either
 * at once or after a permission round trip. The flow ends through doReturn, reached from failure,
 * background and error paths, and cleanup runs once through release.
 */
package com.evvemex.csg.lv5.sdk.detect.distance;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvemex.csg.lv5.sdk.R;
import com.evvemex.csg.lv5.sdk.base.DetectBaseActivity;
import com.evvemex.csg.lv5.sdk.view.CameraGLSurfaceViewNew;
import com.evvemex.csg.lv5.sdk.view.EggView;
import com.evvemex.csg.lv5.sdk.view.RadarView;
import com.megvii.liveness.a0;
import com.megvii.liveness.b;
import com.megvii.liveness.b4;
import com.megvii.liveness.d3;
import com.megvii.liveness.d5;
import com.megvii.liveness.e5;
import com.megvii.liveness.f0;
import com.megvii.liveness.f1;
import com.megvii.liveness.g0;
import com.megvii.liveness.i3;
import com.megvii.liveness.i5;
import com.megvii.liveness.j;
import com.megvii.liveness.j3;
import com.megvii.liveness.j4;
import com.megvii.liveness.j5;
import com.megvii.liveness.l0;
import com.megvii.liveness.m3;
import com.megvii.liveness.n4;
import com.megvii.liveness.q4;
import com.megvii.liveness.r2;
import com.megvii.liveness.r4;
import com.megvii.liveness.t4;
import com.megvii.liveness.v2;
import com.megvii.liveness.v4;
import com.megvii.liveness.x4;
import com.megvii.liveness.y4;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements several callback interfaces; their methods a, b and c below are the entry points the
 * detection code calls, and most of them only post a message so the real work happens on the main
 * thread.
 */
public class DistanceFlashFaceLivenessDetectActivity extends DetectBaseActivity implements i5, m3.c, d3, j3, j5 {
    /**
     * Message codes handled by messageHandler. Each producer method below posts one of them with a
     * Bundle holding its payload.
     */
    private static final int MSG_DETECTION_INIT = 100;
    private static final int MSG_POPUP_TIPS = 102;
    private static final int MSG_DETECTION_FAIL = 104;
    private static final int MSG_GROW_ANIMATION = 106;
    private static final int MSG_STOP_DETECTION = 108;
    private static final int MSG_DETECTION_SUCCESS = 109;
    private static final int MSG_CLOSE_BTN = 111;
    private static final int MSG_DETECTION_READY = 115;
    private static final int MSG_UPDATE_PROGRESS_BAR = 117;
    private static final int MSG_BACKGROOUND_COLOR1 = 118;

    public static final int DEFAULT_STATE;

    public String bizToken;
    public String hintText;
    /**
     * Last step passed to b(int). MSG_POPUP_TIPS reads it to choose the quality prompt.
     */
    public int currentStep;
    public LinearLayout closeLayout;
    public ImageView closeIcon;
    public ImageView powerByIcon;
    public TextView topTipsView;
    /**
     * Set to null in initParam when livenessConfig.K2 is set, so every use below checks for null
     * first.
     */
    public q4 audioPlayer;
    public TextView statusTipsView;
    public TextView finishTipsView;
    public View.OnClickListener clickListener;
    public SurfaceTexture surfaceTexture;
    public CameraGLSurfaceViewNew cameraView;
    public RadarView radarView;
    public EggView eggView;
    public l0 livenessConfig;
    public int previewWidth;
    public int previewHeight;
    public TextView statusTipsLongView;
    /**
     * Time of the last change of audio type, used by playAudio to enforce a 500 ms gap before
     * repeating a prompt.
     */
    public long lastAudioTime;
    public RelativeLayout statusTipsLayout;
    /**
     * Filled by a(HashMap) and attached to the failure bundle in a(int, String, v2, byte[],
     * byte[]), so it can still be null if no images were delivered.
     */
    public HashMap<String, byte[]> imageData;
    /**
     * Default 1, replaced in initParam by livenessConfig.a. It is sent with every analytics event.
     */
    public int detectMode = 1;
    /**
     * Copied from config g2 in initParam. It gates MSG_BACKGROOUND_COLOR1 and makes the stay-still
     * text white.
     */
    public boolean useColorPrompt = false;
    public int retryCount = 0;
    public String pageName = "";
    /**
     * Volatile because b(int) writes it on the caller's thread while the handler and lifecycle
     * methods read it on the main thread. When true, showQuitDialog does nothing and
     * onGoBackground skips its failure report.
     */
    public volatile boolean isDetectionDone = false;
    public boolean isDebugMode = false;
    /**
     * Makes sure the request in a(SurfaceTexture) is started only once. Later surface callbacks
     * either wait or continue, depending on isAuthorizing.
     */
    public boolean isPermissionRequested = false;
    /**
     * Set true when MSG_DETECTION_INIT is handled and read by a(SurfaceTexture) to decide whether
     * the texture can be passed on at once.
     */
    public volatile boolean isPreviewReady = false;
    /**
     * 0, 1 or another value from config E2, forced to 0 when r4.a(this) is false. It selects the
     * branch taken in a(SurfaceTexture) and onActivityResult.
     */
    public int audioPermissionMode = 0;
    /**
     * Advances INITIAL to FIRST_ATTEMPT to RETRY on each step-1 message and stays at RETRY.
     * Cancelling the quit dialog resets it to INITIAL. FIRST_ATTEMPT keeps warning tips in the
     * normal color.
     */
    public volatile AttemptState attemptState = AttemptState.INITIAL;

    /**
     * Bound to the main looper, so every view change below runs on the UI thread no matter which
     * thread posted the message.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_DETECTION_INIT: {
                    // Index 0 is used as width and index 1 as height. The scale is width/height;
                    // for example 640 and 480 give 1.3333.
                    int[] previewSize = livenessConfig.m2;
                    previewWidth = previewSize[0];
                    previewHeight = previewSize[1];
                    float scale = previewWidth * 1.0F / previewHeight;
                    eggView.setScaleCamera(scale);
                    eggView.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams cameraViewLp = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
                    // In I2 or FULL_EXPAND the camera view takes the egg frame's height and
                    // derives its width. An egg frame 600 high with scale 1.3333 gives width 800.
                    // In FULL_EXPAND the scale is inverted first, so 480/640 = 0.75 gives width
                    // 450.
                    if (livenessConfig.I2 || screenMode == t4.FULL_EXPAND) {
                        int H = eggView.getEggFrameBottom() - eggView.getEggFrameTop();
                        cameraViewLp.height = H;
                        if (screenMode == t4.FULL_EXPAND) {
                            scale = previewHeight * 1.0F / previewWidth;
                        }
                        cameraViewLp.width = (int) (H * scale);
                        cameraViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        cameraViewLp.topMargin = eggView.getEggFrameTop();
                    } else {
                        cameraViewLp.width = x4.b;
                        cameraViewLp.height = (int) (x4.d * scale);
                        cameraViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    }
                    cameraView.setLayoutParams(cameraViewLp);

                    // Marks the preview ready before the delayed runnable, so a later
                    // a(SurfaceTexture) call in mode 0 can pass the texture directly.
                    setPreviewReady(DistanceFlashFaceLivenessDetectActivity.this, true);
                    cameraView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isPreviewStarted is set only on the permission-mode-0 path of
                            // a(SurfaceTexture) and here. In the other modes this runnable makes no
                            // call.
                            if (audioPermissionMode == 0 && !isPreviewStarted.getAndSet(true)) {
                                i3.a.a.a(surfaceTexture);
                            }
                        }
                    }, 300L);

                    // When b.b is set, getTipView returns the long-mode view, so the multi-line
                    // container is laid out above the egg frame instead of the single tip view.
                    if (b.b) {
                        RelativeLayout.LayoutParams statusTipslp = (RelativeLayout.LayoutParams) statusTipsLayout.getLayoutParams();
                        statusTipslp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        // Room for three 22-unit lines plus two 12-unit gaps, each scaled through
                        // x4.a with uiConfig.
                        statusTipslp.height = x4.a(uiConfig, 22.0F) * 3 + x4.a(uiConfig, 12.0F) * 2;
                        int statusTipsMargin = x4.a(uiConfig, 48.0F);
                        statusTipslp.setMargins(statusTipsMargin, 0, statusTipsMargin, 0);
                        // Places the container so its bottom sits 5 scaled units above the egg
                        // frame top.
                        statusTipsLayout.setY(eggView.getEggFrameTop() - statusTipslp.height - x4.a(uiConfig, 5.0F));
                        statusTipsLayout.setLayoutParams(statusTipslp);
                        statusTipsLayout.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams statusTipslp = (RelativeLayout.LayoutParams) statusTipsView.getLayoutParams();
                        if (livenessConfig.I2 || screenMode == t4.FULL_EXPAND) {
                            // Centers a 20-unit line between 0 and eggFrameTop + 39 units. With an
                            // egg top of 200 and 1 px per unit this gives 239/2 - 10 = 119 - 10 =
                            // 109 (integer division).
                            statusTipslp.topMargin = (eggView.getEggFrameTop() + x4.a(uiConfig, 39.0F)) / 2 - x4.a(uiConfig, 20) / 2;
                        } else {
                            float ratioDSI = x4.e * 1.0F / x4.d;
                            // 1.7777778 is 16/9. A ratio taller than that uses a 94-unit margin,
                            // otherwise 86.
                            if (ratioDSI > 1.7777778F) {
                                statusTipslp.topMargin = x4.a(uiConfig, 94.0F);
                            } else {
                                statusTipslp.topMargin = x4.a(uiConfig, 86.0F);
                            }
                        }
                        statusTipsView.setLayoutParams(statusTipslp);
                        statusTipsView.setVisibility(View.VISIBLE);
                    }

                    // In long mode the finish text goes 16 units below the big circle's center and
                    // is 12 units narrower than its diameter; otherwise its top sits at the
                    // original center.
                    RelativeLayout.LayoutParams statusTipslp2 = (RelativeLayout.LayoutParams) finishTipsView.getLayoutParams();
                    if (b.b) {
                        statusTipslp2.topMargin = eggView.getCenterYBig() + x4.a(uiConfig, 16);
                        statusTipslp2.width = eggView.getRadiusBig() * 2 - x4.a(uiConfig, 12);
                    } else {
                        statusTipslp2.topMargin = eggView.getCenterYOrg();
                    }
                    finishTipsView.setLayoutParams(statusTipslp2);
                    finishTipsView.setVisibility(View.VISIBLE);
                    break;
                }

                case MSG_POPUP_TIPS: {
                    // Result 14, or any result during the first attempt, is shown in the normal
                    // color; everything else uses the warning color.
                    int qualityResult = msg.getData().getInt("qualityResult");
                    hintText = getQualityPrompt(qualityResult, currentStep);
                    setTipText(getTipView(), hintText, (qualityResult == 14 || attemptState == AttemptState.FIRST_ATTEMPT) ? getResources().getColor(normalColorRes) : getResources().getColor(warnColorRes));
                    f0 audioType = f0.AUDIO_TYPE_NONE;
                    // Only 8 and 9 have spoken prompts. Any other result passes AUDIO_TYPE_NONE,
                    // which still resets playAudio's change tracking.
                    if (qualityResult == 8) {
                        audioType = f0.AUDIO_TYPE_CLOSER;
                    } else if (qualityResult == 9) {
                        audioType = f0.AUDIO_TYPE_FARER;
                    }
                    playAudio(audioType);
                    break;
                }

                case MSG_DETECTION_FAIL: {
                    Bundle data = msg.getData();
                    String token = data.getString("bizToken");
                    int errorCode = data.getInt("errorcode");
                    String errorMessage = data.getString("errormessage");
                    byte[] delta = data.getByteArray("delta");
                    // The map went into the Bundle as a Serializable in a(int, String, v2, byte[],
                    // byte[]) and is cast back here. It is null when no image data was stored.
                    HashMap<String, byte[]> images = (HashMap<String, byte[]>) data.getSerializable("imagedata");
                    doReturn(errorCode, errorMessage, token, delta, images);
                    break;
                }

                case MSG_GROW_ANIMATION: {
                    // Moves the face offset linearly from (X0, Y0) at ratio 0 to (0, 0) at ratio
                    // 1. For example, X0 = 0.2 at ratio 0.25 gives 0.2 - 0.2 * 0.25 = 0.15.
                    float ratio = msg.getData().getFloat("progress");
                    eggView.setGrowRatio(ratio);
                    float scaleBigX = livenessConfig.X0;
                    float scaleOrgX = (float) 0;
                    float scaleRatioX = scaleBigX + (scaleOrgX - scaleBigX) * ratio;
                    float scaleBigY = livenessConfig.Y0;
                    float scaleOrgY = (float) 0;
                    float scaleRatioY = scaleBigY + (scaleOrgY - scaleBigY) * ratio;
                    cameraView.setFaceOffset(scaleRatioX, scaleRatioY);
                    break;
                }

                case MSG_STOP_DETECTION:
                    stopDetection();
                    break;

                case MSG_DETECTION_SUCCESS:
                    m3.t = true;
                    break;

                case MSG_CLOSE_BTN:
                    // Here this is the anonymous Handler, so the lock is on the handler and not on
                    // the activity.
                    synchronized (this) {
                        setDetectionDone(DistanceFlashFaceLivenessDetectActivity.this, true);
                        closeLayout.setVisibility(View.GONE);
                    }
                    break;

                case MSG_DETECTION_READY: {
                    int step = msg.getData().getInt("curStep");
                    // Step 14 keeps whatever background color is current, which lets colors set by
                    // MSG_BACKGROOUND_COLOR1 stay. Every other step resets it to bgColorRes.
                    if (step != 14) {
                        eggView.setBgColor(getResources().getColor(bgColorRes));
                        com.megvii.lv5.d.a(DistanceFlashFaceLivenessDetectActivity.this, getResources().getColor(bgColorRes));
                    }
                    // Step 1 starts an attempt. The first one moves INITIAL to FIRST_ATTEMPT, the
                    // next moves it to RETRY, and RETRY is kept after that.
                    if (step == 1) {
                        if (attemptState == AttemptState.INITIAL) {
                            attemptState = AttemptState.FIRST_ATTEMPT;
                        } else if (attemptState == AttemptState.FIRST_ATTEMPT) {
                            attemptState = AttemptState.RETRY;
                        }
                        if (audioPlayer != null) {
                            audioPlayer.b();
                        }
                        cameraView.setFaceOffset(livenessConfig.X0, livenessConfig.Y0);

                        // Clears the done flag so quitting and going to the background count as
                        // failures again for this attempt.
                        setDetectionDone(DistanceFlashFaceLivenessDetectActivity.this, false);
                        updateCloseButton();

                        eggView.setAnimationState(EggView.AnimationState.FarMirror);
                        eggView.startStateAnimation();

                        // pulse the egg frame alpha until the next step
                        ValueAnimator runningAnimator = eggView.breathAnimator;
                        if (runningAnimator != null && runningAnimator.isRunning()) {
                            eggView.breathAnimator.cancel();
                        }
                        // Alpha goes 255, 76, 255 over 1500 ms and repeats forever. The previous
                        // animator is cancelled first so only one pulse runs and the reference on
                        // eggView always points at the running one.
                        ValueAnimator breathAnimator = ValueAnimator.ofInt(255, 76, 255);
                        breathAnimator.setInterpolator(new LinearInterpolator());
                        breathAnimator.addUpdateListener(new e5(eggView));
                        breathAnimator.setDuration(1500L);
                        breathAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        eggView.breathAnimator = breathAnimator;
                        breathAnimator.start();

                        radarView.setVisibility(View.GONE);
                        statusTipsView.setVisibility(View.VISIBLE);
                        finishTipsView.setVisibility(View.GONE);
                    } else if (step == 2) {
                        // Step 2 shows the closer prompt, runs the one-second move animation and
                        // speaks the slow-approach prompt, which playAudio plays at once.
                        setTipText(getTipView(), getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_closer_prompt_text))), getResources().getColor(normalColorRes));

                        eggView.setAnimationState(EggView.AnimationState.Moving);
                        moveAnimationStart();

                        playAudio(f0.AUDIO_TYPE_SLOWLY_APPROACH);
                    } else if (step == 3) {
                        if (b.b) {
                            setTipText(getTipView(), getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_closer_prompt_image_text))), getResources().getColor(normalColorRes));
                        }

                        eggView.setAnimationState(EggView.AnimationState.Guide_Strong);
                        guideAnimationStart();
                        eggView.startStateAnimation();
                        // Clears the face offset that step 1 set to (X0, Y0).
                        cameraView.setFaceOffset(0.0F, 0.0F);
                    } else if (step == 4) {
                        statusTipsView.setVisibility(View.VISIBLE);
                        eggView.setAnimationState(EggView.AnimationState.NearMirror);
                        eggView.startStateAnimation();
                    } else if (step == 17) {
                        eggView.setAnimationState(EggView.AnimationState.WhiteBlance);
                        radarView.setCenterYParam(eggView.getCenterYOrg());
                        radarView.setSpeed(6);
                        radarView.setScaning(true);
                        radarView.setVisibility(View.VISIBLE);
                        m3.t = true;
                    } else if (step == 14) {
                        // With close enabled (o2) and color prompts (g2), the close icon switches
                        // to the alternate drawable; with close disabled the button is hidden.
                        if (livenessConfig.o2 && livenessConfig.g2) {
                            closeIcon.setImageDrawable(getResources().getDrawable(closeIconAltRes));
                        }
                        if (!livenessConfig.o2) {
                            closeLayout.setVisibility(View.GONE);
                        }

                        eggView.setAnimationState(EggView.AnimationState.Progressing);

                        if (useColorPrompt) {
                            setTipText(getTipView(), getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_promptStayStill_text))), Color.WHITE);
                        } else {
                            setTipText(getTipView(), getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_promptStayStill_text))), getResources().getColor(normalColorRes));
                        }
                        playAudio(f0.AUDIO_TYPE_HOLD_ON);
                    } else if (step == 16) {
                        // Step 16 hides the close button and radar and shows the wait text in
                        // white in the finish view.
                        m3.t = true;
                        closeLayout.setVisibility(View.GONE);
                        radarView.setScaning(false);
                        radarView.setVisibility(View.GONE);
                        eggView.setAnimationState(EggView.AnimationState.Finish);
                        finishTipsView.setVisibility(View.VISIBLE);

                        setTipText(finishTipsView, getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_promptWait_text))), Color.WHITE);
                    } else if (step == 13) {
                        // Step 13 shows the too-bright text in the main tip view, using the normal
                        // color only on the first attempt.
                        statusTipsView.setVisibility(View.VISIBLE);
                        finishTipsView.setVisibility(View.GONE);
                        setTipText(getTipView(), getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_too_bright_text))), attemptState == AttemptState.FIRST_ATTEMPT ? getResources().getColor(normalColorRes) : getResources().getColor(warnColorRes));
                    }
                    break;
                }

                case MSG_UPDATE_PROGRESS_BAR: {
                    float progress = msg.getData().getFloat("progress");
                    eggView.setProgressRatio(progress);
                    break;
                }

                case MSG_BACKGROOUND_COLOR1: {
                    String colorString = msg.getData().getString("color");
                    // Only non-empty strings are used, and only when color prompts are on.
                    // Color.parseColor throws IllegalArgumentException on a malformed string, and
                    // that exception would surface on the main thread.
                    if (colorString != null && colorString.length() > 0 && useColorPrompt) {
                        eggView.setBgColor(Color.parseColor(colorString));
                        com.megvii.lv5.d.a(DistanceFlashFaceLivenessDetectActivity.this, Color.parseColor(colorString));
                    }
                    break;
                }
            }
        }
    };
    /**
     * Together with audioPlayed and lastAudioTime, this holds playAudio's state between calls.
     */
    public f0 currentAudioType = null;
    public boolean audioPlayed = false;
    /**
     * Set at the end of a successful release so later calls return early.
     */
    public boolean isReleased = false;
    /**
     * Atomic so that the check-and-set in the delayed runnable and the set in a(SurfaceTexture)
     * lead to at most one hand-off through the runnable.
     */
    public AtomicBoolean isPreviewStarted = new AtomicBoolean(false);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Static setters write the field on the given activity and return the same value. The handler
     * and dialog listener use them through the outer instance.
     */
    public static boolean setDetectionDone(DistanceFlashFaceLivenessDetectActivity activity, boolean detectionDone) {
        activity.isDetectionDone = detectionDone;
        return detectionDone;
    }

    public static boolean setAuthorizing(DistanceFlashFaceLivenessDetectActivity activity, boolean authorizing) {
        activity.isAuthorizing = authorizing;
        return authorizing;
    }

    public static boolean setPreviewReady(DistanceFlashFaceLivenessDetectActivity activity, boolean previewReady) {
        activity.isPreviewReady = previewReady;
        return previewReady;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(int step) {
        currentStep = step;
        if (step == 16 || step == 17) {
            isDetectionDone = true;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("curStep", step);
        postMessage(MSG_DETECTION_READY, bundle);
    }

    @Override
    public void c(int color) {
        com.megvii.lv5.d.a(this, color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distance_flash_liveness_ex;
    }

    @Override
    public void initParam() {
        isDebugMode = b.a;
        f1 engine = f1.j.a;
        synchronized (engine) {
            Thread.currentThread().getName();
            engine.k = this;
        }
        // Token and config come from j4 using the application context and this activity. Every
        // analytics event below sends the token.
        bizToken = j4.a(getApplicationContext());
        livenessConfig = j4.f(this);
        audioPlayer = new q4(this);
        eggView.setOffsetOpen(livenessConfig.b1);
        detectMode = livenessConfig.a;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
        statusTipsView.setTextSize(0, getResources().getDimension(tipTextSizeRes));
        finishTipsView.setTextSize(0, getResources().getDimension(finishTipTextSizeRes));
        statusTipsLongView.setTextSize(0, getResources().getDimension(tipTextSizeRes));
        finishTipsView.setTextColor(Color.WHITE);
        if (b.b) {
            r4.a(statusTipsLongView, 3, 8);
            r4.a(finishTipsView, 2, 8);
        }
        if (!showPowerBy) {
            powerByIcon.setVisibility(View.GONE);
        } else {
            powerByIcon.setImageDrawable(getResources().getDrawable(powerByIconRes));
            powerByIcon.setVisibility(View.VISIBLE);
        }
        // A top tip is shown only when s2 is 1. Debug mode uses the string resource and otherwise
        // config t2 is used; an empty tip leaves the view hidden.
        if (livenessConfig.s2 == 1) {
            String topTip;
            if (isDebugMode) {
                topTip = getResources().getString(v4.a(uiConfig).d(getString(R.string.key_liveness_home_prompt_text)));
            } else {
                topTip = livenessConfig.t2;
            }
            if (!TextUtils.isEmpty(topTip)) {
                topTipsView.setVisibility(View.VISIBLE);
                topTipsView.setText(topTip);
                if (topTipBgColorRes != 0) {
                    topTipsView.setBackgroundColor(getResources().getColor(topTipBgColorRes));
                }
                if (topTipTextColorRes != 0) {
                    topTipsView.setTextColor(getResources().getColor(topTipTextColorRes));
                }
            }
        }
        updateCloseButton();
        // K2 discards the player created above, so every audio call becomes a no-op. Audio setup
        // runs only when K2 is off and audio is enabled.
        if (livenessConfig.K2) {
            audioPlayer = null;
        } else if (audioEnabled) {
            setupAudio(audioSetting);
        }
        audioPermissionMode = livenessConfig.E2;
        // When r4.a(this) is false, mode 0 is forced, so a(SurfaceTexture) never takes the
        // permission path.
        if (!r4.a(this)) {
            audioPermissionMode = 0;
        }
        useColorPrompt = j4.f(this).g2;
        float smallWidth = livenessConfig.N0;
        float bigWidthMin = livenessConfig.p1;
        float bigWidthMax = livenessConfig.o1;
        // FULL_EXPAND replaces the configured widths with fixed fractions.
        if (screenMode == t4.FULL_EXPAND) {
            bigWidthMin = 0.6F;
            bigWidthMax = 0.7F;
            smallWidth = 0.45F;
        }
        // The big width is the mean of min and max. For example 0.6 and 0.7 give 0.65.
        eggView.setPercentWidthBig((bigWidthMax + bigWidthMin) / 2.0F);
        eggView.setPercentWidthSmall(smallWidth);
        com.megvii.lv5.c.a_4 = "liveness-sdk";
        y4.a(com.megvii.lv5.c.a.a.a("enter_page_success", bizToken, detectMode));
    }

    @Override
    public void findView() {
        cameraView = (CameraGLSurfaceViewNew) findViewById(R.id.liveness_layout_cameraView);
        cameraView.setVisibility(View.VISIBLE);
        cameraView.surfaceListener = this;
        cameraView.frameListener = this;
        cameraView.renderer = new m3(null, null, this, this);
        cameraView.renderer.c = cameraView.renderListener;
        cameraView.setPreserveEGLContextOnPause(true);
        // GLSurfaceView requires the client version to be set before setRenderer. Render mode 1 is
        // RENDERMODE_CONTINUOUSLY.
        cameraView.setEGLContextClientVersion(2);
        cameraView.setRenderer(cameraView.renderer);
        cameraView.setRenderMode(1);

        radarView = (RadarView) findViewById(R.id.radar_view);
        eggView = (EggView) findViewById(R.id.egg_view);
        eggView.setProgressCallback(this);
        eggView.setStatusBarColorCallback(this);

        // One listener serves the close button and is also passed to the quit dialog for its
        // buttons, and onClick tells them apart by view id.
        clickListener = new CloseClickListener(this);

        topTipsView = (TextView) findViewById(R.id.tv_liveness_top_tips);
        statusTipsView = (TextView) findViewById(R.id.tv_status_tips);
        finishTipsView = (TextView) findViewById(R.id.tv_finish_tips);
        powerByIcon = (ImageView) findViewById(R.id.iv_face_powerby);
        closeIcon = (ImageView) findViewById(R.id.iv_liveness_homepage_close);
        closeLayout = (LinearLayout) findViewById(R.id.ll_detect_close);
        closeLayout.setOnClickListener(clickListener);
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.root);
        statusTipsLayout = (RelativeLayout) findViewById(R.id.rl_status_tips);
        statusTipsLongView = (TextView) findViewById(R.id.tv_status_tips_long_mode);
    }

    @Override
    public void showQuitDialog() {
        if (!isDetectionDone && livenessConfig.o2) {
            Dialog dialog = this.quitDialog;
            if (dialog == null || !dialog.isShowing()) {
                this.quitDialog = dialogHelper.a(!livenessConfig.I2, clickListener);
                com.megvii.lv5.c.a_4 = pageName;
                y4.a(com.megvii.lv5.c.a.a.a("click_quit_icon", bizToken, detectMode));
                stopDetection();
            }
        }
    }

    /**
     * The single route by which callbacks reach the UI. It may be called from any thread because
     * the handler runs on the main looper.
     */
    public final void postMessage(int what, Bundle bundle) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    /**
     * The isFinishing guard delivers a result only until finish() has been called, so later
     * failures or background events after a result are dropped. resultInfo must already be set,
     * which a(int, String, v2, byte[], byte[]) does before posting.
     */
    public final void doReturn(int resultCode, String resultMessage, String token, byte[] delta, HashMap<String, byte[]> images) {
        if (!isFinishing()) {
            resultCallback.a(resultCode, resultMessage, token, resultInfo, delta, images);
            finish();
        }
    }

    public final void setTipText(TextView view, String text, int color) {
        // Null or empty text becomes "", so the view is cleared rather than keeping old text.
        view.setText(TextUtils.isEmpty(text) ? "" : text);
        view.setTextColor(color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10086 && resultCode == -1) {
            com.megvii.lv5.c.a_4 = "liveness-sdk";
            y4.a(com.megvii.lv5.c.a.a.a("scrn_user_click_yes", bizToken, detectMode));
            isAuthorizing = false;
            b4.b.a.a(requestCode, resultCode, intent, true);
            i3.a.a.a(surfaceTexture);
        } else {
            com.megvii.lv5.c.a_4 = "liveness-sdk";
            y4.a(com.megvii.lv5.c.a.a.a("scrn_user_click_no", bizToken, detectMode));
            // On refusal, mode 1 shows a dialog that cannot be cancelled and ends the check with
            // SCRN_AUTHORIZATION_FAIL. Other modes set FLAG_SECURE (8192) on the window and
            // continue without the recording.
            if (audioPermissionMode == 1) {
                String message = getResources().getString(permissionFailMessageRes);
                String buttonText = getResources().getString(permissionFailButtonRes);
                new AlertDialog.Builder(this).setCancelable(false).setMessage(message)
                        .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                setAuthorizing(DistanceFlashFaceLivenessDetectActivity.this, false);
                                dialog.dismiss();
                                b(n4.SCRN_AUTHORIZATION_FAIL, bizToken);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).create().show();
            } else {
                getWindow().addFlags(8192);
                isAuthorizing = false;
                i3.a.a.a(surfaceTexture);
            }
        }
        // This event is logged after either outcome.
        com.megvii.lv5.c.a_4 = "liveness-sdk";
        y4.a(com.megvii.lv5.c.a.a.a("scrn_pass_permissions_detect", bizToken, detectMode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAuthorizing) {
            return;
        }
        if (!livenessConfig.Q2) {
            onGoBackground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (livenessConfig.Q2) {
            onGoBackground();
        }
    }

    /**
     * A new type is remembered with the current time, and only slow-approach and hold-on are
     * spoken at once. A repeated type is spoken only after 500 ms and only if not yet played. For
     * example, CLOSER at 0 ms is silent, at 300 ms it is skipped, at 600 ms it is spoken, and
     * after that it stays silent until the type changes.
     */
    public final void playAudio(f0 audioType) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean played;
        if (audioType != this.currentAudioType) {
            this.currentAudioType = audioType;
            lastAudioTime = currentTimeMillis;
            // only these prompts are spoken immediately when the type changes
            if (audioType != f0.AUDIO_TYPE_SLOWLY_APPROACH && audioType != f0.AUDIO_TYPE_HOLD_ON) {
                played = false;
            } else {
                speak(audioType);
                played = true;
            }
        } else {
            if (currentTimeMillis - lastAudioTime < 500L || audioPlayed) {
                return;
            }
            speak(audioType);
            played = true;
        }
        audioPlayed = played;
    }

    /**
     * Sound ids and file names are chosen by f0's ordinal, so reordering f0's constants changes
     * which prompt plays. Ordinals other than 1 to 4 give -1 and nothing plays.
     */
    public final void speak(f0 audioType) {
        int soundId;
        switch (audioType.ordinal()) {
            case 1:
                soundId = v4.a(this).c(getResources().getString(R.string.key_distance_move_forward_m4a));
                break;
            case 2:
                soundId = v4.a(this).c(getResources().getString(R.string.key_distance_move_back_m4a));
                break;
            case 3:
                soundId = v4.a(this).c(getResources().getString(R.string.key_distance_approach_slowly_m4a));
                break;
            case 4:
                soundId = v4.a(this).c(getResources().getString(R.string.key_distance_hold_still_m4a));
                break;
            default:
                soundId = -1;
                break;
        }
        String audioName;
        switch (audioType.ordinal()) {
            case 1:
                audioName = getResources().getString(R.string.key_distance_move_forward_m4a);
                break;
            case 2:
                audioName = getResources().getString(R.string.key_distance_move_back_m4a);
                break;
            case 3:
                audioName = getResources().getString(R.string.key_distance_approach_slowly_m4a);
                break;
            case 4:
                audioName = getResources().getString(R.string.key_distance_hold_still_m4a);
                break;
            default:
                audioName = null;
                break;
        }
        String audioFile = null;
        // A file path is built only when audioPath is set, for example audioPath + "/" + name +
        // ".m4a". Otherwise null is passed with the sound id.
        if (!TextUtils.isEmpty(audioPath)) {
            audioFile = audioPath + "/" + audioName + ".m4a";
        }
        if (soundId != -1) {
            if (audioPlayer != null) {
                audioPlayer.a(soundId, audioFile);
            }
        }
    }

    /**
     * The flag is set only after every step succeeds, so a release that throws part-way is tried
     * again on the next call. Any Throwable is swallowed so onDestroy and onGoBackground continue.
     */
    public final void release() {
        if (isReleased) {
            return;
        }
        try {
            f1 engine = f1.j.a;
            synchronized (engine) {
                Thread.currentThread().getName();
                engine.k = null;
            }
            cameraView.onPause();
            if (messageHandler != null) {
                // Drops queued messages so no handler case runs on views after the activity is
                // torn down.
                messageHandler.removeCallbacksAndMessages(null);
            }
            if (audioPlayer != null) {
                audioPlayer.a();
            }
            if (eggView != null) {
                eggView.stopAnimation();
            }
            if (quitDialog != null) {
                quitDialog.dismiss();
            }
            b4.b.a.a((Context) this);
            isReleased = true;
        } catch (Throwable e) {
            // failures while releasing are ignored
        }
    }

    /**
     * Clearing the handler queue also discards UI updates already posted. A failure in the current
     * session's n() call is printed and does not stop the J() call, the animation stop or the
     * audio reset that follow.
     */
    public final void stopDetection() {
        messageHandler.removeCallbacksAndMessages(null);
        f1 engine = f1.j.a;
        a0 session = engine.m;
        try {
            j current = session.a_4;
            if (current != null) {
                current.a.n();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        engine.m.J();
        eggView.stopAnimation();
        if (audioPlayer != null) {
            audioPlayer.b();
            audioPlayer.b(-1, null);
        }
    }

    public final TextView getTipView() {
        // b.b selects the multi-line view laid out in MSG_DETECTION_INIT; otherwise the
        // single-line view is used.
        return b.b ? statusTipsLongView : statusTipsView;
    }

    /**
     * Stops detection and, unless finishing or already done, reports GO_TO_BACKGROUND and returns
     * code 1017 with the reason's text. That return calls finish(), so the isFinishing check below
     * is then true and release runs.
     */
    public final void onGoBackground() {
        try {
            stopDetection();
            if (!isFinishing() && !isDetectionDone) {
                com.megvii.lv5.c.d = true;
                n4 reason = n4.GO_TO_BACKGROUND;
                b(reason, bizToken);
                doReturn(1017, reason.b, bizToken, null, null);
            }
            if (isFinishing()) {
                release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing is shown only when config o2 is set. Step 1 calls this again to restore the button
     * after step 14 or 16 hid it.
     */
    public final void updateCloseButton() {
        if (livenessConfig.o2) {
            closeIcon.setImageDrawable(getResources().getDrawable(closeIconRes));
            closeLayout.setVisibility(View.VISIBLE);
        } else {
            closeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(float progress) {
        Bundle bundle = new Bundle();
        bundle.putFloat("progress", progress);
        postMessage(MSG_UPDATE_PROGRESS_BAR, bundle);
    }

    @Override
    public void b(int width, int height) {
    }

    @Override
    public void c() {
        Dialog dialog = this.quitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        com.megvii.lv5.c.a_4 = pageName;
        y4.a(com.megvii.lv5.c.a.a.a("click_confirm_quit", bizToken, detectMode));
        b(n4.USER_CANCEL, bizToken);
    }

    @Override
    public void a(int qualityResult) {
        Bundle bundle = new Bundle();
        bundle.putInt("qualityResult", qualityResult);
        postMessage(MSG_POPUP_TIPS, bundle);
    }

    @Override
    public void b(n4 reason, String token) {
        String failType = reason != n4.DEVICE_NOT_SUPPORT && reason != n4.CAMERA_NOT_SUPPORT
                ? reason == n4.GO_TO_BACKGROUND ? "go_to_background"
                : reason == n4.USER_CANCEL ? "user_cancel" : reason == n4.SCRN_AUTHORIZATION_FAIL ? "scrn_authorized_fail" : ""
                : "camera_fail";
        com.megvii.lv5.c.a_4 = pageName;
        y4.a(com.megvii.lv5.c.a.a.a("fail_detect:" + failType, bizToken, detectMode));
        r2 result = j4.a(reason);
        i3.a.a.a(result);
    }

    @Override
    public void a(int width, int height) {
    }

    @Override
    public void a(int errorCode, String errorMessage, v2 result, byte[] delta, byte[] extra) {
        Bundle bundle = new Bundle();
        bundle.putString("bizToken", bizToken);
        bundle.putInt("errorcode", errorCode);
        bundle.putString("errormessage", errorMessage);
        bundle.putByteArray("delta", delta);
        bundle.putSerializable("imagedata", imageData);
        resultInfo = j4.a(result);
        postMessage(MSG_DETECTION_FAIL, bundle);
    }

    @Override
    public void a(String bgColor) {
        Bundle bundle = new Bundle();
        bundle.putString("color", bgColor);
        postMessage(MSG_BACKGROOUND_COLOR1, bundle);
    }

    @Override
    public void a(Throwable e) {
        doReturn(1005, String.format("{%s}", j4.a(e)), bizToken, "".getBytes(), null);
    }

    @Override
    public void a(HashMap<String, byte[]> imageData) {
        this.imageData = imageData;
    }

    @Override
    public void a(byte[] frame, int width, int height) {
        m3 renderer = cameraView.renderer;
        renderer.r.set(true);
        // NV21 buffer size
        renderer.s = new byte[width * height * 3 / 2];
        renderer.a(frame, width, height, null);
        cameraView.requestRender();
    }

    /**
     * In mode 0, the texture is passed on here only if MSG_DETECTION_INIT was already handled;
     * otherwise the 300 ms runnable that handler posts does it. In mode 1 without d.a(this), the
     * check fails with NO_AUDIO_RECORD_PERMISSION.
     */
    public void a(SurfaceTexture texture) {
        surfaceTexture = texture;
        postMessage(MSG_DETECTION_INIT, new Bundle());
        int permissionMode = this.audioPermissionMode;
        if (permissionMode == 0) {
            if (isPreviewReady) {
                i3.a.a.a(surfaceTexture);
                isPreviewStarted.set(true);
            }
        } else {
            if (permissionMode == 1 && !com.megvii.lv5.d.a((Context) this)) {
                b(n4.NO_AUDIO_RECORD_PERMISSION, bizToken);
            } else {
                b4 recorder = b4.b.a;
                // With recorder.d still null there are three cases. On the first call it logs,
                // sets both flags, calls recorder.a(this) and returns to wait for
                // onActivityResult. While a request is pending it just returns. Once requested and
                // no longer authorizing, it falls through below.
                if (recorder.d == null) {
                    boolean requested = isPermissionRequested;
                    if (!requested || isAuthorizing) {
                        if (requested) {
                            return;
                        }
                        com.megvii.lv5.c.a_4 = "liveness-sdk";
                        y4.a(com.megvii.lv5.c.a.a.a("scrn_enter_permissions_detect", bizToken, detectMode));
                        isPermissionRequested = true;
                        isAuthorizing = true;
                        recorder.a(this);
                        return;
                    }
                }
                recorder.a(this);
                i3.a.a.a(surfaceTexture);
            }
        }
    }

    /**
     * Runs 0 to 1 over one second with no cancel of an earlier run. Its g0 listener receives every
     * frame.
     */
    private void moveAnimationStart() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration(1000L);
        valueAnimator.addUpdateListener(new g0(this));
        valueAnimator.start();
    }

    /**
     * Cancels any running guide animation before starting an endless one-second loop, so only one
     * is ever attached to eggView.guideAnimator.
     */
    private void guideAnimationStart() {
        ValueAnimator runningAnimator = eggView.guideAnimator;
        if (runningAnimator != null && runningAnimator.isRunning()) {
            eggView.guideAnimator.cancel();
        }
        ValueAnimator guideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        guideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        guideAnimator.addUpdateListener(new d5(eggView));
        guideAnimator.setDuration(1000L);
        guideAnimator.setRepeatCount(ValueAnimator.INFINITE);
        eggView.guideAnimator = guideAnimator;
        guideAnimator.start();
    }

    /**
     * Holds the activity through a WeakReference, so the views and dialog that keep this listener
     * do not keep the activity reachable. A cleared reference makes clicks only tracked.
     */
    public static class CloseClickListener implements View.OnClickListener {
        public WeakReference<DistanceFlashFaceLivenessDetectActivity> activityRef;

        public CloseClickListener(DistanceFlashFaceLivenessDetectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            DistanceFlashFaceLivenessDetectActivity activity = this.activityRef.get();
            if (activity != null) {
                // Clicks while finishing are tracked but otherwise ignored.
                if (activity.isFinishing()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (view.getId() == R.id.ll_detect_close) {
                    activity.onCloseClick();
                } else if (view.getId() == R.id.tv_face_dialog_left) {
                    Dialog dialog = activity.quitDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    com.megvii.lv5.c.a_4 = activity.pageName;
                    y4.a(com.megvii.lv5.c.a.a.a("click_cancel_quit", activity.bizToken, activity.detectMode));
                    activity.attemptState = AttemptState.INITIAL;
                    activity.retryCount++;
                    i3.a.a.a(activity.surfaceTexture);
                    com.megvii.lv5.d.b(activity);
                } else if (view.getId() == R.id.tv_face_dialog_right) {
                    activity.c();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Counts attempts within one run of the flow. Only FIRST_ATTEMPT changes the color of warning
     * tips.
     */
    public enum AttemptState {
        INITIAL,
        FIRST_ATTEMPT,
        RETRY;

        AttemptState() {
        }
    }
}
