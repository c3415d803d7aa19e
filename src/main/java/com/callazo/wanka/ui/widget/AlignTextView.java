/*
 * Draws text justified to both edges by painting each character itself. onLayout splits the text
 * on line breaks, wraps each paragraph by measured width, records which line ends each paragraph
 * and resizes the view to the new line count. onDraw spreads each line's leftover width evenly
 * between its characters, while paragraph end lines follow the chosen alignment instead.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 两端对齐TextView
 */
public class AlignTextView extends TextView {

    public enum Align {
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }

    /**
     * Filled by onLayout and drawn by onDraw; an empty paragraph becomes a single newline string.
     */
    private List<String> lines = new ArrayList<>();
    private int maxWidth;
    private float lineHeight;
    /**
     * Index in lines of the last line of each non-empty paragraph.
     */
    private List<Integer> paragraphEndIndexes = new ArrayList<>();
    private Align align = Align.ALIGN_LEFT;
    /**
     * Cleared once onLayout has wrapped the text, so later layouts reuse the same lines.
     */
    private boolean needsLayout = true;

    public AlignTextView(Context context) {
        super(context);
        // 避免长按字符出现复制窗口
        setTextIsSelectable(false);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(false);
    }

    /**
     * Measures the growing substring from the current line start to each character; once it is
     * wider than maxWidth, the buffered characters become a line and the current character starts
     * the next one. With maxWidth 100 and characters 30 wide, a 5-character paragraph gives lines
     * of 3 and 2 characters.
     */
    private void wrapLine(Paint paint, String line) {
        if (line.length() == 0) {
            lines.add("\n");
        } else {
            StringBuffer sb = new StringBuffer("");
            int tempLastLeft = 0;
            for (int i = 0; i < line.length(); i++) {
                float tempLineWidth = paint.measureText(line.substring(tempLastLeft, i + 1));
                if (tempLineWidth > maxWidth) {
                    lines.add(sb.toString());
                    sb = new StringBuffer();
                    tempLastLeft = i;
                    sb.append(line.charAt(i));
                } else {
                    sb.append(line.charAt(i));
                }
            }
            if (sb.length() > 0) {
                lines.add(sb.toString());
            }
            paragraphEndIndexes.add(lines.size() - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        maxWidth = getMeasuredWidth();

        lineHeight = fontMetrics.descent - fontMetrics.ascent;
        lineHeight = lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd();

        float textHeight = getTextSize();
        // gravity 不含 0x1000 标志时，基线下移行高与字号之差的一半
        if ((getGravity() & 0x1000) == 0) {
            textHeight += ((lineHeight - textHeight) / 2F);
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // Same usable width that onLayout wrapped against.
        maxWidth -= (paddingLeft + paddingRight);

        for (int i = 0; i < lines.size(); i++) {
            float tempHeight = textHeight + i * lineHeight;
            String line = lines.get(i);

            float width = paddingLeft;
            float wordWidth = 0;

            // 行宽减去字符串宽度后剩余的宽度
            wordWidth = maxWidth - textPaint.measureText(line);

            // Leftover width is shared across the gaps between characters: 30 px left on a
            // 4-character line gives 10 px per gap. One-character lines get no extra spacing.
            float everyWordWitch = line.length() > 1 ? wordWidth / (line.length() - 1) : 0;

            // Only applies when there is more than one line, so a single-line text is spread
            // across the full width like any other line.
            if (lines.size() > 1 && paragraphEndIndexes.contains(i)) {
                // 段落末行不平分间距，按对齐方式使字符串靠左、居中、靠右
                if (align == Align.ALIGN_CENTER) {
                    width += wordWidth / 2F;
                } else if (align == Align.ALIGN_RIGHT) {
                    width += wordWidth;
                }
                everyWordWitch = 0;
            }

            for (int j = 0; j < line.length(); j++) {
                // Natural width of the preceding characters, plus j extra gaps, plus the start
                // offset; the first character always sits at the start offset.
                float x = textPaint.measureText(line.substring(0, j)) + j * everyWordWitch + width;
                String c = line.substring(j, j + 1);
                canvas.drawText(c, x, tempHeight, textPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Wrapping runs on the first layout and again after each setText.
        if (needsLayout) {
            maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            String text = getText().toString();
            Paint textPaint = getPaint();
            lines.clear();
            paragraphEndIndexes.clear();

            // String.split drops trailing empty strings, so blank lines at the end of the text add
            // no lines.
            String[] paragraphs = text.split("\\n");
            for (String line : paragraphs) {
                wrapLine(textPaint, line);
            }
            // Extra height for lines beyond the TextView's own layout: 5 wrapped lines against 3
            // adds 2 line heights. A negative difference shrinks the view. The base is the height of
            // that layout, as the view's own height is still the one set for the previous text.
            int addline = lines.size() - getLineCount();
            setHeight(getLayout().getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom() + addline * getLineHeight());

            needsLayout = false;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        needsLayout = true;
        super.setText(text, type);
    }

    /**
     * 文本的对齐方式
     */
    public void setAlign(Align align) {
        // Alignment only affects drawing, so a redraw is enough and the wrapped lines are kept.
        this.align = align;
        invalidate();
    }
}
