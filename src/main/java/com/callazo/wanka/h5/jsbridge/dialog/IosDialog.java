/*
 * Builds and shows a centered alert dialog with an optional title, a plain or HTML message or a
 * custom content view, and up to two buttons. The Builder only records settings; create() builds
 * the dialog and applies them through the public setters in a fixed order. show() then gives a
 * lone button its single-button background before displaying the dialog. The setters work on views
 * looked up in createContentView, so they must run after those lookups. A button tap calls the
 * given listener and then dismisses unless keep-show was set, and each tap is reported to the
 * analytics auto-track helper.
 */
package com.callazo.wanka.h5.jsbridge.dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.utils.AbScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class IosDialog extends BaseSheetDialog {

    TextView mTxtTitle, mRightIosTv, mLeftIosTv, mTxtMsg;
    LinearLayout mCopyIosLayout, mLayoutBg;
    FrameLayout mContentLayout;
    ImageView mLineImage;
    ImageView mIosBtnLine;


    /**
     * Set by setLeftButton and setRightButton whenever a label is given or cleared; Builder.show()
     * reads both to pick the single-button background.
     */
    boolean isRightButtonShow = false;
    boolean isLeftButtonShow = false;



    /**
     * Holds settings until create(); empty strings and null listeners are the defaults, and
     * create() treats an empty title or button label as hidden.
     */
    public static class Builder {

        Context mContext;
        private String mTitle = "";
        private String mHtmlMsg = "";
        private int mGravity = Gravity.CENTER;
        private String mMsg = "";
        private String mLeftButtonText = "";
        private String mRightButtonText = "";
        private View.OnClickListener mOutsideClickListener = null;
        private View.OnClickListener mLeftListener = null;
        private View.OnClickListener mRightListener = null;

        private View mContentView = null;
        /**
         * Both default to false, so a button tap dismisses the dialog unless a three-argument
         * setter asked to keep it open.
         */
        private boolean mIsLeftBtnDialogKeepShow;
        private boolean mIsRightBtnDialogKeepShow;

        public Builder(Context context) {
            this.mContext = context;

        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setHtmlMsg(String message) {
            this.mHtmlMsg = message;
            return this;
        }

        public Builder setMsg(String message) {
            this.mMsg = message;
            return this;
        }

        public Builder setMsgGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setLeftButton(String leftButtonText) {
            this.mLeftButtonText = leftButtonText;
            return this;
        }

        /**
         * @param leftButtonText
         * @param onClickListener
         * @param isDialogKeepShow false，点击按钮后会dismiss dialog，true 不会取消
         * @return
         */
        public Builder setLeftButton(String leftButtonText, View.OnClickListener onClickListener, boolean isDialogKeepShow) {
            this.mLeftButtonText = leftButtonText;
            this.mLeftListener = onClickListener;
            this.mIsLeftBtnDialogKeepShow = isDialogKeepShow;
            return this;
        }

        /**
         * Leaves mIsLeftBtnDialogKeepShow as it was, so a flag set by an earlier three-argument
         * call still applies.
         */
        public Builder setLeftButton(String leftButtonText, View.OnClickListener onClickListener) {
            this.mLeftButtonText = leftButtonText;
            this.mLeftListener = onClickListener;
            return this;
        }

        /**
         * @param rightButtonText
         * @param onClickListener
         * @param isDialogKeepShow false，点击按钮后会dismiss dialog，true 不会取消
         * @return
         */
        public Builder setRightButton(String rightButtonText, View.OnClickListener onClickListener, boolean isDialogKeepShow) {
            this.mRightButtonText = rightButtonText;
            this.mRightListener = onClickListener;
            this.mIsRightBtnDialogKeepShow = isDialogKeepShow;
            return this;
        }

        public Builder setRightButton(String rightButtonText, View.OnClickListener onClickListener) {
            this.mRightButtonText = rightButtonText;
            this.mRightListener = onClickListener;
            return this;
        }

        public Builder setOutsideClick(View.OnClickListener onClickListener) {
            this.mOutsideClickListener = onClickListener;
            return this;

        }

        /**
         * 扩展展示内容（自定义内容）
         *
         * @param customContentView
         * @return
         */
        public Builder setCustomContentView(View customContentView) {
            this.mContentView = customContentView;
            return this;
        }

        /**
         * Any exception while building or applying settings makes this return null instead of a
         * dialog, and show() passes that null on.
         */
        public IosDialog create() {
            try {
                final IosDialog iosDialog = new IosDialog(mContext);
                iosDialog.setTitle(mTitle);
                // Left must be applied before right, because setLeftButton also picks the right
                // button's background and the divider, which setRightButton never touches.
                iosDialog.setLeftButton(mLeftButtonText, mLeftListener, mIsLeftBtnDialogKeepShow);
                iosDialog.setRightButton(mRightButtonText, mRightListener, mIsRightBtnDialogKeepShow);
                iosDialog.setOutsideClick(mOutsideClickListener);
                // Runs before the message setters, so a non-empty message makes mTxtMsg visible
                // again even when a custom view hid it.
                iosDialog.setCustomContentView(mContentView);
                iosDialog.setMsgGravity(mGravity);
                if (!TextUtils.isEmpty(mHtmlMsg)) {
                    iosDialog.setHtmlMsg(mHtmlMsg);
                }
                // When both messages are non-empty the plain one is applied last and replaces the
                // HTML text; an empty plain message leaves the HTML text in place.
                if (!TextUtils.isEmpty(mMsg)) {
                    iosDialog.setMsg(mMsg);
                }
                return iosDialog;
            } catch (Exception e) {
                return null;
            }
        }

        public void dismiss() {

        }

        public IosDialog show() {
            IosDialog iosDialog = create();
            if (iosDialog == null) {
                return null;
            }
            // With exactly one button, that button gets the alert_btn_left_single drawable; with
            // two buttons or none, the backgrounds chosen in setLeftButton stay.
            if (iosDialog.isLeftButtonShow && !iosDialog.isRightButtonShow) {
                iosDialog.mLeftIosTv.setBackgroundResource(R.drawable.alert_btn_left_single);
            }
            if (!iosDialog.isLeftButtonShow && iosDialog.isRightButtonShow) {
                iosDialog.mRightIosTv.setBackgroundResource(R.drawable.alert_btn_left_single);
            }
            iosDialog.show();
            return iosDialog;
        }

    }


    public IosDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; the lookups below fill the fields that the setters dereference.
        View root = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog_ios, null);
        mContentLayout = root.findViewById(R.id.content_layout);
        mTxtMsg = (TextView) root.findViewById(R.id.txt_msg);
        mTxtTitle = root.findViewById(R.id.txt_title);
        mLayoutBg = root.findViewById(R.id.ll_layout_bg);
        mCopyIosLayout = root.findViewById(R.id.copy_ios_layout);
        mRightIosTv = root.findViewById(R.id.right_ios_tv);
        mIosBtnLine = root.findViewById(R.id.ios_button_line);
        mLeftIosTv = root.findViewById(R.id.left_ios_tv);
        mLineImage = root.findViewById(R.id.line_image);
        // The side margin is 7.5% of AbScreenUtils.getScreenWidth(context), truncated; a result of 1080 gives
        // 81 on each side.
        int leftAndRightWidth = (int) (AbScreenUtils.getScreenWidth(context) * 0.075);
        setGravity(Gravity.CENTER, leftAndRightWidth, leftAndRightWidth);
        return root;
    }

    /**
     * A non-null view is appended to mContentLayout and hides the text message; each call adds one
     * more view, and null only makes mTxtMsg visible again.
     */
    public void setCustomContentView(View contentView) {
        if (contentView != null) {
            mContentLayout.addView(contentView);
            mTxtMsg.setVisibility(View.GONE);
        } else {
            mTxtMsg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only true dismisses; false leaves the dialog as it is.
     */
    public void setDismiss(boolean isDismiss) {
        if (isDismiss)
            dismiss();
    }

    public IosDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTxtTitle.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(title);
            mTxtTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Html.fromHtml turns the markup into styled text; an empty or null message clears and hides
     * the message view instead.
     */
    public IosDialog setHtmlMsg(String message) {
        if (TextUtils.isEmpty(message)) {
            mTxtMsg.setText("");
            mTxtMsg.setVisibility(View.GONE);
        } else {
            mTxtMsg.setText(Html.fromHtml(message));
            mTxtMsg.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public IosDialog setMsg(String message) {
        if (TextUtils.isEmpty(message)) {
            mTxtMsg.setText("");
            mTxtMsg.setVisibility(View.GONE);
        } else {
            mTxtMsg.setText(message);
            mTxtMsg.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The Builder passes Gravity.CENTER unless setMsgGravity was called.
     */
    public IosDialog setMsgGravity(int gravity) {
        mTxtMsg.setGravity(gravity);
        return this;
    }

    /**
     * TextUtils.isEmpty accepts any CharSequence, so a null or zero-length span hides the view
     * just as the String overloads do.
     */
    public IosDialog setMsg(SpannableString message) {
        if (TextUtils.isEmpty(message)) {
            mTxtMsg.setText("");
            mTxtMsg.setVisibility(View.GONE);
        } else {
            mTxtMsg.setText(message);
            mTxtMsg.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * Passes a null listener, so a tap only dismisses.
     */
    public IosDialog setLeftButton(String leftButtonText) {
        setLeftButton(leftButtonText, null);
        return this;
    }


    public BaseSheetDialog setLeftButton(String leftButtonText, View.OnClickListener onClickListener) {
        setLeftButton(leftButtonText, onClickListener, false);
        return this;
    }

    /**
     * @param leftButtonText
     * @param onClickListener
     * @param isLeftBtnDialogKeepShow false，点击按钮后会dismiss dialog，true 不会取消
     * @return
     */
    public BaseSheetDialog setLeftButton(final String leftButtonText, final View.OnClickListener onClickListener, final boolean isLeftBtnDialogKeepShow) {
        // Empty or null text hides the left button and divider and gives the right button
        // alert_btn_right_single; a label shows both and gives the right button alert_btn_right.
        if (!TextUtils.isEmpty(leftButtonText)) {
            isLeftButtonShow = true;
            mLeftIosTv.setText(leftButtonText);
            mLeftIosTv.setOnClickListener(v -> {
                // A null listener always dismisses, whatever the keep-show flag; with a listener,
                // the listener runs first and dismiss follows only when the flag is false.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                    if (!isLeftBtnDialogKeepShow){
                        dismiss();
                    }
                } else {
                    dismiss();
                }
               // Runs after the listener and any dismiss, on every tap.
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mLeftIosTv.setVisibility(View.VISIBLE);
            mIosBtnLine.setVisibility(View.VISIBLE);
            mRightIosTv.setBackgroundResource(R.drawable.alert_btn_right);
        } else {
            isLeftButtonShow = false;
            mLeftIosTv.setVisibility(View.GONE);
            mIosBtnLine.setVisibility(View.GONE);
            mRightIosTv.setBackgroundResource(R.drawable.alert_btn_right_single);
        }
        return this;
    }


    public IosDialog setRightButton(String rightButtonText, View.OnClickListener onClickListener) {
        setRightButton(rightButtonText, onClickListener, false);
        return this;
    }

    public IosDialog setOutsideClick(final View.OnClickListener onClickListener) {
        // mDialogBg comes from BaseSheetDialog. With a null listener a tap is only tracked and the
        // dialog stays; otherwise it dismisses before the listener runs, the reverse of the button
        // order.
        mDialogBg.setOnClickListener(v -> {
            if (onClickListener != null){
                dismiss();
                onClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;


    }

    /**
     * @param rightButtonText
     * @param onClickListener
     * @param isRightBtnDialogKeepShow false，点击按钮后会dismiss dialog，true 不会取消
     * @return
     */
    public IosDialog setRightButton(final String rightButtonText, final View.OnClickListener onClickListener, final boolean isRightBtnDialogKeepShow) {
        // Unlike setLeftButton, this only toggles visibility and leaves backgrounds and the
        // divider to setLeftButton and Builder.show().
        if (!TextUtils.isEmpty(rightButtonText)) {
            isRightButtonShow = true;
            mRightIosTv.setText(rightButtonText);
            mRightIosTv.setOnClickListener(v -> {
                // Same tap rule as the left button: no listener means dismiss, otherwise dismiss
                // only when keep-show is false.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                    if (!isRightBtnDialogKeepShow) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mRightIosTv.setVisibility(View.VISIBLE);
        } else {
            isRightButtonShow = false;
            mRightIosTv.setVisibility(View.GONE);
        }
        return this;

    }
}
