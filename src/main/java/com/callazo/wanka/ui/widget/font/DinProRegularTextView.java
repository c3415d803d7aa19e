/*
 * A TextView whose full constructor applies the DIN Pro Regular face from TypeFaceUtils; both
 * shorter constructors chain into it, so the font is always set.
 */
package com.callazo.wanka.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.callazo.wanka.utils.TypeFaceUtils;

/**
 * TextView drawn in DIN Pro Regular (assets fonts/, loaded once by TypeFaceUtils).
 */
public class DinProRegularTextView extends AppCompatTextView {

    public DinProRegularTextView(Context context) {
        this(context, null);
    }

    public DinProRegularTextView(Context context, AttributeSet attrs) {
        // Using textViewStyle keeps the theme's usual TextView styling, which passing 0 would
        // drop.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinProRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtils.getDinProRegular(context));
    }
}
