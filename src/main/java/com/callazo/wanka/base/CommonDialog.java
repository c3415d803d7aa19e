/*
 * Builds a CommonDialog from a caller-supplied layout the same way BaseDialog.Builder does.
 * Setters store texts, listeners and the content view. create() picks a window style, binds the
 * stored values into views found by id according to the numeric type, and returns the dialog.
 * Unlike BaseDialog, create() never shows it, so callers must call show() afterwards. Several
 * types also draw the title or positive control in fake bold.
 */
package com.callazo.wanka.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;

public class CommonDialog extends Dialog {

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        /**
         * Null until create(), and each create() replaces it. show() before create() throws
         * because it dereferences this field.
         */
        private CommonDialog dialog;
        private TextView titleView, messageView, positiveTextView;
        private Button negativeButton, positiveButton;
        private View contentView;
        private ImageView progressView;
        /**
         * Fixed in the constructor: 3 selects the LoadDialog style and the animation case, and any
         * other value gets DialogNoTitle.
         */
        private int type;
        private String title, message, positiveText, negativeText, highlightText, tailText;
        private View.OnClickListener positiveListener, negativeListener;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public CommonDialog create() {
            // contentView must be set through setContentView3 before this point, because it is
            // attached to the dialog and then searched by id.
            if (type == 3) {
                dialog = new CommonDialog(context, R.style.LoadDialog);
                dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                dialog = new CommonDialog(context, R.style.DialogNoTitle);
                dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            switch (type) {
                // Types 13 and 14 read the positive control as a TextView, so any TextView may sit
                // under dialog_common_positive for them. Types 21, 16, 7 and 5 need a Button
                // there.
                case 13:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveTextView = (TextView) contentView.findViewById(R.id.dialog_common_positive);
                    titleView.setText(title);
                    messageView.setText(message);
                    positiveTextView.setText(positiveText);
                    positiveTextView.setOnClickListener(positiveListener);
                    break;
                case 21:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    titleView.setText(title);
                    // The title is forced visible, and the message text is set and made scrollable
                    // by touch when it is taller than its view.
                    titleView.setVisibility(View.VISIBLE);
                    messageView.setText(message);
                    messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 16:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    // A null or empty title hides the title row. A non-empty title is drawn in
                    // fake bold through the view's Paint, which needs no bold font resource.
                    if (TextUtils.isEmpty(title)) {
                        //隐藏标题
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(title);
                        titleView.getPaint().setFakeBoldText(true);
                        titleView.setVisibility(View.VISIBLE);
                    }
                    // Colored parts are used only when highlight and tail are both non-empty, with
                    // a newline inserted before the tail. For message "ab" and highlight "cde",
                    // the prefix [0,2) gets register_title and the highlight [2,5) gets
                    // forget_pwd.
                    if (highlightText != null && tailText != null && !"".equals(highlightText) && !"".equals(tailText)) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(message + highlightText + "\n" + tailText);
                        //设置文字前景色
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.forget_pwd)), message.length(), message.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), message.length() + highlightText.length(), message.length() + highlightText.length() + tailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(ssb);
                    } else {
                        messageView.setText(message);
                    }
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.getPaint().setFakeBoldText(true);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 14:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveTextView = (TextView) contentView.findViewById(R.id.dialog_common_positive);
                    messageView.setText(message);
                    positiveTextView.setText(positiveText);
                    positiveTextView.setOnClickListener(positiveListener);
                    break;
                case 19:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    // The positive control is held in a local TextView here, so this type does not
                    // update the positiveTextView field.
                    TextView tvPositive = (TextView) contentView.findViewById(R.id.dialog_common_positive);
                    messageView.setText(message);
                    titleView.setText(title);
                    tvPositive.setText(positiveText);
                    // Fake bold is applied to the title and the positive text only; the message
                    // keeps the layout's style.
                    titleView.getPaint().setFakeBoldText(true);
                    tvPositive.getPaint().setFakeBoldText(true);
                    tvPositive.setOnClickListener(positiveListener);
                    break;
                case 7:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    titleView.setText(title);
                    if (highlightText != null && tailText != null && !"".equals(highlightText) && !"".equals(tailText)) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(message + highlightText + "\n" + tailText);
                        //设置文字前景色
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.forget_pwd)), message.length(), message.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), message.length() + highlightText.length(), message.length() + highlightText.length() + tailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(ssb);
                    } else {
                        messageView.setText(message);
                    }
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.getPaint().setFakeBoldText(true);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 5:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    titleView.setText(title);
                    messageView.setText(message);
                    positiveButton.setText(positiveText);
                    positiveButton.setOnClickListener(positiveListener);
                    break;
                case 3:
                    progressView = (ImageView) contentView.findViewById(R.id.dialog_loading_progress);
                    // The drawable must be an AnimationDrawable or the cast fails. The animation
                    // starts even though the dialog is not yet shown.
                    AnimationDrawable anim = (AnimationDrawable) progressView.getDrawable();
                    anim.start();
                    break;
                // An unknown type gets the style and content view but no bound text or listeners.
                default:
            }
            return dialog;
        }

        public void dismiss() {
            // Swallows any exception, including the one from calling this before create(), so a
            // failed dismiss leaves no trace.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        public void setCancelable(boolean cancelable) {
            // Unlike dismiss and show, this does nothing before create(), and it sets the flag
            // whether or not the dialog is showing.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
        }

        /**
         * 加载带view的dialog
         *
         * @param contentView
         * @return
         */
        public Builder setContentView3(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void show() {
            // Must follow create(); repeated calls while the dialog is showing do nothing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
