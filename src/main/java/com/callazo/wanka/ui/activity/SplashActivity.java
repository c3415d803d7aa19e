/*
 * Launch screen that decides where the app goes next. onCreate reads the "first_privcy"
 * preference: if it is false, navigateNext runs after 800 ms and opens PrivacyAuthActivity; if it
 * is true, phone info is prefetched, push extras and any deep-link URI are parsed, and a
 * flash-screen ad is requested after 1 s. The ad reply sets duration and starts a countdown. The
 * countdown's end, the skip label, the ad button or an EventNotice of type 6 then lead either to
 * GestureVerifyActivity or to navigateNext, which starts MainActivity with a distributionType
 * describing the entry route. adBean, pushParams, dataUri, skipClicked and duration are the state
 * shared between these steps.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.databinding.ActivitySplashBinding;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.NewHomeBean;
import com.callazo.wanka.model.bean.AdBean;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.PushParams;
import com.callazo.wanka.model.bean.SplashBannerNew;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.model.userbean.ForgetGestureEventBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.GlideUtils;
import com.callazo.wanka.utils.GrayscaleUtils;
import com.callazo.wanka.utils.GsonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StatusBarUtil;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Deep-link URI, set only by parseIntent; it goes to PrivacyAuthActivity, or to MainActivity
     * as distributionType 5.
     */
    private Uri dataUri;
    /**
     * From the "isBackground" extra; when true, the gesture-verify check is skipped and
     * navigateNext is called directly.
     */
    private boolean fromBackground;

    /**
     * Stored "first_privcy" flag; false sends the user to the privacy page, clears the ad jump URL
     * and skips the JPush pause and resume calls.
     */
    private boolean firstPrivacy;

    /**
     * Replaced on each startCountDown call; cancelled by both clickable skip views and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    private ActivitySplashBinding binding;

    /**
     * Set only by the ad button; together with a visible splashButton it makes navigateNext pass
     * adBean on.
     */
    private boolean skipClicked;

    /**
     * Countdown length in milliseconds; it stays 0 unless an ad supplies showDuration, and a
     * CountDownTimer of 0 finishes at once.
     */
    private int duration = 0;
    /**
     * Message 2 starts the ad request. startupFlow sends it, choosing the test address removes it,
     * and onDestroy clears all pending work.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2){

                fetchSplashAd();
            }
        }
    };
    /**
     * Ad details built in showAd; attached to the MainActivity intent only after an ad-button
     * click.
     */
    private AdBean adBean;

    /**
     * True only when the ad button was clicked and is visible, which tells an ad click apart from
     * a plain skip.
     */
    private boolean isSplashButtonShown() {
        return skipClicked && (binding.splashButton.getVisibility() == View.VISIBLE);
    }

    /**
     * Privacy not yet accepted leads to the privacy page; otherwise MainActivity opens with a
     * distributionType chosen by priority: ad click, then push, then deep link.
     */
    private void navigateNext(){
        if (!firstPrivacy){
            Intent privacyIntent = new Intent(SplashActivity.this,PrivacyAuthActivity.class);
            Intent[] intents = new Intent[1];
            if (dataUri != null){
                privacyIntent.setData(dataUri);
                privacyIntent.putExtra("isQQSport",true);
            }
            // startActivities puts the last intent on top, so for a logged-in user with a gesture
            // set, MainActivity shows above PrivacyAuthActivity.
            if (GestureUtils.isLoginAndGestureSet(this)) {
                Intent addindex = new Intent(this, MainActivity.class);
                intents = new Intent[]{privacyIntent,addindex};
            } else {
                intents[0] =privacyIntent;
            }
            startActivities(intents);
            overridePendingTransition(0, 0);
            SplashActivity.this.finish();
        }else {
            Intent mainIntent = new Intent(SplashActivity.this,MainActivity.class);
            // 0 is the default; 1 means ad click, 2 push and 5 deep link. For example, a push with
            // pageType "native" and linkUrl "user" gives tabIndex 3 and type 0, and push_extra is
            // still attached.
            int distributionType = 0;
            if (isSplashButtonShown()) {
                if (adBean != null) {
                    distributionType = 1;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("adBean",adBean);
                    mainIntent.putExtra("adBean",bundle);
                }
            } else if (pushParams != null) {
                distributionType = 2;
                String pageType = pushParams.getPageType();
                if (!TextUtils.isEmpty(pageType)){
                    if ("native".equals(pageType)){
                        String linkUrl = pushParams.getLinkUrl();
                        if (!TextUtils.isEmpty(linkUrl)){
                            if ("index".equals(linkUrl)){
                                mainIntent.putExtra("tabIndex",0);
                                // Native "index"/"user" pushes only pick tab 0 or 3 and count as
                                // type 0. The push extras are still attached below.
                                distributionType = 0;
                            }else if ("user".equals(linkUrl)){
                                mainIntent.putExtra("tabIndex",3);
                                distributionType = 0;
                            }
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("push_extra",pushParams);
                mainIntent.putExtra("push_extra",bundle);
            } else if (dataUri != null) {
                distributionType = 5;
                mainIntent.setData(dataUri);
            }
            mainIntent.putExtra("distributionType",distributionType);

            startActivity(mainIntent);
            // Scale-in and fade-out animation pair for the switch to MainActivity.
            SplashActivity.this.overridePendingTransition(R.anim.scale_enter, R.anim.alpha_exit);
            SplashActivity.this.finish();
        }
    }

    /**
     * Asks for the "flashScreen" ad. A failed status, null data or a network error all start the
     * countdown with the current duration, so navigation goes on without an ad.
     */
    private void fetchSplashAd() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "flashScreen");

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.advertisementInfoUrl,
                this.getClass().getSimpleName()).params(paramsMap).contentType(5)
                .build().execute(new GenericsCallback<SplashBannerNew>() {
            @Override
            public void onResponse(SplashBannerNew response, int id) {

                if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.data)
                        && response.data != null) {

                    showAd(response);
                    }else {
                        startCountDown();
                    }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                startCountDown();
            }
        });
    }

    private void showAd(SplashBannerNew response) {

        // The status is checked again here, so showAd also falls back to the countdown when called
        // with a failed response.
        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.data)) {
            final NewHomeBean.NewHomeBeanData.NewHomeBeanModule splashBanner = response.data;
            if (splashBanner != null) {
                // showDuration is in seconds, so 3 becomes 3000 ms; the countdown starts before
                // the ad image has loaded.
                duration = splashBanner.showDuration*1000;
                startCountDown();
                String url = response.data.jumpAddress;
                // Without privacy consent the URL is cleared, so the ad button stays hidden and
                // adBean gets a null URL.
                if (!firstPrivacy){
                    url =null;
                }
                //url为空时不显示点击按钮
                if (!TextUtils.isEmpty(url)) {
                    binding.splashButton.setVisibility(View.VISIBLE);
                    binding.splashBannerBottom.setVisibility(View.GONE);
                    binding.splashBannerBottomLogo.setVisibility(View.VISIBLE);
                }

                adBean = new AdBean();
                adBean.setUrl(url);
                // urlType 2 tags the ad as "title_gone"; any other value gives "title_visible".
                String tag = response.data.urlType == 2 ? "title_gone" : "title_visible";
                adBean.setTag(tag);
                NewHomeBean.NewHomeBeanData.NewHomeBeanModule splashBanner1 = response.data;
                String name = splashBanner1.adName;
                long id = Long.parseLong(splashBanner1.addNum);
                adBean.setId(id);
                adBean.setName(name);
                // Loads the ad image with a 1000 ms fade, using the splash drawable as
                // placeholder.
                GlideUtils.loadImageWithFade(getApplicationContext(), response.data.imgUrl, R.drawable.splash, binding.splashBanner, 1000);
                if (!TextUtils.isEmpty(url)) {
                    binding.splashButton.setVisibility(View.VISIBLE);
                }
                SensorUtils.trackEventWithProperty(this,
                        "splash_screen_View", "S_screeen_name", name);
            } else {
                startCountDown();
            }
            return;
        }
        startCountDown();
    }

    private void startupFlow() {
        if(firstPrivacy){
            //获取预取号结果
            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                logPrefetchResult(code, result);
            });
        }
        if (!firstPrivacy){
            // Without consent, navigateNext runs after 800 ms and takes the privacy branch.
            handler.postDelayed(() -> navigateAfterDelay(), 800);
        }else {
            // With consent, the ad request waits 1 s while the intent is parsed now, so push and
            // deep-link data exist before any navigation.
            handler.sendEmptyMessageDelayed(2, 1000);
            parseIntent();
        }
    }

    private void navigateAfterDelay() {
        navigateNext();
    }

    private static void logPrefetchResult(int code, String result) {
        LogUtil.logErrorWithTag("VVV", "预取号： code==" + code + "   result==" + result);
    }

    /**
     * Reports the clicked push's batch number; the response and any error are ignored.
     */
    private void reportBatchNum(String batchNum) {
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("batchNum",batchNum);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.saveMsgPushClickUrl, getClass().getSimpleName())
                .params(paramsMap).contentType(1).build()
                .execute(new GenericsCallback<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean response, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private PushParams pushParams;

    /**
     * pushParams and dataUri are overwritten only when the intent carries them, so earlier values
     * survive onNewIntent. Any exception, such as bad JSON in "extras", is swallowed.
     */
    private void parseIntent() {
        try {
            if (getIntent() != null) {
                String extras = getIntent().getStringExtra("extras");
                if (!TextUtils.isEmpty(extras)) {
                    pushParams = GsonUtils.getGson().fromJson(extras, PushParams.class);
                }
                if (getIntent().getData() != null) {
                    dataUri = getIntent().getData();
                }
                if (pushParams != null && !StringUtil.isEmpty(pushParams.getBatchNum())){
                    reportBatchNum(pushParams.getBatchNum());
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with the splash style.
        setTheme(R.style.SplashThemeDefult);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            fromBackground = intent.getBooleanExtra("isBackground", false);
        }
        StatusBarUtil.setDarkMode(this,false);
        EventBus.getDefault().register(this);
        // Pushed onto ActivityStack here and removed in onDestroy.
        ActivityStack.getInstance().push(this);
        binding = ActivitySplashBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner does not take taps; ad clicks go through splashButton.
        binding.splashBanner.setClickable(false);
        binding.splashBanner.setEnabled(false);

        // Read before startupFlow, because both its branches and navigateNext depend on it.
        firstPrivacy = (boolean) SPUtils.getPreference(this, "first_privcy", false);
        startupFlow();

        // -1 is the default when "recordBoom" has never been stored; only then is gToken set.
        if (((Integer) SPUtils.getPreference(this, "recordBoom", -1)) == -1) {
            UserConstant.gToken = "token";
        }

        HomeEntranceController.getInstance().loadDeployHome(SplashActivity.class.getSimpleName(), null);

        binding.splashJump.setOnClickListener(this);
        binding.splashButton.setOnClickListener(this);
        binding.chooseTestAddress.setOnClickListener(this);
        GrayscaleUtils.INSTANCE.getGrayscaleSwitch(this, null);


    }

    private void startCountDown() {
        if (duration == 0){

            binding.splashJump.setVisibility(View.INVISIBLE);
        }else {
            binding.splashJump.setVisibility(View.VISIBLE);

        }
        // Ticks every second. The label rounds up, for example 2500 ms left gives (2500+1000)/1000
        // = 3, shown as "3 S | 跳过".
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onFinish() {
                binding.splashJump.setText("1 S | 跳过");
                if (!fromBackground) {
                    // Gesture verification opens only for a foreground launch with a logged-in
                    // user, recordBoom 0 and a gesture set; the splash stays open beneath it.
                    if (UserController.isLogin()
                            && ((Integer) SPUtils.getPreference(SplashActivity.this, "recordBoom", -1)) == 0
                            && GestureUtils.isLoginAndGestureSet(SplashActivity.this)) {
                        Intent intent = new Intent(SplashActivity.this, GestureVerifyActivity.class);
                        SplashActivity.this.startActivity(intent);
                    }else {
                        navigateNext();
                    }
                }else {
                    navigateNext();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.splashJump.setText((millisUntilFinished + 1000) / 1000 + " S | " + "跳过");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing handler messages keeps onFinish or the ad request from
        // running after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        adBean = null;

        pushParams = null;
        dataUri = null;
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventNotice notice) {
            if (notice == null) {
                return;
            }
        // Type 6 continues to navigateNext; other notice types are ignored.
        if (notice.getType() == 6){
            navigateNext();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_button:
                // skipClicked is set before navigateNext so isSplashButtonShown is true and adBean
                // is attached.
                skipClicked = true;
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                if (!fromBackground) {
                    if (UserController.isLogin()
                            && ((Integer) SPUtils.getPreference(this, "recordBoom", -1)) == 0
                            && GestureUtils.isLoginAndGestureSet(this)) {
                        Intent intent = new Intent(this, GestureVerifyActivity.class);
                        SplashActivity.this.startActivity(intent);
                    } else {
                        navigateNext();
                    }
                }else {
                    navigateNext();
                }
                break;
            // Same routing as the ad button but without setting skipClicked, so no ad data is
            // passed on.
            case R.id.splash_jump:
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                if (!fromBackground) {
                    if (UserController.isLogin()
                            && ((Integer) SPUtils.getPreference(this, "recordBoom", -1)) == 0
                            && GestureUtils.isLoginAndGestureSet(this)) {
                        Intent intent = new Intent(this, GestureVerifyActivity.class);
                        SplashActivity.this.startActivity(intent);
                    }else {
                        navigateNext();
                    }
                }else {
                    navigateNext();
                }
                break;
            case R.id.choose_test_address:
                // Removing message 2 stops the ad request from firing after the app leaves for the
                // test-address screen.
                handler.removeMessages(2);
                startActivity(new Intent(this, ChooseTestAddressActivity.class));
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forgotten gesture: opens MainActivity with distributionType 4 and closes the splash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgetGestureEventBean event) {
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("distributionType", 4);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent comes first so that parseIntent reads the new intent's extras and data.
        this.setIntent(intent);
        parseIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush lifecycle calls run only after privacy consent, and onResume checks the same flag.
        if (firstPrivacy){
            JPushInterface.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstPrivacy){
            JPushInterface.onResume(this);
        }
    }
}
