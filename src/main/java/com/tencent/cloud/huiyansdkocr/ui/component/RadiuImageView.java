/*
 * Image view that clips its drawing to a rounded rectangle whose four corner radii come from XML
 * attributes. initAttributes resolves the radii at construction, and onLayout records the view
 * size. onDraw combines both to build a clip path before the image is drawn, and skips clipping
 * when the corners would not fit.
 */
package com.tencent.cloud.huiyansdkocr.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.cloud.huiyansdkocr.R;

/**
 * 自定义圆角ImageView
 */
public class RadiuImageView extends ImageView {

    /**
     * Any corner attribute that resolves to this value is treated as unset and takes the shared
     * radius instead.
     */
    private int defaultRadius = 0;
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    private float viewWidth;
    private float viewHeight;

    /**
     * Every constructor in the chain calls initAttributes, so the one- and two-argument forms run
     * it more than once. Each pass reads the same attributes into the same fields, leaving the
     * final values unchanged.
     */
    public RadiuImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WbCloudRoundCornerImageView);
        radius = typedArray.getDimensionPixelOffset(R.styleable.WbCloudRoundCornerImageView_wbcloud_ocr_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.WbCloudRoundCornerImageView_wbcloud_ocr_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.WbCloudRoundCornerImageView_wbcloud_ocr_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.WbCloudRoundCornerImageView_wbcloud_ocr_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.WbCloudRoundCornerImageView_wbcloud_ocr_left_bottom_radius, defaultRadius);

        // Example: radius 16px with only left_top_radius set to 4px gives corners 4, 16, 16, 16. A
        // corner explicitly set to 0 cannot be told apart from an unset one, so it also becomes
        // 16.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        // The TypedArray must be recycled after reading, so all values are copied into fields
        // first.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each side needs room for the larger of its two corners. For example, a width of 100 with
        // left corners of 60 and right corners of 50 needs 110. In that case no path is built and
        // the image draws unclipped instead of with overlapping curves.
        int leftAddR = Math.max(leftTopRadius, leftBottomRadius);
        int rightAddR = Math.max(rightTopRadius, rightBottomRadius);
        int topAddR = Math.max(leftTopRadius, rightTopRadius);
        int bottomAddR = Math.max(leftBottomRadius, rightBottomRadius);
        boolean radiusOverflow = viewWidth < (leftAddR + rightAddR) || viewHeight < (topAddR + bottomAddR);
        if (!radiusOverflow) {
            // Traces the outline clockwise from the end of the top-left curve, joining straight
            // edges with a quadratic curve at each corner. Each curve's control point sits on the
            // true rectangle corner, so the corners are parabolic arcs rather than exact circles.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // The clip must be applied before super.onDraw so that the image pixels are drawn only
            // inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These values are kept for onDraw. Until the first layout both are 0, so onDraw treats any
        // nonzero radius as overflow and the image draws unclipped.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
