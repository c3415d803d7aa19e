/*
 * Debounces clicks with one timestamp shared by every caller in the process, so one click blocks
 * all callers for a second.
 */
package com.callazo.wanka.utils

/**
 * 防抖动处理工具类
 */
object ClickUtils {
    private var lastClickTime: Long = 0 // 记录上一次点击的时间戳
    private const val intervalMillis = 1000 // 定义最小点击间隔为1000毫秒（即1秒）

    fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis() // 获取当前时间戳
        return if (currentTime - lastClickTime >= intervalMillis) { // 判断与上一次点击的时间差是否满足最小间隔
            lastClickTime = currentTime // 更新最后一次点击的时间
            true // 允许执行点击操作
        } else {
            // Rejected clicks also move the timestamp, so steady tapping under one second apart
            // stays blocked.
            lastClickTime = currentTime //更新最后一次点击的时间
            false // 忽略连续点击
        }
    }

    /**
     * 重置计时器
     */
    fun resetClickTimer() {
        lastClickTime = 0 // 置0
    }
}
