/*
 * Horizontal row of single-character input boxes. The constructor reads the box count, item layout
 * and view ids from styled attributes and inflates one child per box. Each EditText gets its index
 * as its id, so every later lookup is findViewById(i) on child i. Typing a character moves focus
 * to the first empty box, and once all boxes are non-empty the joined text goes to the complete
 * listener. The delete key moves focus to the last filled box. A character typed into a full box
 * is moved by the length filter into the first empty box.
 */
package com.callazo.wanka.ui.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.AbScreenUtils;
import com.callazo.wanka.utils.LogUtil;

/**
 * 功能描述: 输入银行卡号
 */
public class CardNoInputView extends LinearLayout {
    private onChangeTextListener textChangeListener;
    private Listener completeListener;
    /**
     * When true, typed text is drawn transparent and the item's image is shown for non-empty boxes
     * instead, masking the digits.
     */
    boolean imageVisibilityEnabled = false;
    /**
     * The default of 5 is replaced in the constructor by 5dp converted to pixels. It becomes the
     * right margin of every item.
     */
    int itemSpacing = 5;

    //items
    private int itemCount = 4; /*多少个输入框*/
    private int itemLayoutId = 0; /*输入框布局*/
    private int imageViewId = 0; /*图片空间*/
    private int editTextId = 0; /*EditText空间*/

    public interface Listener {
        void onComplete(String text);
    }

    public interface onChangeTextListener {
        void onTextChanged(TextView textView);
    }

    public void setOnCompleteListener(Listener listener) {
        completeListener = listener;
    }

    public void setOnChangeTextListener(onChangeTextListener listener) {
        textChangeListener = listener;
    }

    public onChangeTextListener getOnChangeTextListener() {
        return textChangeListener;
    }

    public CardNoInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemSpacing = AbScreenUtils.dpToPx(getContext(), 5.0F);
        // 下标为 R.styleable.vericationCodeInput 中的属性位置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        // Defaults apply when an attribute is absent: four boxes, the item_input_card_no layout,
        // and the ed_inputcode and ed_img ids.
        this.itemCount = typedArray.getInt(3, 4);
        this.itemLayoutId = typedArray.getResourceId(2, R.layout.item_input_card_no);
        this.editTextId = typedArray.getResourceId(0, R.id.ed_inputcode);
        this.imageViewId = typedArray.getResourceId(1, R.id.ed_img);
        this.imageVisibilityEnabled = typedArray.getBoolean(4, false);
        // Recycling must come after the last read, because the TypedArray cannot be used once it
        // is recycled.
        typedArray.recycle();
        this.setOrientation(LinearLayout.HORIZONTAL);
        initInputViews();
    }

    /**
     * Walks the boxes in order and stops at the first empty one, so the listener fires only when
     * all itemCount boxes hold text. Example: boxes "1","2","","4" log "12" and report nothing.
     */
    private void checkAndCommit() {
        StringBuilder code = new StringBuilder();
        boolean isComplete = true;
        for (int i = 0; i < itemCount; i++) {
            // This works only because initInputViews gave child i's EditText the id i.
            EditText editText = (EditText) getChildAt(i).findViewById(i);
            String content = editText.getText().toString();
            if (content.length() != 0) {
                code.append(content);
            } else {
                isComplete = false;
                break;
            }
        }
        LogUtil.logDebugWithTag("CardNoInputView", "checkAndCommit:" + code.toString());
        if (isComplete) {
            if (completeListener != null) {
                completeListener.onComplete(code.toString());
            }
        }
    }

    /**
     * Focuses the lowest-index empty box. When every box is filled, focus stays where it is.
     */
    private void focusFirstEmpty() {
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            View view = getChildAt(i);
            EditText editText = (EditText) view.findViewById(i);
            if (editText.getText().length() < 1) {
                editText.requestFocus();
                return;
            }
        }
    }

    /**
     * 初始化部件
     * <p>
     */
    private void initInputViews() {
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            synchronized public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) { //删除键
                    focusLastInput();
                }
                return false;
            }
        };
        for (int i = 0; i < itemCount; i++) {
            // 设置子View的属性
            View verificationCodeInputLayout = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Equal weights split the row width evenly among the boxes.
            layoutParams.weight = 1;
            layoutParams.rightMargin = itemSpacing;
            final EditText editText = (EditText) verificationCodeInputLayout.findViewById(editTextId); /*输入框*/
            final ImageView imageView = (ImageView) verificationCodeInputLayout.findViewById(imageViewId); /*图片*/
            // The index becomes the view id. checkAndCommit, getText, the focus methods and
            // setEnabled all find each box with findViewById(i).
            editText.setId(i);

            //设置属性
            verificationCodeInputLayout.setLayoutParams(layoutParams);
            if (imageVisibilityEnabled) {
                editText.setTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
            // Each box holds one character. Anything typed beyond that is passed by the filter to
            // fillFirstEmpty.
            editText.setFilters(new InputFilter[]{new LengthFilter(1)}); /*默认一个字符*/
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The listener is told of every change, including deletions, before focus
                    // moves.
                    if (textChangeListener != null) {
                        textChangeListener.onTextChanged(editText);
                    }
                    //s 整个editText内容
                    //如果长度为0,
                    if (s.length() == 0) {
                        if (imageVisibilityEnabled) {
                            imageView.setVisibility(GONE);
                        }
                    } else {
                        if (imageVisibilityEnabled) {
                            imageView.setVisibility(VISIBLE);
                        }
                        //获取焦点
                        focusFirstEmpty();
                        checkAndCommit();
                    }
                }
            });
            editText.setOnKeyListener(onKeyListener); /*监听删除*/

            //添加至组件
            this.addView(verificationCodeInputLayout, i);
        }
    }

    /**
     * 回退输入位的内容
     * <p>
     */
    public void focusLastInput() {
        int len = getChildCount();
        clearSelection();
        // Scans from the last box backwards. It focuses the highest-index box that holds one
        // character and puts the cursor after it. If no box is filled, nothing gains focus.
        for (int i = len - 1; i >= 0; --i) {
            View view = getChildAt(i);
            EditText editText = (EditText) view.findViewById(i);
            if (editText.getText().length() == 1) {
                editText.requestFocus();
                //initInputViews 1设置了大小 setSelection 就和1做比较 那为什么不是小于
                editText.setSelection(1);
                return;
            }
        }
    }

    /**
     * 清除所有输入框的选中状态
     * <p>
     */
    public void clearSelection() {
        // This clears the view's selected state, not the text selection inside the box.
        int len = getChildCount();
        for (int i = 0; i < len; ++i) {
            View view = getChildAt(i);
            EditText editText = (EditText) view.findViewById(i);
                editText.setSelected(false);
        }
    }


    /**
     * getText
     * <p>
     *
     * @return The text from the total fields.
     */
    public String getText() {
        // Joins only the non-empty boxes, so gaps close up. Example: "1","","3","4" returns "134".
        String text = "";
        for (int i = 0; i < itemCount; i++) {
            View view = getChildAt(i);
            EditText editText = (EditText) view.findViewById(i);
            String value = editText.getText().toString();
            if (value.length() != 0) {
                text = text + value;
            }
        }
        return text;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Sets the enabled flag on this container, each inflated item layout and its field.
        super.setEnabled(enabled);
        int len = getChildCount();
        for (int i = 0; i < len; ++i) {
            View vi = getChildAt(i);
            vi.setEnabled(enabled);
            vi.findViewById(i).setEnabled(enabled);
        }
    }

    public class LengthFilter implements InputFilter {
        private final int maxLength;
        public LengthFilter(int max) {
            maxLength = max;
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left after the replaced range dest[dstart,dend) is removed.
            // Example, max 1: dest "5" with the cursor at its end gives 1-(1-0)=0, so the new
            // character goes elsewhere. Replacing the selected "5" gives 1-(1-1)=1, so the new
            // character is accepted.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                //当输入框超过 i 个字符时候 触发的
                fillFirstEmpty(source);
                return "";
            } else if (keep >= end - start) {
                // Returning null keeps the whole source unchanged.
                return null;
            } else {
                // keep becomes an absolute end index in source. If the cut would split a surrogate
                // pair, it backs off one char, and an empty result is returned as "".
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }


    /**
     * Puts the text into the lowest-index empty box. When every box is full, the text is dropped.
     * setText runs that box's own filter, so longer text is cut to one character, and it runs that
     * box's text watcher, which moves focus and checks completion.
     */
    public void fillFirstEmpty(CharSequence text) {
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            View view = getChildAt(i);
            EditText editText = (EditText) view.findViewById(i);
            if (editText.getText().length() < 1) {
                editText.setText(text);
                //中文输入法时符号直接拼接没有textwatch监听
                editText.requestFocus();
                return;
            }
        }
    }
}
