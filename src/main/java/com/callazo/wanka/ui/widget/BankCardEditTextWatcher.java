/*
 * Text watcher that regroups card digits into space-separated blocks of four after every edit.
 * beforeTextChanged notes where the cursor should land, and afterTextChanged strips spaces,
 * rebuilds the grouping, writes it back and moves the cursor past added separators.
 */
package com.callazo.wanka.ui.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * @desc 银行卡号空格分隔符
 */
public class BankCardEditTextWatcher implements TextWatcher {

    /**
     * Writing the formatted text back fires the watcher again, and that nested call must do
     * nothing.
     */
    boolean updating;

    protected final String separator = " ";

    private int cursorPosition;
    boolean cursorShifted;


    public BankCardEditTextWatcher() {
    }

    protected void formatWithSeparators(String pureDigits, int digitsSize, StringBuilder dst) {
        for (int i = 0; i < digitsSize; i++) {
            dst.append(pureDigits.charAt(i));

            // A separator follows the 4th, 8th, 12th and 16th characters but never ends the
            // string, so "12345" becomes "1234 5" and "1234" stays as is.
            if (i == 3 || i == 7 || i == 11 || i == 15) {
                if (i != (digitsSize - 1))
                    dst.append(separator);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating) return;
        updating = true;

        String original = s.toString();

        String cleanString = original.trim().replaceAll(separator, "");

        int size = cleanString.length();
        int unformattedChars = original.length() - size;

        StringBuilder formattedStringBuilder = new StringBuilder();
        formatWithSeparators(cleanString, size, formattedStringBuilder);
        // Separators added minus separators removed. Typing a fifth digit into "1234": the cursor
        // is noted at 5, "1234 5" adds one character, so the cursor moves to 6.
        int lenDiff = formattedStringBuilder.length() - cleanString.length() - unformattedChars;

        int selectionPosition = cursorPosition;
        if (selectionPosition < 0) {
            selectionPosition = 0;
        }

        if (lenDiff > 0 && cursorShifted) {
            selectionPosition = selectionPosition + lenDiff;
        }

        if (selectionPosition > formattedStringBuilder.length()) {
            selectionPosition = formattedStringBuilder.length();
        }


        String formattedString = formattedStringBuilder.toString();
        if (!formattedString.equals(s.toString())) {
            s.replace(0, s.length(), formattedString, 0, formattedString.length());
            try {
                Selection.setSelection(s, selectionPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updating = false;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (updating)
            return;

        cursorShifted = false;
        // A deletion leaves the cursor at the edit start; an insertion or replacement puts it
        // after the new text and allows the shift for added separators.
        if (count > after) {
            cursorPosition = start;
        } else {
            cursorPosition = start + after;

            cursorShifted = true;
        }
    }
}
