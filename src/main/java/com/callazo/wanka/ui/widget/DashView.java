package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线: a dashed line through the middle of the view, horizontal when the view is wider than tall,
 * vertical otherwise. The line is as thick as the short side.
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#D8D8D8"));
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // Dash path effects are not drawn on hardware layers for long paths.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        path.reset();
        if (width >= height) {
            paint.setStrokeWidth(height);
            path.moveTo(0, height / 2f);
            path.lineTo(width, height / 2f);
        } else {
            paint.setStrokeWidth(width);
            path.moveTo(width / 2f, 0);
            path.lineTo(width / 2f, height);
        }
        canvas.drawPath(path, paint);
    }
}
