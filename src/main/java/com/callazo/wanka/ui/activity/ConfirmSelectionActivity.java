/*
 * Tells the user that their real-name details are already bound to another number, and lists the
 * login mobile and the extra numbers through ConfirmSelectionAdapter so they can confirm a choice.
 * The top-left button and the back key both run the same logout sequence, open login and finish
 * this screen. A FinishActivity event also closes the screen; it subscribes in getLayoutId and
 * unsubscribes in onDestroy.
 */
package com.callazo.wanka.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.ConfirmSelectionAdapter;
import com.callazo.wanka.base.BaseViewActivity;
import com.callazo.wanka.databinding.ActivityConfirmSelectionBinding;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.bean.VerifyIdentify;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmSelectionActivity extends BaseViewActivity<ActivityConfirmSelectionBinding> {

    /**
     * Filled once in initParams, with the login mobile first and then each comma-separated extra
     * number; the adapter is given this list.
     */
    private List<String> mobileList = new ArrayList<>();

    @NonNull
    @Override
    protected ActivityConfirmSelectionBinding getViewBinding() {
        return ActivityConfirmSelectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_confirm_selection;
    }

    @Override
    protected void initParams() {
        String userName = getIntent().getStringExtra("userName");
        getBinding().tvConfirm.getPaint().setFakeBoldText(true);
        // The caller must put a MutilAccountBean under "mutilAccountBean"; a missing extra fails
        // on the next line.
        VerifyIdentify.DataBean.MutilAccountBean serializable = (VerifyIdentify.DataBean.MutilAccountBean) getIntent().getSerializableExtra("mutilAccountBean");
        String loginMobile = serializable.getLoginMobile();
        List<String> mulList = Arrays.asList(serializable.getMultiMobile().split(","));
        mobileList.add(loginMobile);
        mobileList.addAll(mulList);
        // The prompt names the first extra number, not the login mobile. The user name is masked
        // except for its first character, and the number is masked as well.
        getBinding().tvPrompt.setText("系统检测到"+ StringUtil.maskAllButFirstChar(userName) +"实名信息已与"+
                StringUtil.maskPhoneNumber(mulList.get(0))+"手机号绑定，请确认您的选择。");
        // Unlike the back handling in ChooseBindPhoneActivity, this finishes only this activity
        // after opening login.
        getBinding().titleLayout.ivTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginOrLogoutEvent("logout"));
                JPushInterface.deleteAlias(getApplicationContext(), 1);
                GestureUtils.clearGesture(ConfirmSelectionActivity.this);
                ActivityRouterUtils.startLoginWithFlag(ConfirmSelectionActivity.this, true);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ConfirmSelectionAdapter adapter = new ConfirmSelectionAdapter(mobileList,this);
        getBinding().lvButtonList.setAdapter(adapter);
    }

    @Override
    protected synchronized void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivity finishActivity){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginOrLogoutEvent("logout"));
            JPushInterface.deleteAlias(getApplicationContext(), 1);
            GestureUtils.clearGesture(this.getApplicationContext());
            ActivityRouterUtils.startLoginWithFlag(this, true);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
