/*
 * Base activity that gives subclasses a transparent, edge-to-edge status bar with hidden
 * navigation, and reports new intents to the Sensors Data push tracker. setStatusBarStyle reads a
 * system property by reflection. It leaves the translucent-status flag in place only when that
 * property equals EmotionUI_3.1.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Activity的基类
 */
public abstract class BaseActivity2 extends Activity {
    /**
     * Reads the system property through the hidden SystemProperties.get method by reflection. Any
     * failure, such as the class or method being absent, gives an empty string, so callers never
     * see an exception.
     */
    private String getEmuiVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Object obj = cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.build.version.emui");
            return (String) obj;
        } catch (Exception e) {
            return "";
        }
    }

    private boolean isEmotionUi31() {
        return "EmotionUI_3.1".equals(getEmuiVersion());
    }

    /**
     * 修改状态栏颜色
     *
     * @param style 为 black 时不使用浅色状态栏
     */
    public void setStatusBarStyle(String style) {
        View decorView = getWindow().getDecorView();
        // The translucent-status flag is cleared on every build except EmotionUI_3.1, because
        // setStatusBarColor has no effect while that flag is set.
        if (!isEmotionUi31()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Any value other than "black", null included, selects a light status bar so its icons
        // draw dark. Both branches lay content out under the status bar and hide navigation in
        // sticky immersive mode.
        if ("black".equals(style)) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        // Drawing the system bar backgrounds is required for the transparent status bar colour set
        // next to apply.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the intent to the analytics push tracker only after the framework has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
