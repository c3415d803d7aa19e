/*
 * Stores the token from an Interaction and, if the user is logged in, asks UserInfo.updateInfo to
 * refresh the profile with this object as callback. When it calls back with a successful login,
 * the account id is registered with analytics and as the push alias, and the gesture timer for the
 * auth mobile is reset. In either outcome two refresh events go out on the EventBus.
 */
package com.callazo.wanka.utils;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoUtils implements UserInfoCallBack {

    private Activity activity;

    public UpdateInfoUtils(Activity activity, Interaction data, String state) {
        this.activity = activity;
        UserOtherInfo.saveToken(data.getToken());
        if (UserController.isLogin())
            UserInfo.updateInfo(this, activity, state, false);
    }

    @Override
    public void updateUserInfo(boolean isLogin) {
        if (isLogin) {
            SensorsDataAPI.sharedInstance().login(UserBaseInfo.getInstance().accountId);
            //极光登录成功后 设置别名
            JPushInterface.setAlias(activity.getApplicationContext(), 1,
                    UserBaseInfo.getInstance().accountId);
            GestureUtils.resetValidTime(activity, UserBaseInfo.getInstance().authMobile, 0L);
        }
        // Both events are posted whether or not login succeeded.
        EventBus.getDefault().post(new UserInfo());
        RefreshUserInfo message = new RefreshUserInfo();
        EventBus.getDefault().post(message);
    }
}
