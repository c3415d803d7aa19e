/*
 * Builds themed dialogs from a caller-supplied layout. A Builder collects texts, listeners and a
 * numeric type. create() then constructs a BaseDialog, binds the stored values into views found by
 * id according to the type, and shows it. Types 22, 16 and 7 can color the message in three parts,
 * type 3 uses a separate window style and starts a frame animation, and a type with no case gets
 * only the content view. dismiss, setCancelable and show act on the dialog made by the latest
 * create() call, so create() must run before any of them.
 */
package com.callazo.wanka.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callazo.wanka.R;

/**
 * 通用Dialog
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * The setters only store values, which create() reads. The type number decides which ids are
     * looked up, so the view passed to setContentView must contain every id that its type reads.
     */
    public static class Builder {

        private Context context;
        /**
         * Null until create() runs. Each create() call makes a new dialog and replaces this
         * reference, so dismiss, setCancelable and show reach only the newest one.
         */
        private BaseDialog dialog;
        /**
         * Filled in by create() only for the current type's lookups, so a field that a type does
         * not look up keeps an earlier value or stays null.
         */
        private TextView titleView, messageView, positiveTextView;
        private Button negativeButton, positiveButton;
        private View contentView;
        private ImageView progressView;
        /**
         * Fixed at construction; it selects both the window style (3 versus anything else) and the
         * switch case that binds views in create().
         */
        private int type;
        /**
         * highlightText and tailText are set only through setHighlightMessage. When both are
         * non-empty the message is drawn as colored parts, otherwise the plain message is used.
         */
        private String title, message, positiveText, negativeText, highlightText, tailText;
        private View.OnClickListener positiveListener, negativeListener;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }


        public BaseDialog create() {

            // Type 3 gets the LoadDialog style and every other type gets DialogNoTitle; both fill
            // the width and wrap the content height. contentView must already be set, because it
            // is attached here before any lookup.
            if (type == 3) {
                dialog = new BaseDialog(context, R.style.LoadDialog);
                dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                //无标题的Dialog样式
                dialog = new BaseDialog(context, R.style.DialogNoTitle);
                //将布局加载到Dialog，指定dialog的宽度
                dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            switch (type) {
                case 22:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    titleView.setText(title);
                    messageView.setGravity(Gravity.LEFT);
                    // The colored form is used only when highlight and tail are both non-null and
                    // non-empty, and message must then be non-null because its length sets the
                    // span bounds. Example: message "ab", highlight "cde" and tail "f" give
                    // "abcdef", with [0,2) and [5,6) in mine_text_color and [2,5) in forget_pwd.
                    if (highlightText != null && tailText != null && !"".equals(highlightText) && !"".equals(tailText)) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(message + highlightText + tailText);
                        //设置文字前景色
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mine_text_color)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.forget_pwd)), message.length(), message.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mine_text_color)), message.length() + highlightText.length(), message.length() + highlightText.length() + tailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(ssb);
                    } else {
                        messageView.setText(message);
                    }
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
                    // A null or empty title hides the title view instead of leaving a blank row.
                    // Unlike type 22, this case keeps the message gravity the layout defines.
                    if (TextUtils.isEmpty(title)) {
                        //隐藏标题
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(title);
                        titleView.setVisibility(View.VISIBLE);


                    }


                    if (highlightText != null && tailText != null && !"".equals(highlightText) && !"".equals(tailText)) {
                        // A newline separates highlight and tail, so the third span's end adds 1
                        // for it. Example: "ab" + "cde" + "\n" + "f" is "abcde\nf", where
                        // register_title covers [0,2) and [5,7) and forget_pwd covers [2,5).
                        SpannableStringBuilder ssb = new SpannableStringBuilder(message + highlightText + "\n" + tailText);
                        //设置文字前景色
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.forget_pwd)), message.length(), message.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), message.length() + highlightText.length(), message.length() + highlightText.length() + 1 + tailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(ssb);
                    } else {
                        messageView.setText(message);
                    }
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 13:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    // Here the positive control is read as a TextView, so types 13 and 14 accept
                    // any TextView under that id, while types using positiveButton need a Button
                    // there.
                    positiveTextView = (TextView) contentView.findViewById(R.id.dialog_common_positive);
                    titleView.setText(title);
                    messageView.setText(message);
                    positiveTextView.setText(positiveText);
                    positiveTextView.setOnClickListener(positiveListener);
                    break;
                case 19:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                    // Lets the message view scroll its text by touch when the text exceeds the
                    // view's height.
                    messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 7:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveButton = (Button) contentView.findViewById(R.id.dialog_common_positive);
                    negativeButton = (Button) contentView.findViewById(R.id.dialog_common_negative);
                    titleView.setText(title);
                    if (highlightText != null && tailText != null && !"".equals(highlightText) && !"".equals(tailText)) {
                        // Uses the same three-part coloring and newline layout as type 16, but
                        // always sets the title instead of hiding it when empty.
                        SpannableStringBuilder ssb = new SpannableStringBuilder(message + highlightText + "\n" + tailText);
                        //设置文字前景色
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.forget_pwd)), message.length(), message.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.register_title)), message.length() + highlightText.length(), message.length() + highlightText.length() + 1 + tailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageView.setText(ssb);
                    } else {
                        messageView.setText(message);
                    }
                    positiveButton.setText(positiveText);
                    negativeButton.setText(negativeText);
                    positiveButton.setOnClickListener(positiveListener);
                    negativeButton.setOnClickListener(negativeListener);
                    break;
                case 3:
                    progressView = (ImageView) contentView.findViewById(R.id.dialog_loading_progress);
                    // The image's drawable must be an AnimationDrawable or the cast fails. The
                    // animation starts at creation, and nothing in this class stops it.
                    AnimationDrawable anim = (AnimationDrawable) progressView.getDrawable();
                    anim.start();
                    break;
                case 14:
                    titleView = (TextView) contentView.findViewById(R.id.dialog_common_title);
                    messageView = (TextView) contentView.findViewById(R.id.dialog_common_message);
                    positiveTextView = (TextView) contentView.findViewById(R.id.dialog_common_positive);
                    messageView.setText(message);
                    positiveTextView.setText(positiveText);
                    positiveTextView.setOnClickListener(positiveListener);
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
                default:
                    break;
            }

            //activity没finish，并且不是正在显示的时候才去显示
            if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }


        public void dismiss() {
            // Throws if called before create(), since dialog is still null; it skips the dismiss
            // when the dialog is not showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


        public void setCancelable(boolean cancelable) {
            // Applies only while the dialog is showing, so if create() skipped show because the
            // Activity was finishing, the flag stays unchanged.
            if (dialog.isShowing()) {
                dialog.setCancelable(cancelable);
            }
        }


        /**
         * 加载带view的dialog
         *
         * @param contentView
         * @return
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Replaces any message set by setMessage. create() joins the three parts according to the
         * type, adding a newline before the tail only for types 16 and 7.
         */
        public Builder setHighlightMessage(String message, String highlightText, String tailText) {
            this.message = message;
            this.highlightText = highlightText;
            this.tailText = tailText;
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

        /**
         * Shows the dialog from the last create() again, for example after dismiss, and does
         * nothing while it is already showing.
         */
        public void show() {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }


    }
}
