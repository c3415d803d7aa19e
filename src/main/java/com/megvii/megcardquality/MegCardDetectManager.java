/*
 * Singleton facade for card quality detection. Each public method converts this package's config
 * or image-type bean into the detector's own type and calls the CardQualityDetector singleton. It
 * then converts the raw answer back into a CardQualityResult. init hands the context, config and
 * license bytes to the detector. Frame detection, bitmap detection and config updates follow the
 * same convert, call, convert path, and release returns the converted result of the detector's
 * uploadCardLog call.
 */
package com.megvii.megcardquality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renlarel.finauthcardquality.CardQualityDetector;
import com.renlarel.finauthcardquality.bean.RenlaRelCardDetectConfig;
import com.renlarel.finauthcardquality.bean.RenlaRelImageType;
import com.megvii.megcardquality.internal.CardDetectCore;
import com.megvii.megcardquality.internal.CardResultConverter;
import com.megvii.megcardquality.bean.CardDetectConfig;
import com.megvii.megcardquality.bean.CardQualityResult;
import com.megvii.megcardquality.bean.ImageType;

public class MegCardDetectManager {
    private CardDetectCore manager = CardDetectCore.getInstance();

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call by one-time class
     * initialization.
     */
    static final class Holder {
        private static final MegCardDetectManager INSTANCE = new MegCardDetectManager();
    }

    public static MegCardDetectManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 传入 byte[] 进行证件检测
     */
    public CardQualityResult cardDetect(byte[] buffer, int rotation, int orientation, ImageType format, Rect recognizeArea) {
        // A null format is passed on as null instead of being converted, leaving its handling to
        // the detector.
        RenlaRelImageType renlaRelFormat = format != null ? CardResultConverter.toRenlaRelImageType(format) : null;
        return CardResultConverter.toCardQualityResult(CardQualityDetector.getInstance().detectFrame(buffer, rotation, orientation, renlaRelFormat, recognizeArea));
    }

    /**
     * 传入 Bitmap 进行证件检测
     */
    public CardQualityResult cardDetect(Bitmap bitmap, Rect recognizeArea) {
        return CardResultConverter.toCardQualityResult(CardQualityDetector.getInstance().detectBitmap(bitmap, recognizeArea));
    }

    /**
     * The getInstance call is made before the fixed build string is returned; the returned value
     * does not depend on it.
     */
    public String getBuildInfo() {
        CardQualityDetector.getInstance();
        return "ddf392f49fcc4dfdd46a3185987847af4dba839c,38,20250410172722";
    }

    public String getVersion() {
        CardQualityDetector.getInstance();
        return "MegIDCardQuality 5.4.6A";
    }

    /**
     * sdk初始化
     */
    public CardQualityResult init(Context context, CardDetectConfig cardDetectConfig, byte[] licenseBuffer) {
        // As with the image format, a null config is passed on as null rather than converted.
        RenlaRelCardDetectConfig renlaRelConfig = cardDetectConfig != null ? CardResultConverter.toRenlaRelConfig(cardDetectConfig) : null;
        return CardResultConverter.toCardQualityResult(CardQualityDetector.getInstance().detectWithContext(context, renlaRelConfig, licenseBuffer));
    }

    /**
     * 释放 MegCard 相关资源
     */
    public CardQualityResult release() {
        return CardResultConverter.toCardQualityResult(CardQualityDetector.getInstance().uploadCardLog());
    }

    /**
     * 更新检测配置
     */
    public CardQualityResult updateConfigInfo(CardDetectConfig config) {
        // Same null passthrough as init, so a null config reaches setDetectConfig unchanged.
        RenlaRelCardDetectConfig renlaRelConfig = config != null ? CardResultConverter.toRenlaRelConfig(config) : null;
        return CardResultConverter.toCardQualityResult(CardQualityDetector.getInstance().setDetectConfig(renlaRelConfig));
    }
}
