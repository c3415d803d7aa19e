/*
 * Builds the two ShanYan SDK one-click login screen configurations: a full-screen page with a
 * change-number button and an account/password entry, and a dialog with a gradient header, an
 * inflated title layout and an other-method button. Each factory loads its drawables from the
 * given Context and creates its extra views with explicit layout params. It then feeds those views
 * and fixed offsets into one ShanYanUIConfig.Builder chain. No state is shared between calls, and
 * every call creates fresh View objects tied to the Context passed in. Custom button clicks post
 * an OtherLoginEvent to the default EventBus: 1 for the password entry, and 2 for change-number or
 * other-method.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.callazo.wanka.R;
import com.callazo.wanka.event.OtherLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪验SDK UI配置工具类
 */
public class ShanYanUIConfigUtils {

    /**
     * 创建全屏一键登录UI配置（含换号和账号密码登录入口）
     */
    public static com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig createPasswordLoginConfig(Context context) {
        // 加载资源文件
        Drawable navReturnImgPath = context.getResources().getDrawable(R.drawable.shanyan_back);

        // All drawables are resolved up front, so the builder chain receives ready Drawable
        // objects; a missing resource fails here with Resources.NotFoundException before any view
        // is built.
        Drawable logoImgPath = context.getResources().getDrawable(R.drawable.one_card_logo);

        // Checked and unchecked images are the two states of the agreement checkbox; the builder
        // sets setPrivacyState(false), so the unchecked image is the one shown first.
        Drawable checkedImgPath = context.getResources().getDrawable(R.drawable.shanyan_check_image);

        Drawable unCheckedImgPath = context.getResources().getDrawable(R.drawable.shanyan_uncheck_image);

        // The same red button background is loaded again in the dialog variant, so both screens
        // show the same login button.
        Drawable logBtnImgPath = context.getResources().getDrawable(R.drawable.card_button_red_bg);

        // 账号密码登录入口
        TextView tv_title = new TextView(context);
        tv_title.setText("账号密码登录");
        // The colour is ARGB: alpha 0xe6 is 230 of 255, so the text is roughly 90% opaque black,
        // the same as the change-number label.
        tv_title.setTextColor(Color.parseColor("#e6000000"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // These params, not the builder, place the entry. They use a top margin plus
        // CENTER_HORIZONTAL, and addRule only takes effect inside a RelativeLayout parent.
        RelativeLayout.LayoutParams tv_title_layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins expects pixels, so the 390 value goes through AbScreenUtils.dpToPx first; the
        // other sides stay at 0.
        tv_title_layoutParams.setMargins(0, AbScreenUtils.dpToPx(context, 390.0F), 0, 0);
        tv_title_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv_title.setLayoutParams(tv_title_layoutParams);

        // 换号按钮
        TextView mTvChangeable = new TextView(context);
        // The change-number label posts code 2 on click, the same code the dialog's other-method
        // button sends, so a subscriber cannot tell the two apart by code alone.
        mTvChangeable.setText("换号");
        mTvChangeable.setTextColor(Color.parseColor("#e6000000"));
        mTvChangeable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The bordered shape drawable frames the label; the padding below sets the gap between
        // text and border at 10 horizontally and 4 vertically, each converted to pixels.
        mTvChangeable.setBackground(context.getResources().getDrawable(R.drawable.shape_border_dcdcdc));
        mTvChangeable.setPadding(
                AbScreenUtils.dpToPx(context, 10.0F), AbScreenUtils.dpToPx(context, 4.0F),
                AbScreenUtils.dpToPx(context, 10.0F), AbScreenUtils.dpToPx(context, 4.0F)
        );

        RelativeLayout.LayoutParams mTvChangeableLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 137 sits close to the phone number's builder offset of 132. The right
        // margin of 50 keeps the button off the edge that ALIGN_PARENT_RIGHT pins it to.
        mTvChangeableLayoutParams.setMargins(0, AbScreenUtils.dpToPx(context, 137.0F), AbScreenUtils.dpToPx(context, 50.0F), 0);
        mTvChangeableLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvChangeable.setLayoutParams(mTvChangeableLayoutParams);

        // 创建UI配置
        return new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder()
                // 状态栏和导航设置
                .setActivityTranslateAnim("anim_login_bottom_in", null)
                .setNavText("") // 完全去掉标题栏文本
                .setNavReturnImgPath(navReturnImgPath) // 返回按钮图片
                .setNavReturnBtnWidth(20) // 返回按钮宽度
                .setNavReturnBtnHeight(20) // 返回按钮高度
                .setNavReturnBtnOffsetX(10) // 返回按钮X偏移

                // Logo设置
                .setLogoImgPath(logoImgPath) // Logo图片路径
                .setLogoWidth(55) // Logo宽度
                .setLogoHeight(55) // Logo高度
                .setLogoOffsetY(47) // Logo Y轴偏移

                // 换号按钮
                .addCustomView(mTvChangeable, true, false, new ShanYanCustomInterface() {
                    // The change-number listener only posts OtherLoginEvent(2) and leaves any
                    // further handling to whatever subscribes on the default EventBus.
                    @Override
                    public void onClick(Context context, View view) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                                new com.callazo.wanka.event.OtherLoginEvent(2));
                    }
                })

                // 手机号码设置
                .setNumFieldOffsetY(132) // 手机号码Y轴偏移
                .setNumberSize(28) // 手机号码字体大小

                // 品牌文字设置
                .setSloganOffsetY(175) // 品牌文字Y轴偏移

                // 登录按钮设置
                .setLogBtnOffsetY(302) // 登录按钮Y轴偏移
                .setLogBtnWidth(AbScreenUtils.getScreenWidthDp(context) - 60) // 登录按钮宽度
                .setLogBtnImgPath(logBtnImgPath) // 登录按钮背景

                // 账号密码登录入口作为自定义控件
                .addCustomView(tv_title, true, false, new ShanYanCustomInterface() {
                    // The password entry listener posts code 1, the only place either factory uses
                    // that code, so a subscriber can single out this entry by its code.
                    @Override
                    public void onClick(Context context, View view) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                                new com.callazo.wanka.event.OtherLoginEvent(1));
                    }
                })

                // 协议勾选设置
                .setCheckedImgPath(checkedImgPath) // 勾选状态图片
                .setUncheckedImgPath(unCheckedImgPath) // 未勾选状态图片
                .setPrivacyOffsetX(30) // 协议X轴偏移
                .setCheckBoxWH(18, 18) // 勾选框宽高
                .setcheckBoxOffsetXY(0, 7) // 勾选框偏移
                .setCheckBoxMargin(10, 10, 5, 10) // 勾选框边距
                .setPrivacyState(false) // 默认不勾选
                .setPrivacyCustomToastText("请先阅读并勾选相关协议") // Toast提示
                .setPrivacyOffsetY(226) // 协议Y轴偏移
                .setPrivacyTextSize(12) // 协议字体大小
                .setPrivacyOffsetGravityLeft(true) // 协议左对齐
                .setAppPrivacyColor(Color.parseColor("#66000000"), Color.parseColor("#000000")) // 协议颜色

                // APP协议（使用GrayscaleUtils中的配置）
                .setAppPrivacyOne("用户服务协议", GrayscaleUtils.INSTANCE.getRegistProtocolUrlWithParams())
                .setAppPrivacyTwo("隐私保护政策", GrayscaleUtils.INSTANCE.getPrivacyAgreementUrlWithParams())

                // 协议文本设置
                .setPrivacyText("确认阅读并同意","","","","，未注册时将自动注册账号")

                // 构建UI配置
                .build();
    }

    /**
     * 创建弹窗式一键登录UI配置
     */
    public static com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig createOneKeyLoginConfig(Context context) {
        // 加载资源文件
        Drawable navReturnImgPath = context.getResources().getDrawable(R.drawable.liveness_home_close);

        // The dialog loads its own close icon, reuses the red login button background, and adds a
        // rounded-top drawable for the dialog frame.
        Drawable logBtnImgPath = context.getResources().getDrawable(R.drawable.card_button_red_bg);

        // This drawable is handed to setAuthBGImgPath as the background of the dialog box itself.
        Drawable authBGImgPath = context.getResources().getDrawable(R.drawable.bg_white_top_radius25);

        Drawable checkedImgPath = context.getResources().getDrawable(R.drawable.shanyan_check_image);

        Drawable unCheckedImgPath = context.getResources().getDrawable(R.drawable.shanyan_uncheck_image);

        // 创建顶部标题布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_one_key_title, null);
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so
        // MATCH_PARENT width and WRAP_CONTENT height are set here. The RelativeLayout constants
        // are inherited from ViewGroup.LayoutParams, so they hold the same values.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // All four margins are set to zero explicitly, so the title layout spans the full width it
        // is given.
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayout.setLayoutParams(layoutParams);

        // 创建其他方式登录按钮
        TextView tv_title = new TextView(context);
        // The other-method button uses black text, a black border and larger 20/12 padding, which
        // makes it a bigger outlined button than the full-screen change-number label.
        tv_title.setText("其它方式登录");
        tv_title.setTextColor(Color.parseColor("#000000"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_title.setBackground(context.getResources().getDrawable(R.drawable.shape_border_black));
        tv_title.setPadding(
                AbScreenUtils.dpToPx(context, 20.0F), AbScreenUtils.dpToPx(context, 12.0F),
                AbScreenUtils.dpToPx(context, 20.0F), AbScreenUtils.dpToPx(context, 12.0F)
        );

        RelativeLayout.LayoutParams tv_title_layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 310, converted to pixels, is combined with horizontal centring; the
        // centring rule works only because these are RelativeLayout params.
        tv_title_layoutParams.setMargins(0, AbScreenUtils.dpToPx(context, 310.0F), 0, 0);
        tv_title_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv_title.setLayoutParams(tv_title_layoutParams);


        // 创建顶部渐变圆角背景VIEW
        View topView = new View(context);
        // The gradient header strip is full width with a fixed height of 200, converted to pixels.
        // It has no click behaviour, so its listener is the empty onNoopCustomViewClick.
        topView.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient_top_radius25));
        topView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbScreenUtils.dpToPx(context, 200.0F)));

        // 创建UI配置
        return new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder()
                // 顶部布局和背景设置
                .setActivityTranslateAnim("anim_login_bottom_in", "anim_login_bottom_out")
                .setDialogTheme(true, AbScreenUtils.getScreenWidthDp(context), 450, 0, 0, true)
                .setAuthBGImgPath(authBGImgPath) // 授权页面弹框背景图片的路径

                // 状态栏和导航设置
                .setNavText("") // 导航栏文字
                .setNavReturnImgPath(navReturnImgPath) // 返回按钮图标
                .setNavReturnBtnOffsetRightX(25) // 右偏移25dp
                .setNavReturnBtnWidth(15) // 返回按钮宽度
                .setNavReturnBtnHeight(15) // 返回按钮高度

                // 添加自定义布局
                .addCustomView(topView, false, true, (context1, view) -> onNoopCustomViewClick(context1, view))
                .addCustomView(linearLayout, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Clicks on the inflated title layout are only logged, at error level
                        // under tag sycustom, with the clicked view's class name; no event is
                        // posted.
                        Log.e("sycustom", "------view.getSimpleName()=" + view.getClass().getSimpleName());
                    }
                })

                // LOGO设置
                .setLogoHidden(true) // 隐藏LOGO

                // 手机号码设置
                .setNumFieldOffsetY(60) // 手机号码Y轴偏移
                .setNumberBold(true) // 手机号码字体加粗
                .setNumberSize(34) // 手机号码字体大小

                // 品牌文字设置
                .setSloganOffsetY(110) // 品牌文字Y轴偏移
                .setSloganTextSize(13) // 品牌文字大小

                // 登录按钮设置
                .setLogBtnOffsetY(170) // 登录按钮Y轴偏移
                .setLogBtnWidth(AbScreenUtils.getScreenWidthDp(context) - 60) // 登录按钮宽度
                .setLogBtnText("本机号码一键登录") // 登录按钮文字
                .setLogBtnTextSize(18) // 登录按钮文字大小
                .setLogBtnImgPath(logBtnImgPath) // 登录按钮背景

                // 添加其他方式登录按钮
                .addCustomView(tv_title, true, false, new ShanYanCustomInterface() {
                    // The other-method listener posts code 2, like the full-screen change-number
                    // button, and does nothing else itself.
                    @Override
                    public void onClick(Context context, View view) {
                        // 其他方式登录点击事件
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                                new com.callazo.wanka.event.OtherLoginEvent(2));
                    }
                })

                // 协议勾选设置
                .setCheckedImgPath(checkedImgPath) // 勾选状态图片
                .setUncheckedImgPath(unCheckedImgPath) // 未勾选状态图片
                .setCheckBoxWH(18, 18) // 勾选框宽高
                .setPrivacyOffsetX(30) // 协议X轴偏移
                .setcheckBoxOffsetXY(0, 7) // 勾选框偏移
                .setCheckBoxMargin(10, 10, 5, 10) // 勾选框边距
                .setPrivacyState(false) // 默认不勾选
                .setPrivacyCustomToastText("请先阅读并勾选相关协议") // Toast提示
                .setPrivacyOffsetY(226) // 协议Y轴偏移
                .setPrivacyOffsetGravityLeft(true) // 协议左对齐
                .setPrivacyTextSize(12) // 协议字体大小
                .setOperatorPrivacyAtLast(false) // 运营商协议位置
                .setPrivacySmhHidden(false)
                .setAppPrivacyColor(Color.parseColor("#66000000"), Color.parseColor("#000000")) // 协议颜色

                // APP协议（使用GrayscaleUtils中的配置）
                .setAppPrivacyOne("用户服务协议", GrayscaleUtils.INSTANCE.getRegistProtocolUrlWithParams())
                .setAppPrivacyTwo("隐私保护政策", GrayscaleUtils.INSTANCE.getPrivacyAgreementUrlWithParams())

                // 协议文本设置
                .setPrivacyText("确认阅读并同意","","","","，未注册时将自动注册账号")

                // 构建UI配置
                .build();
    }

    /**
     * The ShanYanCustomInterface lambda must forward somewhere, so this empty handler receives the
     * gradient header's clicks. A named method makes the deliberate no-op visible.
     */
    private static void onNoopCustomViewClick(Context context, View view) {
        // 顶部背景视图无需点击处理
    }

}
