/*
 * A TextView whose full constructor applies the DIN Pro Medium face from TypeFaceUtils; the other
 * constructors chain to that one, so every way of creating it sets the font.
 */
package com.callazo.wanka.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.callazo.wanka.utils.TypeFaceUtils;

/**
 * TextView drawn in DIN Pro Medium (assets fonts/, loaded once by TypeFaceUtils).
 */
public class DinProMediumTextView extends AppCompatTextView {

    public DinProMediumTextView(Context context) {
        this(context, null);
    }

    public DinProMediumTextView(Context context, AttributeSet attrs) {
        // textViewStyle, not 0, so the theme's default TextView attributes still apply.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinProMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtils.getDinProMedium(context));
    }
}
