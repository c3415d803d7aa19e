/*
 * A callback contract for a verification-code input: change events for each edit, plus a
 * completion event carrying the entered code.
 */
package com.callazo.wanka.ui.widget;

public interface VerificationAction {
  interface OnVerificationCodeChangedListener {
    /**
     * 输入监听
     */
    void onTextChanged(CharSequence s, int start, int before, int count);

    /**
     * 输入完成
     *
     * @param verification_code 输入的字符
     */
    void onInputCompleted(CharSequence verification_code);
  }
}
