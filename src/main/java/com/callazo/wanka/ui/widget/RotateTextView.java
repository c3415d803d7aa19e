package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text runs top to bottom (turned 90 degrees clockwise), for the camera screen whose
 * capture frame is held sideways. Width and height are swapped when measuring.
 */
public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        // The text layout was measured for the swapped size, so it is drawn in that frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        getLayout().draw(canvas);
        canvas.restore();
    }
}
