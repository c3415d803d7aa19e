/*
 * Loads DIN Pro typefaces from the app's assets on first request and keeps each in its own static
 * field, so later calls return the same Typeface without reading the asset again. The Context is
 * used only on the first call for each weight.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体
 */

public class TypeFaceUtils {
    private static Typeface dinProBlack;
    private static Typeface dinProBold;
    private static Typeface dinProLight;
    private static Typeface dinProMedium;
    private static Typeface dinProRegular;

    public static Typeface getDinProBlack(Context context) {
        if (dinProBlack == null) {
            // The file extensions differ between weights and must match the asset names exactly,
            // or createFromAsset fails.
            dinProBlack = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Black.otf");
        }
        return dinProBlack;
    }
    public static Typeface getDinProBold(Context context) {
        if (dinProBold == null) {
            dinProBold = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Bold.ttf");
        }
        return dinProBold;
    }
    public static Typeface getDinProLight(Context context) {
        if (dinProLight == null) {
            dinProLight = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Light.ttf");
        }
        return dinProLight;
    }
    public static Typeface getDinProMedium(Context context) {
        if (dinProMedium == null) {
            dinProMedium = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Medium.ttf");
        }
        return dinProMedium;
    }
    public static Typeface getDinProRegular(Context context) {
        if (dinProRegular == null) {
            dinProRegular = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Regular.otf");
        }
        return dinProRegular;
    }
}
