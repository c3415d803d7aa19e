/*
 * Lets a user who has several linked phone numbers choose the one to keep. initParams reads the
 * multi-account bean from the intent and builds the list: the login mobile first, then the
 * comma-separated extra numbers. It adds one masked radio button and one divider to the radio
 * group for each number. The confirm button is bound to the last number tapped, or to the first
 * number if none was tapped. Confirming opens a dialog, accepting it asks the presenter to send
 * the bind SMS, and the presenter's answer comes back through showSmsStatus, which picks the next
 * verification screen.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.BaseViewActivity;
import com.callazo.wanka.databinding.ActivityChooseBindPhoneBinding;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.bean.Login;
import com.callazo.wanka.presenter.choosephone.ChooseBindPhoneContract;
import com.callazo.wanka.presenter.choosephone.ChooseBindPhonePresenterImpl;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseBindPhoneActivity extends BaseViewActivity<ActivityChooseBindPhoneBinding> implements ChooseBindPhoneContract.View {

    /**
     * Created in initParams and used only after the dialog is accepted, so it must exist before
     * any button can be confirmed.
     */
    private ChooseBindPhonePresenterImpl presenter;
    private String loginMobile;
    /**
     * Replaced in initParams by an Arrays.asList view, which has a fixed size; getPhoneNumbers
     * copies it into a new list instead of adding to it.
     */
    private List<String> multiMobiles = new ArrayList<>();

    @Override
    public ChooseBindPhoneActivity getActivity() {
        return this;
    }

    @NonNull
    @Override
    protected ActivityChooseBindPhoneBinding getViewBinding() {
        return ActivityChooseBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        // Registering here lets onEventMainThread receive FinishActivity posts; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_choose_bind_phone;
    }

    @Override
    public void handleBackEvent() {
        super.handleBackEvent();
        EventBus.getDefault().post(new LoginOrLogoutEvent("logout"));
        JPushInterface.deleteAlias(getApplicationContext(), 1);
        GestureUtils.clearGesture(getApplicationContext());
        ActivityRouterUtils.startLoginWithFlag(this, true);
        ActivityStack.getInstance().finishAllExceptMain();
    }

    @Override
    protected void initParams() {

        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, true, R.drawable.houtou_icon, getString(R.string.title_choose_phone), "",
                null, false, 0);

        presenter = new ChooseBindPhonePresenterImpl(this);
        // The caller must put a MutilAccountBean under "mutilAccountBean"; without it the next
        // line throws a NullPointerException.
        Login.DataBean.MutilAccountBean serializable = (Login.DataBean.MutilAccountBean) getIntent().getSerializableExtra("mutilAccountBean");
        loginMobile = serializable.getLoginMobile();
        // Splitting "a,b" gives [a, b], but an empty string gives [""], which still produces an
        // option with empty text; onDialogConfirm then skips the SMS for it.
        multiMobiles = Arrays.asList(serializable.getMultiMobile().split(","));
        addPhoneOptions(getBinding().choosePhoneRadiogroup);
        SPUtils.putPreference(this, "typeUser", "oldUser");
    }

    public void addPhoneOptions(RadioGroup radioGroup) {
        int i = 0;
        for(String phone : getPhoneNumbers()) {
            RadioButton radioButton = new RadioButton(this);
            // i is the position in getPhoneNumbers, so index 0, the preselected button, is always
            // the login mobile.
            setupPhoneRadioButton(radioButton, phone, i);

            View divider = new TextView(this);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 3);
            divider.setLayoutParams(dividerParams);
            // The margins are set after setLayoutParams, but on the same params object, so they
            // still take effect.
            dividerParams.setMargins(50, 0, 60, 0);
            divider.setBackgroundColor(Color.parseColor("#f6f6f9"));
            radioGroup.addView(radioButton);
            radioGroup.addView(divider);
            radioButton.setLayoutParams((LinearLayout.LayoutParams) radioButton.getLayoutParams());
            i++;
        }
    }

    /**
     * Uses the index as the view id, so buttons get ids 0 to n-1. The text shown is masked, while
     * the listeners capture the full number.
     */
    private void setupPhoneRadioButton(RadioButton radioButton, String phone, int index) {
        if (radioButton == null) return;

        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.rbt_choose_phone), null);
        radioButton.setTextColor(getResources().getColor(R.color.text_black));
        radioButton.setPadding(40, 50, 40, 50);
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setTextSize(15);
        radioButton.setId(index);

        radioButton.setText(StringUtil.maskPhoneNumberSafe(phone));
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        if (index == 0) {
            radioButton.setChecked(true);
            // Only the first button is checked and wired to the confirm button here, so confirming
            // without tapping anything picks the login mobile.
            getBinding().btnConfirmChoose.setOnClickListener(v -> onConfirmButtonClick(phone, v));
        }
        // Tapping a button does not open the dialog; it only rebinds the confirm button to this
        // number.
        radioButton.setOnClickListener(v -> bindConfirmButton(phone, v));
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @SensorsDataInstrumented
    private void onConfirmButtonClick(String phone, View view) {
        showConfirmDialog(phone);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPhoneOptionClick(String phone, View view) {
        showConfirmDialog(phone);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void bindConfirmButton(String phone, View view) {
        // Each tap replaces the confirm listener, so the last number tapped is the one submitted.
        getBinding().btnConfirmChoose.setOnClickListener(v -> onPhoneOptionClick(phone, v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both dialog buttons close the dialog through the builder. The message shows the masked
     * number and warns that the other numbers will be deregistered.
     */
    private void showConfirmDialog(String phone) {
        View view5 = LayoutInflater.from(this).inflate(R.layout.dialog_common_3, null);
        BaseDialog.Builder builder = new BaseDialog.Builder(this,22);
        builder.setContentView(view5)
                .setTitle("提示")
                .setHighlightMessage("您选择手机号是",
                        StringUtil.maskPhoneNumberSafe(phone),
                        "，其他手机号将被注销，注销后的手机号可作为全新手机号重新申请注册")
                .setPositiveButton("选好了", v -> onDialogConfirm(builder,phone,v))
                .setNegativeButton("再想想", v -> onDialogCancel(builder,v))
                .create();
    }

    @SensorsDataInstrumented
    private void onDialogConfirm(BaseDialog.Builder builder, String phone, View v) {
        builder.dismiss();
        // An empty number, such as one from splitting an empty multi-mobile string, closes the
        // dialog without sending anything.
        if(!TextUtils.isEmpty(phone)) {
            presenter.sendBindPhoneSms(phone);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onDialogCancel(BaseDialog.Builder builder, View v) {
        builder.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void showSmsStatus(String status, String phoneNumber) {
        // Any status other than exactly "1", including null, takes the SMS code path. The face
        // path sends the number under "phone" and the code path under "phoneNum".
        if(!TextUtils.isEmpty(status) && "1".equals(status)) {
            Intent intent;
            //直接去人脸核身
            intent = new Intent(this,FaceDetectActivity.class);
            intent.putExtra("isOneToOne",true);
            intent.putExtra("phone",phoneNumber);
            startActivity(intent);
        }else {
            //走验证码绑定的流程
            Intent intent = new Intent(this,VerifyPhoneActivity.class);
            intent.putExtra("phoneNum",phoneNumber);
            startActivity(intent);
        }
    }

    /**
     * Builds a new list on every call, with the login mobile first. Duplicate numbers are kept, so
     * each one gets its own button.
     */
    public List<String> getPhoneNumbers() {
        List<String> phoneNumbers = new ArrayList<>();
        phoneNumbers.add(loginMobile);
        phoneNumbers.addAll(multiMobiles);
        return phoneNumbers;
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


}
