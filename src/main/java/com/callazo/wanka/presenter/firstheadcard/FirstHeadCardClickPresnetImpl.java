/*
 * Handles taps on the five head-card tabs of the home screen. Each tab method first logs an
 * analytics click with the tab's 1-based number and title. It then passes the 0-based position to
 * handleHomeTabClick, which applies the server-deployed entry for that tab. Only when that returns
 * false does the method run its own built-in step, usually a login check followed by a fixed URL.
 * Before any login screen opens, the tab's 1-based number is written to the shared static
 * Constants.Common.certStatus.
 */
package com.callazo.wanka.presenter.firstheadcard;

import android.app.Activity;
import android.content.Context;

import com.callazo.wanka.base.Constants;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.DateUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.List;

public class FirstHeadCardClickPresnetImpl implements IFirstHeadCardClickPresenter {

    @Override
    public void onTabOneClick(Context context, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList) {

        // get(0) runs before handleHomeTabClick's null check, so the list must be non-null and
        // hold at least this tab's entry.
        SensorUtils.trackKingKongClick(context,1,homeTabList.get(0).title);
        //如果部署的内容不为空
        if (handleHomeTabClick(context,0,homeTabList)){
            return;
        }

        // This is reached only when no deployed action was taken, so the default quota page still
        // requires login.
        if (!UserController.isLogin()){
            Constants.Common.certStatus = 1;
            ActivityRouterUtils.startLoginActivity((Activity) context);
            return;
        }

        ActivityRouterUtils.routeLink(context, WankaWxUrls.quotaUrl);

    }

    /**
     * 通用模块点击事件
     */
    private boolean handleHomeTabClick(Context context,int pos ,List<DeployHomeBean.DataBean.HomeTabBean> homeTab) {
        //如果部署的内容不为空

        if (homeTab == null || homeTab.get(pos) == null) {

            // A missing list or missing entry counts as nothing deployed, so the caller's built-in
            // behaviour runs.
            return false;
        }

        // A non-empty cornerMark stores today's date under a 1-based key; for example, pos 2
        // writes home_top_pos_3.
        if(StringUtil.isNotEmpty(homeTab.get(pos).cornerMark)){//判断是否是新

            //标记该模块新消息是否已经被查看过
            SPUtils.putPreference(context, "home_top_pos_"+(pos+1), DateUtils.getToday());
        }

        // An entry with an empty judgeLogin returns false even if jumpAddress is set, so deployed
        // routing needs judgeLogin present.
        if (StringUtil.isNotEmpty(homeTab.get(pos).judgeLogin)){
            //需要登录操作并且没有进行登录
            if (homeTab.get(pos).judgeLogin.equals("1") && !UserController.isLogin()) {
                Constants.Common.certStatus = pos+1;//赋值登录目标模块（具体哪个模块）
                ActivityRouterUtils.startLoginActivity((Activity) context);
                // Returning true stops the caller from also starting its own login or route.
                return true;

            }

            //部署的地址不为空
            if (StringUtil.isNotEmpty(homeTab.get(pos).jumpAddress)) {

                // urlType "2" routes the link as is, "3" routes it with flag "1", and any other
                // value treats the address as an in-app URI.
                if(homeTab.get(pos).urlType.equals("2")){
                    ActivityRouterUtils.routeLink(context, homeTab.get(pos).jumpAddress);
                }else if(homeTab.get(pos).urlType.equals("3")){
                    ActivityRouterUtils.routeLinkWithFlag(context, homeTab.get(pos).jumpAddress, "1");
                }else {
                    ActivityRouterUtils.routeWankaUri(context, homeTab.get(pos).jumpAddress);
                }
                return true;
            }

        }
        // False when judgeLogin is empty, or when the login check passes but jumpAddress is empty.
        return false;
    }

    @Override
    public void onTabTwoClick(Context context, String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList, IFirstHeadCardViewPresenter firstHeadCardViewPresenter, CustomCallback homeDataCallback) {
        //埋点
        SensorUtils.trackKingKongClick(context,2,homeTabList.get(1).title);

        //如果部署的内容不为空
        if (handleHomeTabClick(context,1,homeTabList)){
            return;
        }else {
            // The default for tab two requires login before opening the integral page.
            if (!UserController.isLogin()) {
                Constants.Common.certStatus = 2;
                ActivityRouterUtils.startLoginActivity((Activity) context);
                return;
            }
            // Tabs two and four both fall back to the same integral URL.
            ActivityRouterUtils.routeLink(context,WankaWxUrls.integralUrl);

        }

    }



    @Override
    public void onTabThreeClick(Context context, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList) {
        SensorUtils.trackKingKongClick(context,3,homeTabList.get(2).title);
        //如果部署的内容不为空
        if (handleHomeTabClick(context,2,homeTabList)){
            return;
        } else {
            // Tab three's default coupon page opens without any login check.
            ActivityRouterUtils.routeLink(context,WankaWxUrls.newPeopleCouponUrl);
        }

    }



    @Override
    public void onTabFourClick(Context context, String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList, IFirstHeadCardViewPresenter homeTipViewPresenter, CustomCallback homeTipDataCallBack) {
        SensorUtils.trackKingKongClick(context,4,homeTabList.get(3).title);
        if (handleHomeTabClick(context,3,homeTabList)){
            return;
        }
        // Tab four, like tabs one, two and five, stores its own number in certStatus before
        // sending the user to login.
        if (!UserController.isLogin()){
            Constants.Common.certStatus = 4;
            ActivityRouterUtils.startLoginActivity((Activity) context);
            return;
        }
        ActivityRouterUtils.routeLink(context, WankaWxUrls.integralUrl);


    }

    @Override
    public void onTabFiveClick(Context context,String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList,IFirstHeadCardViewPresenter firstHeadCardViewPresenter, CustomCallback homeDataCallback) {

        SensorUtils.trackKingKongClick(context,5,homeTabList.get(4).title);
        if (handleHomeTabClick(context,4,homeTabList)){
            return;
        } else {
            if (!UserController.isLogin()) {
                Constants.Common.certStatus = 5;
                ActivityRouterUtils.startLoginActivity((Activity) context);
                return;
            }
            // Tab five opens its default page directly in the web view through WebViewRouter
            // instead of ActivityRouterUtils.
            WebViewRouter.startWebViewActivity(context, WankaWxUrls.myCouponsUrl);
        }

    }



}
