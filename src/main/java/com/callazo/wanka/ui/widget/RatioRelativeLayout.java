/*
 * A RelativeLayout whose height follows its width by a width-to-height ratio. The ratio is read
 * from an XML attribute or set through setRatio. A ratio of 0 keeps ordinary height measurement.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.callazo.wanka.R;

public class RatioRelativeLayout extends RelativeLayout {
    /**
     * Stored as width divided by height. At 0, the parent's height spec is used unchanged.
     */
    private float ratio = 0;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
        // Index 0 is the first attribute of the RatioRelativeLayout styleable. It defaults to 0
        // when absent.
        ratio = typedArray.getFloat(0, 0);
        typedArray.recycle();
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 根据宽高比来确定该控件的高度
        int heightMeasure = ratio != 0 ? MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasure);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
