/*
 * An EditText that shows a clear icon in its right compound-drawable slot and can hold its text as
 * a grouped phone number. One TextWatcher, added in init, reformats the text when phone mode is on
 * and then refreshes the icon. Focus changes also refresh the icon, and onTouchEvent turns a tap
 * inside the icon area into an empty field. The icon is kept in mClearDrawable, while
 * updateClearIcon decides whether the right slot holds it or nothing.
 */
package com.callazo.wanka.ui.widget.clear_edit_text;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框. The clear icon (setmClearDrawable, else the layout's right drawable) shows at
 * the right end while the field has focus and text; tapping it empties the field. With
 * setPhoneNumber(true) the text is kept in the mobile format "138 0000 0000" (at most 11 digits),
 * so readers strip the spaces when isPhoneNumber() is true.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Kept even while the slot is emptied, so the icon can be put back once the field has focus
     * and text again.
     */
    private Drawable mClearDrawable;
    private boolean phoneNumber = false;
    /**
     * True only while formatPhoneNumber rewrites the text. The rewrite re-enters afterTextChanged,
     * and this flag stops a second, nested format pass.
     */
    private boolean formatting = false;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable (left, top, right, bottom).
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set here
            // or the icon would not show.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting runs first, so the icon check below sees the final text.
                if (phoneNumber && !formatting) {
                    formatPhoneNumber(s);
                }
                updateClearIcon();
            }
        });
        // Sets the starting state of the icon; a field without focus or text starts with an empty
        // right slot.
        updateClearIcon();
    }

    public void setmClearDrawable(Drawable clearDrawable) {
        this.mClearDrawable = clearDrawable;
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    public void setPhoneNumber(boolean phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Turning phone mode on reformats the current text at once; turning it off leaves any
        // spaces already in place.
        if (phoneNumber && getText() != null) {
            formatPhoneNumber(getText());
        }
    }

    public boolean isPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Rewrites the text as 3-4-4 digit groups separated by one space; other characters are dropped.
     */
    private void formatPhoneNumber(Editable s) {
        StringBuilder digits = new StringBuilder();
        // Keeps only the first 11 digits and drops every other character; for example
        // "138-0000-00001" gives "13800000000".
        for (int i = 0; i < s.length() && digits.length() < 11; i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and 8th digits; "13800000000" becomes "138 0000 0000"
            // and "1380" becomes "138 0".
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Writes only when the text differs, so an already formatted value ends the nested watcher
        // call without another edit.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // The whole text was replaced, so the cursor is moved to the end.
            setSelection(s.length());
        }
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = mClearDrawable != null && hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tests the slot rather than mClearDrawable, so a tap clears the field only while the icon
        // is actually shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the start of the right padding block (icon plus padding) up
            // to the plain right padding. For example, width 600, total right padding 80 and right
            // padding 20 give x from 520 to 580.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Emptying the text runs the watcher, which hides the icon. Returning true
                // consumes the event so the base class does not also place the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
