// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the look of the carrier auth page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The auth-page settings the app gives through {@link Builder}. The stand-in shows no page of its
 * own, so the values are only kept.
 */
public class ShanYanUIConfig {

    /** A view the app adds to the auth page, with what a click on it does. */
    private static class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean onTitleBar;
        final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean onTitleBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.onTitleBar = onTitleBar;
            this.listener = listener;
        }
    }

    private String enterAnim;
    private String exitAnim;
    private String navText;
    private Drawable navReturnImg;
    private int navReturnBtnWidth;
    private int navReturnBtnHeight;
    private int navReturnBtnOffsetX;
    private int navReturnBtnOffsetRightX;
    private Drawable logoImg;
    private int logoWidth;
    private int logoHeight;
    private int logoOffsetY;
    private boolean logoHidden;
    private final List<CustomView> customViews = new ArrayList<>();
    private int numFieldOffsetY;
    private int numberSize;
    private boolean numberBold;
    private int sloganOffsetY;
    private int sloganTextSize;
    private int logBtnOffsetY;
    private int logBtnWidth;
    private Drawable logBtnImg;
    private String logBtnText;
    private int logBtnTextSize;
    private Drawable checkedImg;
    private Drawable uncheckedImg;
    private int privacyOffsetX;
    private int checkBoxWidth;
    private int checkBoxHeight;
    private int checkBoxOffsetX;
    private int checkBoxOffsetY;
    private final int[] checkBoxMargin = new int[4];
    private boolean privacyState;
    private String privacyCustomToastText;
    private int privacyOffsetY;
    private int privacyTextSize;
    private boolean privacyOffsetGravityLeft;
    private int privacyBaseColor;
    private int privacyLinkColor;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;
    private final String[] privacyText = new String[5];
    private boolean dialogTheme;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private boolean dialogBottom;
    private Drawable authBGImg;
    private boolean operatorPrivacyAtLast;
    private boolean privacySmhHidden;

    private ShanYanUIConfig() {
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            config.enterAnim = enterAnim;
            config.exitAnim = exitAnim;
            return this;
        }

        public Builder setNavText(String navText) {
            config.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            config.navReturnImg = drawable;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            config.navReturnBtnWidth = width;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            config.navReturnBtnHeight = height;
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int offsetX) {
            config.navReturnBtnOffsetX = offsetX;
            return this;
        }

        public Builder setNavReturnBtnOffsetRightX(int offsetRightX) {
            config.navReturnBtnOffsetRightX = offsetRightX;
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            config.logoImg = drawable;
            return this;
        }

        public Builder setLogoWidth(int width) {
            config.logoWidth = width;
            return this;
        }

        public Builder setLogoHeight(int height) {
            config.logoHeight = height;
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            config.logoOffsetY = offsetY;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        /**
         * The stub only stores the view and its listener, so nothing is ever drawn or clicked and
         * the listener is never called; in the SDK, the view appears on the auth page, and a click
         * on it calls the listener and also closes the page when finishOnClick is true.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean onTitleBar, ShanYanCustomInterface listener) {
            config.customViews.add(new CustomView(view, finishOnClick, onTitleBar, listener));
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            config.numberBold = bold;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            config.logBtnImg = drawable;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            config.checkedImg = drawable;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            config.uncheckedImg = drawable;
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            config.privacyOffsetX = offsetX;
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            config.checkBoxWidth = width;
            config.checkBoxHeight = height;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            config.checkBoxOffsetX = offsetX;
            config.checkBoxOffsetY = offsetY;
            return this;
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            config.checkBoxMargin[0] = left;
            config.checkBoxMargin[1] = top;
            config.checkBoxMargin[2] = right;
            config.checkBoxMargin[3] = bottom;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            config.privacyCustomToastText = text;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            config.privacyOffsetGravityLeft = left;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            config.privacyText[0] = text1;
            config.privacyText[1] = text2;
            config.privacyText[2] = text3;
            config.privacyText[3] = text4;
            config.privacyText[4] = text5;
            return this;
        }

        public Builder setDialogTheme(boolean dialogTheme, int width, int height, int offsetX, int offsetY, boolean bottom) {
            config.dialogTheme = dialogTheme;
            config.dialogWidth = width;
            config.dialogHeight = height;
            config.dialogOffsetX = offsetX;
            config.dialogOffsetY = offsetY;
            config.dialogBottom = bottom;
            return this;
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            config.authBGImg = drawable;
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            config.operatorPrivacyAtLast = atLast;
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            config.privacySmhHidden = hidden;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
