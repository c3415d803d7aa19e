/*
 * Real-name step of account cancellation, where the user types a name and ID number. The next
 * button posts them to the cancellation endpoint together with the login phone number, the verify
 * code and the cancel reason. verfCode and cancelReason come from the launching intent in
 * initParams, and two text watchers refresh realName and idCardNo on each edit.
 * submitLogoutRequest reads all of these values at click time. The response either opens
 * AccoutLogoutResultActivityK for a fixed set of result codes or writes an error message into
 * tv_error.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.model.bean.AccountLoginOutBean;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 账户注销 实名认证页
 */
public class VerifyAuthenticationActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_number)
    EditText et_id_number;
    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * Copied from the intent once and sent unchanged with each submission; null if the extra was
     * absent.
     */
    String verfCode;
    String cancelReason;
    /**
     * Updated by the watchers below, and null until the user first types in the matching field.
     */
    String idCardNo;
    String realName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_authentication;
    }

    @Override
    protected void initParams() {
        ButterKnife.bind(this);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, "", "", null, false, 0);

        verfCode = getIntent().getStringExtra("verfCode");
        cancelReason = getIntent().getStringExtra("cancelReason");

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Read from the field itself rather than from s, and trimmed so leading or
                // trailing spaces are not sent.
                realName = et_name.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idCardNo = et_id_number.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both ids are wired by VerifyAuthenticationActivity_ViewBinding; the default branch
        // leaves other views inert, and every path reaches the tracking call.
        switch (v.getId()) {
            //关闭
            case R.id.btn_close:
                finish();
                break;
            //下一步
            case R.id.btn_authentication_next:
                submitLogoutRequest();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交账号注销页面的所有数据
     */
    private void submitLogoutRequest() {
        // Nothing is checked before sending: empty or null values go to the server as they are,
        // and the server's reply decides what the user sees.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", UserBaseInfo.getInstance().loginMobile);
        params.put("idCardNo", idCardNo);
        params.put("realName", realName);
        params.put("verfCode", verfCode);
        params.put("cancelReason", cancelReason);

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.abandonCurrentUrl, TAG)
                .params(params).contentType(1)
                .build()
                .execute(new GenericsCallback<AccountLoginOutBean>() {
                    // Held per callback, so each submission owns its own dialog; onBefore creates
                    // it and onAfter dismisses and clears it.
                    CommonDialog.Builder loadingDialog;

                    @Override
                    public void onResponse(AccountLoginOutBean response, int id) {
                        if (response != null && response.getStatus() != null) {
                            String status = response.getStatus();
                            AccountLoginOutBean.DataBean data = response.getData();
                            // Success also depends on data, passed as the third argument; only
                            // then is the inner code examined.
                            if (CommonUtils.isSuccessStatus(status, true, data)) {
                                // 返回结果成功，取状态码进行逻辑操作
                                String code = response.getData().getCode();
                                // Codes 0, 15, 16 and 17 all open the result screen and pass the
                                // code along; for example, 16 goes there, while 3 stays here and
                                // shows retMsg in tv_error.
                                switch (code) {
                                    case "0":
                                    case "15":
                                    case "16":
                                    case "17":
                                        Intent intent = new Intent(VerifyAuthenticationActivity.this, AccoutLogoutResultActivityK.class);
                                        intent.putExtra("code", code);
                                        intent.putExtra("phoneNum", UserBaseInfo.getInstance().loginMobile);
                                        startActivity(intent);
                                        break;
                                    default:
                                        tv_error.setText(response.getData().getRetMsg());
                                        tv_error.setTextColor(getResources().getColor(R.color.houyan));
                                        break;
                                }
                            } else {
                                // 后台返回结果失败==》失败提示
                                tv_error.setText(response.getMessage());
                                // A failed top-level status shows the outer message in the same
                                // colour used for code-level errors.
                                tv_error.setTextColor(getResources().getColor(R.color.houyan));
                            }
                        }
                    }

                    // Network failures leave tv_error untouched; only onAfter closes the loading
                    // dialog.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The null check and reset make a repeated onAfter call harmless.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                        View view = LayoutInflater.from(VerifyAuthenticationActivity.this).inflate(R.layout.dialog_loading, null);
                        loadingDialog = new CommonDialog.Builder(VerifyAuthenticationActivity.this, 3);
                        loadingDialog.setContentView3(view)
                                .create();
                        // setCancelable(false) is applied after show, and the dialog stays up
                        // until onAfter dismisses it.
                        loadingDialog.show();
                        loadingDialog.setCancelable(false);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
