/*
 * Shows a countdown as six single-digit TextViews, holding the tens and units of hours, minutes
 * and seconds, with one text size for all. setTime splits a time into digits and writes them to
 * the views. tick decrements the shown digits like an odometer, borrowing from seconds up through
 * hours. The views' text is the real countdown state: tick reads the digits back from the views,
 * not from the int fields. TimerStartTask sends a message from the Timer thread to handler, so
 * tick runs on the thread whose looper the handler was bound to when the view was built.
 */
package com.callazo.wanka.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.callazo.wanka.R

import java.util.Timer
import java.util.TimerTask

class TimerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val hourDecadeView: TextView
    private val hourUnitView: TextView
    private val minDecadeView: TextView
    private val minUnitView: TextView
    private val secDecadeView: TextView
    private val secUnitView: TextView
    private var hourDecade = 0
    private var hourUnit = 0
    private var minDecade = 0
    private var minUnit = 0
    private var secDecade = 0
    private var secUnit = 0
    private var timer: Timer? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_view_timer, this)

        hourDecadeView = view.findViewById<TextView>(R.id.tv_hour_decade)
        hourUnitView = view.findViewById<TextView>(R.id.tv_hour_unit)
        minDecadeView = view.findViewById<TextView>(R.id.tv_min_decade)
        minUnitView = view.findViewById<TextView>(R.id.tv_min_unit)
        secDecadeView = view.findViewById<TextView>(R.id.tv_sec_decade)
        secUnitView = view.findViewById<TextView>(R.id.tv_sec_unit)

        // Reads index 0 of the TimerView styleable with a default of 12. setTextSize treats the
        // value as sp and applies it to every digit and both colons.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
        val textSize = styledAttributes.getInteger(
            0,
            12
        ).toFloat()
        // The TypedArray is recycled right after the only read.
        styledAttributes.recycle()
        hourDecadeView.setTextSize(textSize)
        hourUnitView.setTextSize(textSize)
        minDecadeView.setTextSize(textSize)
        minUnitView.setTextSize(textSize)
        secDecadeView.setTextSize(textSize)
        secUnitView.setTextSize(textSize)
        view.findViewById<TextView>(R.id.colon_minute).setTextSize(textSize)
        view.findViewById<TextView>(R.id.colon_hour).setTextSize(textSize)
    }

    inner class TimerStartTask : TimerTask() {
        var timerView: TimerView = this@TimerView

        override fun run() {
            // run executes on the Timer's background thread, so the view is not touched here; the
            // message carries the work to handler.
            timerView.handler.sendEmptyMessage(0)
        }
    } //这里记得移除消息，以免造成内存泄漏

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            tick()
        }
    }

    /**
     * && short-circuits, so a digit that does not wrap ends the borrow. Example 01:00:00: the
     * second units 0→9, second tens 0→5, minute units 0→9 and minute tens 0→5 all wrap, the hour
     * units go 1→0 without wrapping, and the display shows 00:59:59. At 00:00:00 all six wrap, so
     * the timer stops and the display is reset to zeros.
     */
    private fun tick() {
        //如果都减完了，那么时间就为0:0:0
        if (decrementUnitDigit(secUnitView)
            && decrementTensDigit(secDecadeView)
            && decrementUnitDigit(minUnitView)
            && decrementTensDigit(minDecadeView)
            && decrementUnitDigit(hourUnitView)
            && decrementTensDigit(hourDecadeView)
        ) {
            stopTimer()
            this.setTime(0, 0, 0)
        }
    }

    private fun decrementUnitDigit(view: TextView): Boolean {
        var digitTxt = view.text.toString()
        // Throws NumberFormatException unless the view holds a decimal number, as setTime writes.
        var digit = digitTxt.toInt()
        var res = false

        digit--

        if (digit < 0) {
            // A units digit wraps from 0 to 9 and returns true to borrow from the next digit.
            digit = 9
            res = true
        }
        view.setText(digit.toString())
        return res
    }

    private fun decrementTensDigit(view: TextView): Boolean {
        var digitTxt = view.text.toString()
        var digit = digitTxt.toInt()
        var res = false

        digit--

        if (digit < 0) {
            // A tens digit wraps to 5 because minute and second tens run 0–5.
            digit = 5
            res = true
        }

        view.setText(digit.toString())
        return res
    }

    private fun stopTimer() {
        // Clearing the field makes repeated calls do nothing.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * 设置时间视图的文本
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    fun setTime(hour: Int, minute: Int, second: Int) {
        // Hours have no upper bound: hour 123 gives tens 12, written whole into the hour-tens
        // view.
        if (minute >= 60 || second >= 60 ||
            hour < 0 || minute < 0 || second < 0
        ) {
            throw RuntimeException("时间格式错误")
        }

        hourDecade = hour / 10
        // Same as hour % 10: 47 splits into tens 4 and units 7.
        hourUnit = hour - hourDecade * 10
        minDecade = minute / 10
        minUnit = minute - minDecade * 10
        secDecade = second / 10
        secUnit = second - secDecade * 10

        hourDecadeView.setText(hourDecade.toString())
        hourUnitView.setText(hourUnit.toString())
        minDecadeView.setText(minDecade.toString())
        minUnitView.setText(minUnit.toString())
        secDecadeView.setText(secDecade.toString())
        secUnitView.setText(secUnit.toString())
    }
}
