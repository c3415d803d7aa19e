// Stand-in for AlertView's com.bigkoo.alertview.AlertView (Bigkoo Android-AlertView), written from
// the app's callers.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A modal dialog with a title, a message and a column of buttons: the destructive ones (red), then
 * the others, then the cancel button. A press closes the dialog and tells the listener the button's
 * position: index into destructive + others, or {@link #CANCELPOSITION} for cancel. Null title,
 * message, cancel or button arrays leave that part out. Unless {@link #setCancelable(boolean)}
 * allows it, the dialog is left only through a button.
 */
public class AlertView {

    public static final int CANCELPOSITION = -1;

    public enum Style {
        Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.dialog = new Dialog(context);
        dialog.setCancelable(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding / 2);
            content.addView(titleView);
        }
        if (msg != null) {
            TextView messageView = new TextView(context);
            messageView.setText(msg);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(padding, padding / 2, padding, padding);
            content.addView(messageView);
        }
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) {
                content.addView(newButton(context, text, Color.RED, position++));
            }
        }
        if (others != null) {
            for (String text : others) {
                content.addView(newButton(context, text, Color.BLUE, position++));
            }
        }
        if (cancel != null) {
            content.addView(newButton(context, cancel, Color.DKGRAY, CANCELPOSITION));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        dialog.setContentView(scrollView);
    }

    private TextView newButton(Context context, String text, int color, final int position) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Whether back or a tap outside closes the dialog (without telling the listener). */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
