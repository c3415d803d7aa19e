/*
 * Scrolling text ticker built on ViewFlipper: each item becomes a TextView child, and the flipper
 * cycles through them with loaded in and out animations when there is more than one. Styling read
 * from XML attributes in the constructor is applied to each TextView as it is created, and the
 * first two characters of each item get a rounded background span. Items come either from setItems
 * or from one long string cut into width-sized chunks once layout gives the view a width. Each
 * child is tagged with its index, which getPosition and the click listener report.
 */
package com.callazo.wanka.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.callazo.wanka.R;
import com.callazo.wanka.viewinterface.OnBrackgroundItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.callazo.wanka.utils.AbScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类/类接口（如继承要注释实现类）：跑马灯自定义控件<br/>
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Replaced by the list passed to addItems; it starts as an empty list.
     */
    private List<? extends CharSequence> items;
    /**
     * True only when the duration attribute is present; otherwise the animation resources keep
     * their own durations.
     */
    private boolean useCustomDuration = false;
    private int flipInterval = 2000;
    private int animDuration = 500;
    private int textSize = 14;
    private int textColor = Color.WHITE;
    private int maxLines = 1;
    private int gravity = Gravity.LEFT + Gravity.CENTER_VERTICAL;
    private boolean boldText = false;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnBrackgroundItemClickListener backgroundClickListener;

    /**
     * 用于统一设置文字颜色的TextView列表
     */
    private ArrayList<TextView> textViews = new ArrayList<>();

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * 供布局完成监听调用，按控件宽度拆分文字显示
     */
    static void showTextWithWidth(MarqueeView view, String text, int width) {
        // Called by SplitTextOnLayoutListener once layout has given the view its width.
        view.splitAndShow(text, width);
    }

    public int dpToPx(Context context, float dp) {
        return (int) (dp / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int spToPx(Context context, float sp) {
        return (int) (sp / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 前两个字符加红色圆角背景
     */
    private TextView createTextView(CharSequence item, final int i, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setTextColor(color);
        tv.setTextSize(textSize);
        // setLines fixes the height at maxLines lines, and longer text is cut with an ellipsis at
        // the end.
        tv.setLines(maxLines);
        tv.getPaint().setFakeBoldText(boldText);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // The tag holds the item index, which getPosition reads back.
        tv.setTag(i);
        SpannableStringBuilder ssb = new SpannableStringBuilder(item);
        RadiusBackgroundSpan span = new RadiusBackgroundSpan(Color.parseColor("#FD113E"), AbScreenUtils.dpToPx(context, 3.0F));
        // The span covers at most the first two characters, so its range never exceeds the
        // text.
        ssb.setSpan(span, 0, Math.min(2, ssb.length()), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(ssb);
        return tv;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
        // The indices are positions within the MarqueeViewStyle attribute array: 3 is read as the
        // flip interval, 0 as the animation duration, 6 as max lines, 5 as text size, 4 as color,
        // 1 as bold and 2 as gravity.
        flipInterval = ta.getInteger(3, flipInterval);
        useCustomDuration = ta.hasValue(0);
        maxLines = ta.getInteger(6, 1);
        animDuration = ta.getInteger(0, animDuration);
        if (ta.hasValue(5)) {
            textSize = (int) ta.getDimension(5, textSize);
            textSize = spToPx(this.context, textSize);
        }
        textColor = ta.getColor(4, textColor);
        boldText = ta.getBoolean(1, boldText);

        int gravityCode = ta.getInt(2, 0);
        // Code 2 aligns right and 1 centers; any other value keeps the default gravity of left and
        // vertically centered.
        switch (gravityCode) {
            case 2:
                gravity = Gravity.RIGHT + Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
        }
        ta.recycle();
        // The interval applies to every later startFlipping call.
        setFlipInterval(flipInterval);
    }

    private void applyAnimations() {
        clearAnimation();
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        // Durations are overridden only when the attribute was given.
        if (useCustomDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (useCustomDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    private boolean addItems(List<? extends CharSequence> items, int textColor) {
        // Null or empty input returns false and leaves the current children and flipping state
        // unchanged.
        if (items == null || items.size() == 0) {
            return false;
        }
        // Removes the old children first, which also reloads the animations, so repeated calls
        // replace the items instead of appending to them.
        clearViews();
        this.items = items;
        for (int i = 0; i < this.items.size(); i++) {
            // position is captured per child, so each click reports its own index.
            final int position = i;
            final TextView tv = createTextView(this.items.get(i), position, textColor);
            tv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, tv);
                    }
                    // The tracking call runs after the listener, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            addView(tv);
            textViews.add(tv);
        }
        // A single item stays still, since flipping would only animate it out and back in.
        if (this.items.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }

        return true;
    }

    private void splitAndShow(String text, int width) {
        int n = text.length();
        int widthOfLine = dpToPx(context, width);
        // Characters per chunk is the line width divided by textSize, so each chunk is sized to
        // fit on one line.
        int charNum = widthOfLine / textSize;
        if (widthOfLine == 0) {
            throw new RuntimeException("Please set MarqueeView width !");
        }
        List<String> items = new ArrayList<>();
        if (n <= charNum) {
            items.add(text);
        } else {
            // Example: charNum 10 and a 25-character text give rg 2, then 3 for the remainder,
            // producing chunks [0,10), [10,20) and [20,25).
            int rg = n / charNum;
            rg = (n % charNum == 0) ? rg : rg + 1;
            for (int i = 0; i < rg; i++) {
                int head = i * charNum;
                int tail = (i + 1) * charNum;
                String child = (tail < n) ? text.substring(head, tail) : text.substring(head);
                items.add(child);
            }
        }

        addItems(items, textColor);
    }

    private void clearViews() {
        // Animations are cleared before removal so that no child is left mid-animation.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
        textViews.clear();
        if (isFlipping()) {
            stopFlipping();
        }
        // Reloads fresh in and out animations for the next set of children.
        applyAnimations();
    }

    /**
     * 获取当前显示项的位置
     */
    public int getPosition() {
        // With no children, getCurrentView returns null and the cast throws.
        return (int) getCurrentView().getTag();
    }

    public void setItems(List<? extends CharSequence> items) {
        addItems(items, textColor);
    }

    public void setOnBrackgroundItemClickListener(OnBrackgroundItemClickListener backgroundClickListener) {
        this.backgroundClickListener = backgroundClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Recolors only the current TextViews; items added later still use textColor.
     */
    public void setTextViewsColor(int color) {
        if (textViews.size() > 0) {
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).setTextColor(color);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击的回调
         *
         * @param position     点击的第几项
         * @param textView 被点击的TextView
         */
        void onItemClick(int position, TextView textView);
    }

    /**
     * 布局完成后移除自身，并按控件宽度拆分文字显示
     */
    @SuppressWarnings("deprecation")
    static class SplitTextOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Both fields must be set before the listener is registered, because the class has no
         * constructor that takes them.
         */
        String text;
        MarqueeView marquee;

        @Override
        public void onGlobalLayout() {
            // Removes itself first, so the split runs once and not on every later layout pass.
            marquee.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            MarqueeView.showTextWithWidth(marquee, text, marquee.getWidth());
        }
    }
}
