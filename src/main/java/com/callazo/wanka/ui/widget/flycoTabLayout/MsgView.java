/*
 * A TextView badge on a GradientDrawable that is coloured once in the constructor, with white
 * centred text. onSizeChanged resets the corner radius to half the new height, so the ends stay
 * fully round whatever size the badge is given.
 */
package com.callazo.wanka.ui.widget.flycoTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 消息提示: a red badge with white text whose corners are half its height, so an empty one is a dot.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setColor(Color.parseColor("#FD113E"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, the 6dp square set by SlidingTabLayout.showDot gets a 3dp radius and draws
        // as a circle, while a wider badge becomes a pill.
        background.setCornerRadius(h / 2f);
    }
}
