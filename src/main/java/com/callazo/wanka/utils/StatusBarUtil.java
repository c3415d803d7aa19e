package com.callazo.wanka.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /** Height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * dark true draws the status bar icons and text dark (for a light page behind them), false
     * draws them light.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** Moves the view's content below a status bar drawn over it. */
    public static void setStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
