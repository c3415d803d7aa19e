/*
 * Singleton manager that turns a caller's private detection config into DetectParams and starts
 * one liveness detection through the shared SdkEngine. The detection starts either by launching
 * LoadingActivity or by handing a request and three callbacks to SdkBootstrap. The caller's
 * callbacks go into the shared CallbackHolder, and the static SdkState.detecting flag stops a
 * second start while it is set. A missing context or config is reported through engine.notifyError
 * with code 1002. The manager also forwards liveness-file and log queries to the engine and
 * returns fixed version and build strings.
 */
package com.megvii.lv5.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvemex.csg.lv5.sdk.loading.LoadingActivity;
import com.megvii.liveness.DetectCallback;
import com.megvii.liveness.ResultCallback;
import com.megvii.liveness.ResourceHelper;
import com.megvii.liveness.ListenerCallback;
import com.megvii.liveness.LoadingState;
import com.megvii.liveness.SdkEngine;
import com.megvii.liveness.SdkBootstrap;
import com.megvii.liveness.DetectParams;
import com.megvii.liveness.LivenessType;
import com.megvii.liveness.CallbackHolder;
import com.megvii.liveness.SdkSettings;
import com.megvii.liveness.SdkRuntime;
import com.megvii.liveness.RequestFactory;
import com.megvii.liveness.TipsMode;
import com.megvii.liveness.SessionInfo;
import com.megvii.liveness.ResultUtils;
import com.megvii.liveness.SdkState;
import com.megvii.liveness.DetectRequest;
import com.megvii.lv5.sdk.listener.GetConfigCallback;
import com.megvii.lv5.sdk.result.LivenessFileResult;

public class MegLivePrivateManager extends MegLiveUnifyManager {

  /**
   * Holder idiom: INSTANCE is created by class initialization the first time getInstance touches
   * Holder, which the JVM runs once.
   */
  public static final class Holder {
    public static final MegLivePrivateManager INSTANCE = new MegLivePrivateManager();
  }

  public static MegLivePrivateManager getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public String getBuildInfo() {
    SdkEngine engine = SdkRuntime.engine;
    SdkRuntime.Holder.INSTANCE.getClass();
    return "9b20df613945ee8c5d363a00c229c68f84aa352e,124,20250528140059";
  }

  /**
   * Passes biztoken and url unchecked to the engine's queryLivenessFiles and converts the raw
   * answer with ResultUtils.toLivenessFileResult.
   */
  public LivenessFileResult getLivenessFiles(String biztoken, String url) {
    SdkEngine engine = SdkRuntime.engine;
    SdkRuntime.Holder.INSTANCE.getClass();
    return ResultUtils.toLivenessFileResult(SdkRuntime.engine.queryLivenessFiles(biztoken, url));
  }

  public String getSDKLog() {
    SdkEngine engine = SdkRuntime.engine;
    SdkRuntime.Holder.INSTANCE.getClass();
    return SdkRuntime.engine.getSdkLog();
  }

  @Override
  public String getVersion() {
    SdkEngine engine = SdkRuntime.engine;
    SdkRuntime.Holder.INSTANCE.getClass();
    return "MegLiveStill 5.8.5A";
  }

  /**
   * The callbacks are put into the shared holder, and attached to the engine, before context or
   * config is checked, so they are in place when an error is reported at the end.
   */
  public void startDetect(Context context, MegLiveDetectPrivateConfig config, GetConfigCallback getConfigCallback, MegLiveDetectPrivateListener megLiveDetectPrivateListener) {
    // Stays null when config is null, which later selects the FaceLiveDetectPrivateConfig error.
    DetectParams detectParams = null;
    CallbackHolder callbackHolder = CallbackHolder.Holder.INSTANCE;
    callbackHolder.getConfigCallback = getConfigCallback;
    callbackHolder.detectListener = megLiveDetectPrivateListener;
    if (config != null) {
      detectParams = new DetectParams();
      detectParams.url = config.getUrl();
      detectParams.biztoken = config.getBiztoken();
      detectParams.mode = config.getMode();
      detectParams.modelPath = config.getModelPath();
      detectParams.mediaResourcePath = config.getMediaResourcePath();
      detectParams.language = config.getLanguage();
      // mark the values the caller set explicitly
      detectParams.configured.showLogo = true;
      detectParams.showLogo = config.isShowLogo();
      detectParams.configured.autoAdjustVolume = true;
      detectParams.autoAdjustVolume = config.isAutoAdjustVolume();
      detectParams.configured.suggestVolume = true;
      detectParams.suggestVolume = config.getSuggestVolume();
      detectParams.configured.verticalDetection = true;
      detectParams.verticalDetection = config.getVerticalDetection();
      detectParams.mediaProjection = config.getMediaProjection();

      // Maps the config's type to the internal LivenessType by a linear scan for an equal index
      // field; for index 2 it picks the constant whose index is 2, and an index with no match
      // leaves the value null.
      LivenessType livenessType = null;
      if (config.getLivenessType() != null) {
        int index = config.getLivenessType().getIndex();
        LivenessType[] values = LivenessType.values();
        int length = values.length;
        int i = 0;
        while (true) {
          if (i >= length) {
            break;
          }
          LivenessType livenessType2 = values[i];
          if (livenessType2.index == index) {
            livenessType = livenessType2;
            break;
          }
          i++;
        }
      }
      detectParams.livenessType = livenessType;
      // Converted by constant name, so TipsMode.valueOf throws IllegalArgumentException if the
      // caller's constant has no same-named TipsMode value.
      detectParams.tipsMode = config.getTipsMode() == null ? null : TipsMode.valueOf(config.getTipsMode().name());
      detectParams.flashLight = config.isFlashLight();
      detectParams.screenCaptureDisable = config.isScreenCaptureDisable();
      detectParams.sdkLogUnencrypted = config.isSDKlogUnEncryped();
      detectParams.hiddenActionTime = config.isHiddenActionTime();
      // Values outside 1 to 60 are dropped silently and the DetectParams default stays; 30 is
      // copied, while 0 or 61 is ignored.
      if (config.getLivenessTimeout() > 0 && config.getLivenessTimeout() <= 60) {
        detectParams.livenessTimeout = config.getLivenessTimeout();
      }
      // Copied only when non-null and within 1 to 4; null, 0 or 5 keep the default.
      if (config.getLivenessActionCount() != null && config.getLivenessActionCount().intValue() > 0 && config.getLivenessActionCount().intValue() <= 4) {
        detectParams.livenessActionCount = config.getLivenessActionCount();
      }
      detectParams.actionLiveTypeList = config.getActionLiveTypeList();
      // Same silent range rule, here 1 to 180.
      if (config.getFlashLivenessTimeout() > 0 && config.getFlashLivenessTimeout() <= 180) {
        detectParams.flashLivenessTimeout = config.getFlashLivenessTimeout();
      }
      // Inclusive range 4 to 8, so 3 or 9 keep the default.
      if (config.getFlashColorCount() >= 4 && config.getFlashColorCount() <= 8) {
        detectParams.flashColorCount = config.getFlashColorCount();
      }
      detectParams.livenessMegliveType = config.getLivenessMegliveType();

      // Same 1 to 4 rule as the other action count.
      if (config.getInitiativeLivenessActionCount() != null && config.getInitiativeLivenessActionCount().intValue() > 0 && config.getInitiativeLivenessActionCount().intValue() <= 4) {
        detectParams.initiativeLivenessActionCount = config.getInitiativeLivenessActionCount();
      }
      detectParams.livenessMegliveTypes = config.getLivenessMegliveTypes();
      if (config.getInitiativeLivenessTimeout() > 0 && config.getInitiativeLivenessTimeout() <= 60) {
        detectParams.initiativeLivenessTimeout = config.getInitiativeLivenessTimeout();
      }
      if (config.getInitiativeLivenessFlashTimeout() > 0 && config.getInitiativeLivenessFlashTimeout() <= 180) {
        detectParams.initiativeLivenessFlashTimeout = config.getInitiativeLivenessFlashTimeout();
      }
      if (config.getInitiativeFlashColorCount() >= 4 && config.getInitiativeFlashColorCount() <= 8) {
        detectParams.initiativeFlashColorCount = config.getInitiativeFlashColorCount();
      }
      // The distance step timeouts use 1 to 180 and the distance color count uses 4 to 8, like the
      // flash settings above.
      if (config.getDistanceStepTimeout() > 0 && config.getDistanceStepTimeout() <= 180) {
        detectParams.distanceStepTimeout = config.getDistanceStepTimeout();
      }
      if (config.getDistanceFlashColorCount() >= 4 && config.getDistanceFlashColorCount() <= 8) {
        detectParams.distanceFlashColorCount = config.getDistanceFlashColorCount();
      }
      if (config.getDistanceFlashStepTimeout() > 0 && config.getDistanceFlashStepTimeout() <= 180) {
        detectParams.distanceFlashStepTimeout = config.getDistanceFlashStepTimeout();
      }
      detectParams.enterLoadingPage = config.isEnterLoadingPage();
      // Mute is flagged as set by the caller in the same way as logo, volume and vertical
      // detection.
      detectParams.configured.mute = true;
      detectParams.mute = config.isMute();
      detectParams.landscape = config.isLandscape();
    }
    SdkEngine engine = SdkRuntime.engine;
    SdkRuntime.Holder.INSTANCE.getClass();
    engine.callbackHolder = callbackHolder;
    String errorMessage;
    // A null context reports the error without touching the engine's context or the detecting
    // flag.
    if (context == null) {
      errorMessage = String.format("ILLEGAL_PARAMETER:{%s}", "Context");
    } else {
      engine.context = context;
      // only one detection may run at a time
      synchronized (engine) {
        if (SdkState.detecting) {
          return;
        }
        SdkState.detecting = true;
      }
      // With a null config the method falls through to the FaceLiveDetectPrivateConfig error
      // below.
      if (detectParams != null) {
        SdkSettings.getInstance().active = true;
        engine.detectParams = detectParams;
        if (!TextUtils.isEmpty(null)) {
          ResultUtils.saveValue(engine.context, "app_package_name", null);
        }
        SessionInfo sessionInfo = engine.sessionInfo;
        // The chained assignment stores the media resource path in both mediaResourcePath and
        // resourcePath of the session.
        String mediaResourcePath = sessionInfo.mediaResourcePath = detectParams.mediaResourcePath;
        sessionInfo.language = detectParams.language;
        sessionInfo.resourcePath = mediaResourcePath;
        sessionInfo.hiddenActionTime = detectParams.hiddenActionTime;
        // Loading-page path: parameters and callbacks reach LoadingActivity through its static
        // fields with pendingDetect set, and FLAG_ACTIVITY_NEW_TASK lets startActivity work when
        // engine.context is not an Activity.
        if (engine.detectParams.enterLoadingPage) {
          Context loadingContext = engine.context;
          LoadingState loadingState = LoadingActivity.state;
          Intent intent = new Intent(loadingContext, LoadingActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          LoadingActivity.detectParams = detectParams;
          LoadingActivity.callbackHolder = callbackHolder;
          LoadingActivity.pendingDetect = true;
          loadingContext.startActivity(intent);
          return;
        }
        // Direct path: the request carries resources loaded from the media path and starts with
        // the application context rather than the caller's context.
        DetectRequest request = RequestFactory.create(detectParams);
        request.resources = ResourceHelper.loadResources(engine.context, detectParams.mediaResourcePath);
        DetectCallback detectCallback = new DetectCallback(engine, context, detectParams);
        ResultCallback resultCallback = new ResultCallback(engine);
        ListenerCallback listenerCallback = new ListenerCallback(engine, callbackHolder);
        boolean loaded = SdkBootstrap.loaded;
        SdkBootstrap.Holder.INSTANCE.start(context.getApplicationContext(), request, detectCallback, resultCallback, listenerCallback);
        return;
      }
      errorMessage = String.format("ILLEGAL_PARAMETER:{%s}", "FaceLiveDetectPrivateConfig");
    }
    // Both illegal-parameter cases share error code 1002, with the message naming the missing
    // argument.
    engine.notifyError(1002, errorMessage);
  }
}
