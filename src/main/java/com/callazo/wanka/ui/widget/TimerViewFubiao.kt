/*
 * A countdown view that shows hours, minutes and seconds as six single-digit text views separated
 * by two colons. setTime splits each value into tens and units digits and writes them out. Each
 * message that reaches tickHandler then runs stepCountdown, which decrements the shown digits and
 * borrows from seconds upward. The running count is read back from the view text, so the text
 * views hold the countdown state. When every digit borrows, meaning the display was 00:00:00, the
 * timer is cancelled, the display is set to zeros and the stop listener is called.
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

/**
 * 自定义倒计时view，显示时分秒
 * 倒计时结束之后会回调onStop()方法
 */
class TimerViewFubiao(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val minuteUnitsView: TextView
    private val minuteTensView: TextView
    private val hourUnitsView: TextView
    private val hourTensView: TextView

    // 秒十位,需要动态改变
    private val secondTensView: TextView
    // 秒个位,需要动态改变
    private val secondUnitsView: TextView
    private var hourTens = 0
    private var hourUnits = 0
    private var minuteTens = 0
    private var minuteUnits = 0
    private var secondTens = 0
    private var secondUnits = 0
    private var timer: Timer? = null
    private var stopListener: OnStopListererFubiao? = null

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.layout_view_timer_fubiao, this)
        hourTensView = view.findViewById(R.id.tv_hour_decade)
        hourUnitsView = view.findViewById(R.id.tv_hour_unit)
        minuteTensView = view.findViewById(R.id.tv_min_decade)
        minuteUnitsView = view.findViewById(R.id.tv_min_unit)
        secondTensView = view.findViewById(R.id.tv_sec_decade)
        secondUnitsView = view.findViewById(R.id.tv_sec_unit)
        // Index 0 of the TimerView styleable is read as an integer text size with a default of 12.
        // The textSize setter treats it as sp. The same size goes to all six digits and both
        // colons, and the array is recycled only after it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerView)
        //设置文字大小，默认12号字体
        val txtSize: Float = typedArray.getInteger(0, 12).toFloat()
        hourTensView.textSize = txtSize
        hourUnitsView.textSize = txtSize
        minuteTensView.textSize = txtSize
        minuteUnitsView.textSize = txtSize
        secondTensView.textSize = txtSize
        secondUnitsView.textSize = txtSize
        view.findViewById<TextView>(R.id.colon_minute).textSize = txtSize
        view.findViewById<TextView>(R.id.colon_hour).textSize = txtSize
        typedArray.recycle()
    }

    /**
     * Works like subtraction with borrow. Each decrement returns true only when its digit was 0
     * and wrapped, and the && short-circuits, so higher digits change only on a borrow. For
     * example, 01:00:00 becomes 00:59:59: four digits wrap, then the hour units go from 1 to 0,
     * which returns false and stops the chain.
     */
    private fun stepCountdown() {
        // 到0时进行初始化
        if (decrementUnits(secondUnitsView) && decrementTens(secondTensView)
            && decrementUnits(minuteUnitsView) && decrementTens(minuteTensView)
            && decrementUnits(hourUnitsView) && decrementTens(hourTensView)
        ) {
            // Reached only when all six digits wrapped. Without setTime(0, 0, 0) the display would
            // be left at the wrapped values.
            cancelTimer()
            setTime(0, 0, 0)
            stopListener?.onStop()
        }
    }

    /**
     * 十位等于0时取5借位
     */
    private fun decrementTens(view: TextView): Boolean {
        var mark = true
        var time = view.text.toString().toInt()
        time--
        if (time < 0) {
            view.text = 5.toString()
        } else {
            view.text = time.toString()
            mark = false
        }
        return mark
    }

    /**
     * 个位等于0时取9借位
     */
    private fun decrementUnits(view: TextView): Boolean {
        var mark = true
        var time = view.text.toString().toInt()
        time--
        if (time < 0) {
            view.text = 9.toString()
        } else {
            view.text = time.toString()
            mark = false
        }
        return mark
    }

    /**
     * 取消定时任务
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    fun setTime(hour: Int, minute: Int, second: Int) {
        // Minutes and seconds must be 0 to 59 and hours non-negative, and hours have no upper
        // bound. Any other value throws before any field or view changes.
        if (minute >= 60 || second >= 60 || hour < 0 || minute < 0 || second < 0) {
            throw RuntimeException("时间格式错误")
        }
        // Splits by integer division, so 45 gives tens 4 and units 5, and hour 7 gives 0 and 7.
        hourTens = hour / 10
        hourUnits = hour - hourTens * 10

        minuteTens = minute / 10
        minuteUnits = minute - minuteTens * 10

        secondTens = second / 10
        secondUnits = second - secondTens * 10

        hourTensView.text = hourTens.toString()
        hourUnitsView.text = hourUnits.toString()

        minuteTensView.text = minuteTens.toString()
        minuteUnitsView.text = minuteUnits.toString()

        secondTensView.text = secondTens.toString()
        secondUnitsView.text = secondUnits.toString()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so
     * stepCountdown and its view updates run there rather than on the timer's thread. The message
     * content is ignored.
     */
    internal val tickHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            stepCountdown()
        }
    }

    fun setOnStopListener(onStopListerer: OnStopListererFubiao) {
        stopListener = onStopListerer
    }

    interface OnStopListererFubiao {
        fun onStop()
    }
}
