/*
 * A countdown that drives a TextView. On each tick it makes the view unclickable and shows the
 * remaining seconds. On finish it makes the view clickable again and shows a label. type selects
 * the text and colour style, and an optional listener hears every tick and the finish.
 */
package com.callazo.wanka.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CustomApplication;

public class TimeCount extends CountDownTimer {
    /**
     * These static defaults, 60 s in total with 1 s steps, are not read here. The constructors
     * take their own durations.
     */
    public static long totalMillis = 60 * 1000;
    public static long intervalMillis = 1000;

    private TextView textView;
    private OnTimeFinishListener finishListener;
    /**
     * 计数器样式
     */
    private int type;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        // The three-argument form uses type 0, which falls into the default branches below.
        this(millisInFuture, countDownInterval, textView, 0);
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, int type) {
        super(millisInFuture, countDownInterval);
        this.type = type;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        // The listener runs before the view changes, so it still sees the countdown state.
        if (finishListener != null)
            finishListener.onCountFinished();
        textView.setClickable(true);
        // Types 1, 2, 3 and 6 restore the houyan colour and show resend text. Type 4 shows resend
        // text, and any other type shows free-register text; both of these keep the current
        // colour.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 6:
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.houyan));
                textView.setText(CustomApplication.getInstance().getString(R.string.timer_resend));
                break;
            default:
                if (type == 4) {
                    textView.setText(CustomApplication.getInstance().getString(R.string.timer_resend));

                } else {
                    textView.setText(CustomApplication.getInstance().getString(R.string.timer_free_register));
                }
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (finishListener != null)
            finishListener.onCountTick();
        // Clicks are disabled again on every tick, so the view cannot be tapped until onFinish.
        textView.setClickable(false);
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_hint_color));
                // Integer division truncates. For example, 59,400 ms left shows 59s.
                textView.setText((millisUntilFinished / 1000) + "s");
                break;
            default:
                // Other types show the resend string followed by the remaining seconds and s.
                textView.setText(CustomApplication.getInstance().getString(R.string.timer_resend) + millisUntilFinished / 1000 + "s");
                break;
        }
    }

    public void setOnTimeFinishListener(OnTimeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnTimeFinishListener {
        void onCountFinished();

        void onCountTick();
    }
}
