/*
 * Converts dp to pixels and reads the window size in pixels or dp from the WindowManager. It uses
 * window metrics on API 30 and above and the default display's DisplayMetrics below that. All
 * members are static companion functions, and each call queries the system afresh with nothing
 * cached.
 */
package com.callazo.wanka.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 屏幕工具类
 */
class AbScreenUtils private constructor() {
    /**
     * The constructor is private and this block always throws, so the class is used only through
     * its companion functions.
     */
    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {
        /**
         * dp转px
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input:
            // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * 获取屏幕宽度(px)
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // From API 30 the width is the bounds of the current window metrics; older versions
            // fall back to the deprecated default display metrics.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = wm.currentWindowMetrics
                metrics.bounds.width()
            } else {
                val dm = DisplayMetrics()
                wm.defaultDisplay.getMetrics(dm)
                dm.widthPixels
            }
        }

        /**
         * 获取屏幕宽度(dp)
         */
        @JvmStatic
        fun getScreenWidthDp(context: Context): Int {
            val width = getScreenWidth(context)
            val density = context.resources.displayMetrics.density
            // The division truncates toward zero, so 1080px at density 2.75 is 392.7 and is
            // returned as 392.
            return (width / density).toInt()
        }

        /**
         * 获取屏幕高度（px）
         */
        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = wm.currentWindowMetrics
                metrics.bounds.height()
            } else {
                val dm = DisplayMetrics()
                wm.defaultDisplay.getMetrics(dm)
                dm.heightPixels
            }
        }

        /**
         * 获取屏幕尺寸(px)
         */
        @JvmStatic
        fun getScreenSize(context: Context): IntArray {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = wm.currentWindowMetrics
                intArrayOf(metrics.bounds.width(), metrics.bounds.height())
            } else {
                val dm = DisplayMetrics()
                wm.defaultDisplay.getMetrics(dm)
                intArrayOf(dm.widthPixels, dm.heightPixels)
            }
        }
    }
}
