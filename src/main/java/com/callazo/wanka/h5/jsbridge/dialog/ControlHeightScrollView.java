/*
 * NestedScrollView whose height is capped at a fraction of the screen height. The fraction
 * defaults to 0.5 and can come from the first ControlHeightScrollView styleable attribute, clamped
 * to between 0.2 and 1. The cap is computed once, at construction. onMeasure lowers the parent's
 * height size to that cap in every measure mode, keeping the mode, and then lets NestedScrollView
 * measure as usual.
 */
package com.callazo.wanka.h5.jsbridge.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.AbScreenUtils;

public class ControlHeightScrollView extends NestedScrollView {
    /**
     * Held per instance, so each view keeps its own cap, computed when the view is built.
     */
    private int mDefaultMaxHeight;
    /**
     * Used unchanged by the one-argument constructor and whenever the attribute is empty.
     */
    private float mHeightScale = 0.5f;


    public ControlHeightScrollView(Context context) {
        super(context);
        // This constructor skips init, so no attribute is read and the scale stays 0.5.
        mDefaultMaxHeight = (int) (AbScreenUtils.getScreenHeight(context) * mHeightScale);
    }

    public ControlHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ControlHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ControlHeightScrollView);
        // 最大高度占屏幕高度的比例，限制在 0.2 到 1 之间
        String scale = array.getString(0);
        if (!TextUtils.isEmpty(scale)) {
            // Float.parseFloat throws NumberFormatException for non-numeric text. Values are
            // clamped, so "1.5" becomes 1.0 and "0.1" becomes 0.2.
            mHeightScale = Float.parseFloat(scale);
            if (mHeightScale > 1) {
                mHeightScale = 1.0f;
            }
            if (mHeightScale < 0.2f) {
                mHeightScale = 0.2f;
            }
        }
        // For example, if AbScreenUtils.getScreenHeight returns 2000 and the scale is 0.5, the cap becomes
        // 1000 px.
        mDefaultMaxHeight = (int) (AbScreenUtils.getScreenHeight(getContext()) * mHeightScale);
        // The TypedArray is recycled only after the screen height and scale have been used.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact demand above the cap is reduced; for example, EXACTLY 1400 with a cap of 1000
        // becomes EXACTLY 1000, so the view can be shorter than its parent asks.
        if (specMode == MeasureSpec.EXACTLY) {
            if (specHeightSize > mDefaultMaxHeight) {
                specHeightSize = mDefaultMaxHeight;
            }
        }
        if (specMode == MeasureSpec.UNSPECIFIED) {
            if (specHeightSize > mDefaultMaxHeight) {
                specHeightSize = mDefaultMaxHeight;
            }
        }
        if (specMode == MeasureSpec.AT_MOST) {
            if (specHeightSize > mDefaultMaxHeight) {
                specHeightSize = mDefaultMaxHeight;
            }
        }
        // Only the size is replaced and the mode is kept; sizes at or below the cap pass through,
        // so AT_MOST 800 with a cap of 1000 stays AT_MOST 800.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, specMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
