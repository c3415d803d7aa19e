/*
 * Builds a six-box code entry from a row of TextViews with one EditText stacked over it in a
 * FrameLayout, both 44dp tall. Touches and keyboard input go to the EditText, whose text and
 * background are transparent and whose cursor is hidden. Its TextWatcher repaints the boxes as
 * dots and then calls the Listener. The numeric input type and six-character length filter keep
 * the text at six characters or fewer, so the two completion callbacks fire only when the text
 * reaches exactly six. clearCode empties the EditText, which runs the same watcher again.
 */
package com.callazo.wanka.ui.widget;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 六位数字密码/验证码输入框 (pay-password screens): six boxes, each showing a dot for a typed digit,
 * fed by one transparent EditText laid over them. Each change is reported with onChange/onInput;
 * when all six digits are in, onComplete and onVerifyCodeInput receive them.
 */
public class VerificationCodeInputView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    private EditText editText;
    /**
     * Indexed 0 to 5 from left to right; afterTextChanged fills them by position.
     */
    private TextView[] boxes = new TextView[CODE_LENGTH];
    /**
     * Null until setOnInputListener is called; while it is null the boxes still update but no
     * callback is made.
     */
    private Listener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // 44dp in pixels, used for both the row and the EditText height so the EditText covers the
        // row exactly.
        int boxSize = (int) (44 * density);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.parseColor("#DDDDDD"));
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Each box gets its own copy of the border drawable, because one Drawable instance
            // holds a single set of bounds and state and cannot back six views.
            box.setBackground(border.getConstantState().newDrawable());
            // Zero width with weight 1 splits the row into six equal boxes.
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, boxSize, 1f));
            boxes[i] = box;
        }
        // The row is added before the EditText, so in the FrameLayout the EditText is drawn on top
        // and receives the taps.
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Long press is turned off, so no selection or paste menu opens over the invisible field.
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
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Box i shows a dot once at least i+1 characters are typed. For example, "123"
                    // fills boxes 0 to 2 and blanks boxes 3 to 5, so deleting a digit also empties
                    // its box.
                    boxes[i].setText(i < code.length() ? "●" : "");
                }
                if (listener != null) {
                    listener.onChange(editText);
                    listener.onInput(editText);
                    // Fires on every change that leaves exactly six characters, including a
                    // six-character setText from code.
                    if (code.length() == CODE_LENGTH) {
                        listener.onComplete(code);
                        listener.onVerifyCodeInput(code);
                    }
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));
    }

    public void setOnInputListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 清空输入
     */
    public void clearCode() {
        // setText("") runs afterTextChanged, so the boxes blank out and onChange/onInput are
        // reported; the completion callbacks do not fire, because the length is 0.
        editText.setText("");
    }

    /**
     * 清空输入, the same as clearCode.
     */
    public void clear() {
        clearCode();
    }

    /**
     * 输入回调. Each screen overrides the ones it needs.
     */
    public interface Listener {

        /**
         * 输入变化, with the input field
         */
        default void onChange(TextView textView) {
        }

        /**
         * 输入变化, with the input field (same moment as onChange)
         */
        default void onInput(TextView input) {
        }

        /**
         * 六位输入完成
         */
        default void onComplete(String input) {
        }

        /**
         * 六位输入完成 (same moment as onComplete)
         */
        default void onVerifyCodeInput(String inputCode) {
        }

        /**
         * 输入有误. Not raised by this view: its digit-only, six-long input admits no wrong entry.
         */
        default void onInputError(TextView tipView) {
        }
    }
}
