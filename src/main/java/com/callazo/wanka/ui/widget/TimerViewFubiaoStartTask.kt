/*
 * On each run, posts an empty message to the view's tickHandler, so every countdown step runs on
 * the handler's thread.
 */
package com.callazo.wanka.ui.widget

import java.util.TimerTask

/**
 * 定时向倒计时view发送消息，触发一次倒计时刷新
 */
class TimerViewFubiaoStartTask(private val owner: TimerViewFubiao) : TimerTask() {
    override fun run() {
        owner.tickHandler.sendEmptyMessage(0)
    }
}
