/*
 * Wraps a native card-quality detector as a process-wide singleton, used in three phases. A caller
 * first initializes it with a context, a fallback config and model bytes, then submits camera
 * frames or ARGB bitmaps for scoring, and finally uploads the collected logs and releases the
 * native side. A config stored in preferences under "ocr_config" takes precedence over the one the
 * caller passes in. Both detection entry points prepare their input and hand it to a shared
 * private routine. That routine validates the region of interest, pushes the config to native
 * code, reads back status, attributes and rectangles, and on success lets an image helper produce
 * card, portrait and full images.
 */
package com.renlarel.finauthcardquality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.renlarel.finauthcardquality.bean.RenlaRelCardAttribute;
import com.renlarel.finauthcardquality.bean.RenlaRelCardDetectConfig;
import com.renlarel.finauthcardquality.bean.RenlaRelCardQualityResult;
import com.renlarel.finauthcardquality.bean.RenlaRelCardResultType;
import com.renlarel.finauthcardquality.bean.RenlaRelCardType;
import com.renlarel.finauthcardquality.bean.RenlaRelImageType;
import com.renlarel.sdk.bo.TokenParam;
import com.renlarel.sdk.bo.LogSender;
import com.renlarel.sdk.bo.LogBuilder;
import com.renlarel.sdk.bo.SdkManager;
import com.renlarel.sdk.constant.ImageSourceType;
import com.renlarel.sdk.helper.CardImageHelper;
import com.renlarel.sdk.helper.CallbackListener;
import com.renlarel.sdk.image.PreferenceHelper;
import com.renlarel.sdk.jni.NativeCardDetector;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CallbackListener so the singleton itself can be handed to the log upload post as its
 * callback; the context, config and native detector fields are shared by every call.
 */
public class CardQualityDetector implements CallbackListener {

    /**
     * Application context stored by detectWithContext; both detection entry points pass it to
     * CardImageHelper, so it is null until initialization has run.
     */
    private Context context;
    private boolean initialized = false;

    /**
     * One native detector per singleton, reused by init, model loading, every detection and the
     * final release.
     */
    private NativeCardDetector nativeDetector = new NativeCardDetector();
    /**
     * Active config; null until detectWithContext or setDetectConfig stores one, and reset to null
     * by uploadCardLog. detectCardQuality and uploadCardLog treat null as not initialized.
     */
    private RenlaRelCardDetectConfig detectConfig;

    /**
     * Private so the only instance is the one created by InstanceHolder.
     */
    private CardQualityDetector() {
    }

    /**
     * 获取单例实例。
     *
     * @return 单例实例。
     */
    public static CardQualityDetector getInstance() {
        // The holder class is initialized on first access, so the instance is created lazily and
        // the JVM's class-initialization rules make that creation thread-safe.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the scene string stored in preferences, or the empty default when absent; it is only
     * used to tag the init log.
     */
    public static String getOcrScene(Context context) {
        return (String) PreferenceHelper.getValue(context, "ocr_scene", "");
    }

    /**
     * Produces two hex characters per byte. For example, (byte) 0xAB becomes "ffffffab" through
     * sign extension, and substring(6) keeps "ab". The value 0x0A becomes "a" and is padded to
     * "0a", so 16 bytes give 32 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i]);
            if (hex.length() > 3) {
                hex = hex.substring(6);
            } else if (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Returns null only when the preference is missing or empty, which lets the caller fall back
     * to its own config. If the string is not valid JSON, the constructor throws before any setter
     * runs, and an unpopulated but non-null config is returned, which still wins over the
     * caller's.
     */
    private static RenlaRelCardDetectConfig loadDetectConfig(Context context) {
        String ocrConfig = (String) PreferenceHelper.getValue(context, "ocr_config", "");
        if (TextUtils.isEmpty(ocrConfig)) {
            return null;
        }

        RenlaRelCardDetectConfig localDetectConfig = new RenlaRelCardDetectConfig();

        try {
            JSONObject json = new JSONObject(ocrConfig);
            // Each threshold falls back to the default shown when its key is absent or not
            // numeric, so a partial JSON object still yields a complete set of values.
            localDetectConfig.setIsTargetCard((float) json.optDouble("card_confidence", 0.8d));
            localDetectConfig.setInBound((float) json.optDouble("card_inbound", 0.7d));
            localDetectConfig.setClear((float) json.optDouble("card_clear", 0.9d));
            localDetectConfig.setMinbrightThreshold((float) json.optDouble("card_min_brightness", 0.2d));
            localDetectConfig.setMaxbrightThreshold((float) json.optDouble("card_max_brightness", 0.95d));
            localDetectConfig.setHighlightThreshold((float) json.optDouble("card_highlight", 0.5d));
            localDetectConfig.setShadowThreshold((float) json.optDouble("card_shadow", 0.6d));
            localDetectConfig.setOccludeThreshold((float) json.optDouble("card_occlude", 0.4d));
            // Flags are true only for the integer 1. card_ignore_occlude defaults to 1, so
            // occlusion is ignored unless the JSON sets that key to another value.
            localDetectConfig.setAllowConvert(json.optInt("card_allow_convert", 0) == 1 ? true : false);
            localDetectConfig.setIgnoreInbound(json.optInt("card_ignore_inbound", 0) == 1 ? true : false);
            localDetectConfig.setIgnoreHighlight(json.optInt("card_ignore_highlight", 0) == 1 ? true : false);
            localDetectConfig.setIgnoreShadow(json.optInt("card_ignore_shadow", 0) == 1 ? true : false);
            localDetectConfig.setIgnoreOcclude(json.optInt("card_ignore_occlude", 1) == 1 ? true : false);
        } catch (JSONException e) {
        }

        return localDetectConfig;
    }

    /**
     * Returns a 128-bit key as 32 hex characters. If the AES KeyGenerator is unavailable or
     * throws, 16 bytes from SecureRandom give a string of the same length.
     */
    public static String generateRandomKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            return bytesToHex(keyGenerator.generateKey().getEncoded());
        } catch (Throwable e) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] bytes = new byte[16];
            secureRandom.nextBytes(bytes);
            return bytesToHex(bytes);
        }
    }

    /**
     * 单例实例的持有者。
     */
    static final class InstanceHolder {
        private static final CardQualityDetector INSTANCE = new CardQualityDetector();
    }

    /**
     * Checks run in this order: null context, null or empty model bytes, and an uninitialized SDK
     * all give InitError before any state changes. A missing config in both preferences and the
     * argument also gives InitError. Only then are native init and model loading attempted.
     */
    public final RenlaRelCardQualityResult detectWithContext(Context context, RenlaRelCardDetectConfig detectConfig, byte[] captchaData) {
        RenlaRelCardQualityResult result = new RenlaRelCardQualityResult();
        try {

            if (context == null || captchaData == null || captchaData.length == 0) {
                result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
                return result;
            }
            if (SdkManager.getInstance().isInitialized() == false) {
                result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
                return result;
            }

            // The application context is kept so the long-lived singleton holds no reference to a
            // short-lived Activity.
            this.context = context.getApplicationContext();
            RenlaRelCardDetectConfig loadDetectConfig = loadDetectConfig(this.context);
            if (loadDetectConfig == null && detectConfig == null) {
                result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
                return result;
            }
            // The preference config overrides the argument whenever both exist.
            if (loadDetectConfig != null) {
                this.detectConfig = loadDetectConfig;
            } else {
                this.detectConfig = detectConfig;
            }
            TokenParam.reset();
            boolean init = nativeDetector.init();
            // A failed native init returns a result whose resultType is whatever a new result
            // carries, unlike the other failure paths, which set InitError.
            if (!init) {
                return result;
            }
            boolean isSucc = nativeDetector.loadModel(captchaData);
            if (!isSucc) {
                result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
                return result;
            } else {
                // CardQualityFailedNONE marks a successful init, and only this path writes the
                // init log with the config and scene.
                result.resultType = RenlaRelCardResultType.CardQualityFailedNONE;
                String ocr_scene = getOcrScene(this.context);
                LogSender.addLog(LogBuilder.getInstance().buildInitLog(this.context, this.detectConfig, ocr_scene));
            }
        } catch (Exception e) {
            // Any exception returns the result with whatever type had been set before the failure.
            e.printStackTrace();
            return result;
        }
        return result;
    }


    /**
     * Replaces the config at runtime and pushes it to native code at once. A null argument gives
     * InitError and leaves the current config in place. On success the returned result keeps its
     * default type.
     */
    public final RenlaRelCardQualityResult setDetectConfig(RenlaRelCardDetectConfig detectConfig) {
        RenlaRelCardQualityResult result = new RenlaRelCardQualityResult();
        if (detectConfig == null) {
            result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
            return result;
        }
        this.detectConfig = detectConfig;
        LogSender.addLog(LogBuilder.getInstance().buildConfigLog(this.detectConfig));
        nativeDetector.applyConfig(this.detectConfig);
        return result;
    }

    @Override
    public void onSuccess(int code, byte[] response) {
        String Value = new String(response);
    }

    @Override
    public void onFailure(String message) {

    }

    /**
     * The result starts as Unknown, so every path that does not reach a status assignment reports
     * Unknown unless it sets an error itself.
     */
    private RenlaRelCardQualityResult detectCardQuality(byte[] data, int width, int height, RenlaRelImageType imageType, Rect detectROI, CardImageHelper imageHelper) {
        RenlaRelCardQualityResult result = new RenlaRelCardQualityResult();
        result.resultType = RenlaRelCardResultType.CardQualityFailedUnknown;

        if (detectConfig == null) {
            result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
            return result;
        }

        Rect adjustedROI = detectROI;
        // A null ROI means the whole image; for a 640x480 frame it becomes Rect(0, 0, 640, 480).
        // By contrast, ROI (100, 50, 700, 400) on that frame fails validation because right
        // exceeds the width.
        if (detectROI == null) {
            adjustedROI = new Rect(0, 0, width, height);
        }

        // The ROI must have positive width and height and lie within the image. Any other value
        // is a parameter error, not an init error.
        if (data == null || width <= 0 || height <= 0 || imageType == null ||
                adjustedROI.right <= 0 || adjustedROI.left < 0 || adjustedROI.top < 0 ||
                adjustedROI.bottom <= 0 ||
                adjustedROI.right - adjustedROI.left <= 0 || adjustedROI.bottom - adjustedROI.top <= 0 ||
                adjustedROI.right - adjustedROI.left > width || adjustedROI.bottom - adjustedROI.top > height ||
                adjustedROI.right > width || adjustedROI.bottom > height) {
            result.resultType = RenlaRelCardResultType.CardQualityFailedParameterError;
            return result;
        }

        // The config is applied before every detection because detectWithContext only loads the
        // model and never calls applyConfig. A native status is used as an enum ordinal unless it
        // equals Unknown's error code. An out-of-range status throws
        // ArrayIndexOutOfBoundsException, the catch below absorbs it, and the result stays
        // Unknown.
        try {
            // 设置配置
            nativeDetector.applyConfig(detectConfig);
            // 调用native端检测函数
            int status = nativeDetector.detect(data, width, height, imageType.ordinal(), adjustedROI);
            // 设置检测状态
            result.resultType = (status != RenlaRelCardResultType.CardQualityFailedUnknown.getErrorCode() ? RenlaRelCardResultType.values()[status] : RenlaRelCardResultType.CardQualityFailedUnknown);

            // 获取卡片类型
            RenlaRelCardType cardType = nativeDetector.getCardType();

            // The attribute is built for every status, with zeroed rectangles, so failed
            // detections still carry non-null rects and scores.
            RenlaRelCardAttribute cardAttribute = new RenlaRelCardAttribute();
            cardAttribute.setCardRect(new Rect(0, 0, 0, 0)); // 初始化为默认值
            cardAttribute.setPortraitRect(new Rect(0, 0, 0, 0)); // 初始化为默认值
            cardAttribute.cardType = cardType;

            // 获取卡片属性
            float[] cardAttributesArray = nativeDetector.getAttr();
            // The native array is read by position: indices 0 to 6 are scores and brightness, and
            // 7 to 10 are flags that count as true only when exactly 1.0f. An array shorter than
            // 11 throws and is handled by the catch.
            if (cardAttributesArray != null) {
                cardAttribute.setCardCredibility(cardAttributesArray[0]);
                cardAttribute.setInCardBound(cardAttributesArray[1]);
                cardAttribute.setCardClarity(cardAttributesArray[2]);
                cardAttribute.setShadowScore(cardAttributesArray[3]);
                cardAttribute.setHighlightScore(cardAttributesArray[4]);
                cardAttribute.setOccludeScore(cardAttributesArray[5]);
                cardAttribute.setCardBrightness(cardAttributesArray[6]);
                cardAttribute.setHasShadow(cardAttributesArray[7] == 1.0f);
                cardAttribute.setHasHighlight(cardAttributesArray[8] == 1.0f);
                cardAttribute.setHasOcclude(cardAttributesArray[9] == 1.0f);
                cardAttribute.setInCardBound(cardAttributesArray[10] == 1.0f);
            }

            // Rectangles are fetched only on success, with each int array read as left, top,
            // right, bottom. The card rect always comes from the Normal slot. A portrait rect is
            // fetched only for the two portrait ID-card types, from the slot matching the card
            // type's ordinal.
            if (result.resultType == RenlaRelCardResultType.CardQualityFailedNONE) {
                // 获取不同类型卡片的矩形区域
                int[] cardRectData = nativeDetector.getRect(RenlaRelCardType.CardType_Normal.ordinal());
                cardAttribute.cardRect = new Rect(cardRectData[0], cardRectData[1], cardRectData[2], cardRectData[3]);
                if (cardType == RenlaRelCardType.CardType_IDcard_Portrait || cardType == RenlaRelCardType.CardType_IDcard_Mongo_Portrait) {
                    int[] portraitRectData = nativeDetector.getRect(cardType.ordinal());
                    cardAttribute.portraitRect = new Rect(portraitRectData[0], portraitRectData[1], portraitRectData[2], portraitRectData[3]);
                }
            }

            result.cardAttribute = cardAttribute;

            // The helper needs the attribute to crop the images. They are requested only on
            // success, so on other statuses the image fields stay unset.
            imageHelper.setCardAttribute(result.cardAttribute);
            if (result.cardAttribute != null && RenlaRelCardResultType.CardQualityFailedNONE == result.resultType) {
                result.cardImage = imageHelper.getCardImage();
                result.portraitImage = imageHelper.getPortraitImage();
                result.fullImage = imageHelper.getFullImage();
            }

        } catch (Throwable e) {
            // 捕获异常
            if (result.resultType == RenlaRelCardResultType.CardQualityFailedNONE) {
                // A failure after a NONE status is downgraded to Unknown, so callers never see
                // success with partial data; earlier failure statuses are kept.
                result.resultType = RenlaRelCardResultType.CardQualityFailedUnknown;
            }
        }
        return result;
    }

    /**
     * 检测图片
     *
     * @param data       需要检测的图片数据
     * @param width      照片的宽
     * @param height     照片的高
     * @param imageType  需要检测的图片的类型
     * @param detectROI  检测区域
     * @return 卡片检测的结果
     */
    public final RenlaRelCardQualityResult detectFrame(byte[] data, int width, int height, RenlaRelImageType imageType, Rect detectROI) {
        // The helper is built over the raw frame buffer so it can crop the card and portrait
        // regions from the same data that was scored.
        CardImageHelper imageHelper = new CardImageHelper(context, nativeDetector, ImageSourceType.FRAME, data, width, height, imageType);
        RenlaRelCardQualityResult result = detectCardQuality(data, width, height, imageType, detectROI, imageHelper);

        imageHelper.setCardAttribute(result.cardAttribute);
        // cardAttribute is null after the early returns (no config, bad parameters) and after
        // exceptions thrown before the attribute is stored, so those calls write no detect log.
        if (result.cardAttribute != null) {
            LogSender.addLog(LogBuilder.getInstance().buildDetectLog("card_detect", result));
        }
        return result;
    }

    /**
     * 检测图片
     *
     * @param bitmap     需要检测的图片数据
     * @param detectRect 检测区域
     * @return 卡片检测的结果
     */
    public final RenlaRelCardQualityResult detectBitmap(Bitmap bitmap, Rect detectRect) {
        RenlaRelCardQualityResult result = new RenlaRelCardQualityResult();
        // Only ARGB_8888 bitmaps are accepted. A null bitmap or any other config returns
        // ParameterError instead of throwing.
        if (bitmap == null || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            result.resultType = RenlaRelCardResultType.CardQualityFailedParameterError;
            return result;
        }
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Bitmap must be in ARGB_8888 format");
        }

        // The buffer holds four bytes per pixel; a 1000x600 bitmap needs 600,000 ints and
        // 2,400,000 bytes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        byte[] data = new byte[pixels.length << 2];

        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int offset = 0;
        // getPixels yields packed ARGB ints, and the loop reorders each one to R, G, B, A to match
        // the RGBA image type. For example, 0x80FF2010 becomes the bytes FF, 20, 10, 80.
        for (int i = 0; i < pixels.length; ++i) {
            int pixel = pixels[i];
            data[offset++] = (byte) (pixel >> 16 & 255);
            data[offset++] = (byte) (pixel >> 8 & 255);
            data[offset++] = (byte) (pixel & 255);
            data[offset++] = (byte) (pixel >>> 24);
        }

        // This helper keeps the original bitmap, so crops come from the bitmap rather than the
        // repacked buffer.
        CardImageHelper imageHelper = new CardImageHelper(context, nativeDetector, ImageSourceType.BITMAP, bitmap);
        result = detectCardQuality(data, bitmap.getWidth(), bitmap.getHeight(), RenlaRelImageType.RenlaRelCard_ImageType_RGBA, detectRect, imageHelper);

        imageHelper.setCardAttribute(result.cardAttribute);
        if (result.cardAttribute != null) {
            byte[] logData = LogBuilder.getInstance().buildDetectLog("card_detect_bitmap", result);
            LogSender.addLog(logData);
        }
        return result;
    }

    /**
     * Acts as teardown and requires an active config, otherwise it returns InitError. It appends a
     * release log, sends all queued logs, then clears the config and releases native resources.
     * After that, detection returns InitError until a config is set again. The returned result
     * does not reflect the outcome of the upload.
     */
    public final RenlaRelCardQualityResult uploadCardLog() {
        RenlaRelCardQualityResult result = new RenlaRelCardQualityResult();
        if (detectConfig == null) {
            result.resultType = RenlaRelCardResultType.CardQualityFailedInitError;
            return result;
        }
        byte[] logData = LogBuilder.getInstance().buildReleaseLog();
        LogSender.addLog(logData);
        LogSender.getLogs();
        String log = LogSender.getLogs();
        // An empty log becomes a null parameter. Otherwise the bytes are encoded by native code
        // and then Base64-encoded with flags 0, Android's DEFAULT mode, which inserts line breaks.
        log = TextUtils.isEmpty(log) ? null : new String(Base64.encode(NativeCardDetector.encodeLogs(log.getBytes()), 0));
        LogSender.pendingLogs = null;
        Map<String, String> params = new HashMap<>();
        params.put("log", log);

        String host = "https://api.cardsdk.example";
        String api = host + "/faceid/v5/sdk/internal/cardlog";
        // This object is passed as the listener, so the upload's outcome arrives through onSuccess
        // or onFailure.
        CardImageHelper.post(api, params, this);

        TokenParam.reset();

        // The config is cleared before the native release, so any later detection stops at the
        // null-config check rather than reaching the released detector.
        detectConfig = null;
        nativeDetector.release();

        return result;
    }
}
