/*
 * Clips the image to a rectangle with its top two corners rounded by 10dp and its bottom corners
 * square. onDraw builds a rounded-rect path over the full view bounds and clips the canvas to it
 * before ImageView draws, so everything the superclass paints is cut to that shape.
 */
package com.callazo.wanka.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/**
 * cornerRadii is computed once during construction, from the display density of the view's
 * context.
 */
class RoundedImageView : ImageView {

    // 自定义圆角弧度（仅上方两个角有圆角）
    private var cornerRadii: FloatArray = floatArrayOf(
        dpToPx(10), dpToPx(10), // topLeftX, topLeftY
        dpToPx(10), dpToPx(10), // topRightX, topRightY
        0f, 0f,                         // bottomRightX, bottomRightY
        0f, 0f                          // bottomLeftX, bottomLeftY
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * dp转px
     */
    fun dpToPx(dp: Int): Float {
        // Adds 0.5 after scaling, so at density 3, 10dp gives 30.5px, not 30.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val width = width
        val height = height
        // 创建圆角矩形路径
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // 将圆角矩形路径写入Canvas，再裁切画布
        // 每个角都有区别的圆角需使用特定方法（参数见注释）
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        // Clipping must come before super.onDraw; clipping afterwards would not affect what was
        // already drawn.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
