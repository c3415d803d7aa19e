/*
 * Shows a queue of drawable images one at a time as a tap-through guide. Callers fill resourceIds.
 * onDraw decodes the head of the queue, scales it to the view width and draws it at the top-left
 * corner. Each finger lift in onTouchEvent removes the head and redraws. Once the queue is empty,
 * every later draw calls listener.onElapsed.
 */
package com.callazo.wanka.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import java.util.LinkedList

/**
*描述：顶部引导页控件
*/
class MyGuideView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    var listener: OnElapsedListener? = null
    val resourceIds = LinkedList<Int>()

    /**
     * Uses the width ratio for both axes. A 540×800 image in a 1080-wide view has a factor of 2
     * and becomes 1080×1600, whatever targetHeight is.
     */
    private fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val originalWidth = bitmap.getWidth()
        val originalHeight = bitmap.getHeight()

        // 按宽度等比缩放
        val scaleWidth = targetWidth.toFloat() / originalWidth

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleWidth)

        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (resourceIds.size > 0) {
            // peek reads without removing, so the same image is redrawn until a tap polls it.
            val bitmap = BitmapFactory.decodeResource(resources, resourceIds.peek())
            canvas?.drawBitmap(scaleBitmap(bitmap, this.width, this.height), 0f, 0f, null)
        } else if (null != listener) {
            listener!!.onElapsed()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            resourceIds.poll()//消耗源
            invalidate()
        }
        super.onTouchEvent(event)
        // Returning true for every event keeps the gesture coming to this view, so ACTION_UP
        // arrives.
        return true
    }

    interface OnElapsedListener {
        fun onElapsed()
    }
}
