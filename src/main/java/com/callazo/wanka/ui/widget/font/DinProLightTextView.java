/*
 * A TextView whose full constructor applies the DIN Pro Light face from TypeFaceUtils; the shorter
 * constructors chain to it, so every creation path gets the font.
 */
package com.callazo.wanka.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.callazo.wanka.utils.TypeFaceUtils;

/**
 * TextView drawn in DIN Pro Light (assets fonts/, loaded once by TypeFaceUtils).
 */
public class DinProLightTextView extends AppCompatTextView {

    public DinProLightTextView(Context context) {
        this(context, null);
    }

    public DinProLightTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle rather than 0 keeps the theme's default TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinProLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtils.getDinProLight(context));
    }
}
