/*
 * Stacks a row of six digit boxes and one transparent EditText in a RelativeLayout. The EditText
 * is added second, so it lies on top and takes touches and the keyboard. After each text change
 * the watcher first redraws every box from getInputContent and then calls the listener, so the
 * listener reads the updated text. showCode also runs once at construction, which outlines the
 * first box before anything is typed.
 */
package com.callazo.wanka.ui.widget.codeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框: six boxes showing the digits typed into one transparent EditText laid over
 * them. The EditText ({@link #editText}) takes the keyboard; the box for the next digit is
 * outlined. Every change of the content (typing, deleting, clearing) is reported to the
 * {@link InputCompleteListener}, which reads {@link #getInputContent()}.
 */
public class VerificationCodeView extends RelativeLayout {

    private static final int CODE_LENGTH = 6;
    /**
     * Border colour of a box that is not next to be filled.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#DDDDDD");
    /**
     * Border colour of the box the next digit will go into.
     */
    private static final int COLOR_FOCUS = Color.parseColor("#FE664F");

    /**
     * Public, but any text set on it from outside still passes through the watcher, so the boxes
     * and the listener stay in step.
     */
    public EditText editText;
    private TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        int boxSize = (int) (44 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxSize, 1f);
            // 4dp on each side gives 8dp between neighbouring boxes and 4dp at the row's ends.
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxLayout.addView(box, params);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // No password variation here, because each digit is shown as typed in its box.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the content at six characters, the number of boxes, so showCode never indexes past
        // the array.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
                if (inputCompleteListener != null) {
                    // Called on every change, not only when six digits are in; listeners check
                    // getInputContent().length() themselves.
                    inputCompleteListener.inputComplete();
                }
            }
        });
        // With no alignment rules the EditText sits at the top left, like the row, and spans the
        // full width at box height.
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize);
        addView(editText, editParams);
        showCode();
    }

    private void showCode() {
        String code = getInputContent();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Box i shows character i of the content, or nothing beyond its length.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // The outline colour goes to the box whose index equals the length: "12" outlines box
            // 2, the third. With all six digits no index equals 6, so every box gets the normal
            // colour.
            border.setStroke((int) density, i == code.length() ? COLOR_FOCUS : COLOR_NORMAL);
            boxes[i].setBackground(border);
        }
    }

    /**
     * 当前输入的验证码, "" when empty.
     */
    public String getInputContent() {
        // Guards a null Editable so callers always get a string.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 输入内容变化的回调 (called after each change, full or not).
     */
    public interface InputCompleteListener {
        void inputComplete();
    }
}
