/*
 * Runs the account-cancellation identity check. The user requests an SMS code for the stored login
 * mobile and types it in. On Next, the code is validated first, and only then is a cancellation
 * request posted with the code and the reason taken from the launching intent. Each of the three
 * requests shows a non-cancelable loading dialog in onBefore and dismisses it in onAfter. The
 * cancellation reply's data.code decides whether to open the result screen, open the
 * identity-verification screen, or show a toast. The countdown is created only after a successful
 * SMS send, and onDestroy tears it down only if it was initialized.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseActivity
import com.callazo.wanka.base.BaseDialog
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.model.bean.AccountLoginOutBean
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.widget.TimeCount
import com.callazo.wanka.utils.AppUtil
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.LogUtil
import com.callazo.wanka.utils.SignUtil
import com.callazo.wanka.utils.StringUtil
import com.callazo.wanka.utils.ToastUtils
import okhttp3.Call
import okhttp3.Request

/**
 * Each of these accessors looks the view up again on every use and throws if the id is not in the
 * current content view, so they can only be used once the layout from getLayoutId is in place.
 */
private val AccountLogoutAuthActivityK.et_code_num get() = findViewById<android.widget.EditText>(R.id.et_code_num)!!
private val AccountLogoutAuthActivityK.tv_getcode get() = findViewById<TextView>(R.id.tv_getcode)!!
private val AccountLogoutAuthActivityK.tv_next get() = findViewById<View>(R.id.tv_next)!!
private val AccountLogoutAuthActivityK.iphone_numb get() = findViewById<TextView>(R.id.iphone_numb)!!

/**
 * Describe:注销--验证身份页面-Kotlin
 */
class AccountLogoutAuthActivityK : BaseActivity(), View.OnClickListener {
    // 注销原因
    lateinit var cancelReason: String

    /**
     * Passes the typed SMS code and the cancellation reason on to the verification screen; this is
     * reached only when the cancellation reply's code is 13 or 14.
     */
    private fun goToVerifyAuthentication(){
        //跳转验证身份信息页面
        val intent = Intent(this, VerifyAuthenticationActivity()::class.java)
        intent.putExtra("verfCode", et_code_num.text.toString())
        intent.putExtra("cancelReason", cancelReason)
        startActivity(intent)
    }

    /**
     * Next checks only that the code field is non-empty before validating it with the server. The
     * get-code button checks the stored login mobile in order (non-empty, exactly 11 characters,
     * phone pattern) and stops at the first failure with its own toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                if(StringUtil.isEmpty(et_code_num.text.toString())){
                    ToastUtils.showToast("验证码不能为空")
                    return
                }
                submitVerifyCode()
            }
            R.id.tv_getcode -> {
                // The number comes from the stored user info, not from any input on this screen.
                val mobilePhone = UserBaseInfo.getInstance().loginMobile
                if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtils.showToast(getString(R.string.toast_register_phone_empty))
                    return
                } else if (mobilePhone.length != 11) {
                    ToastUtils.showToast(getString(R.string.toast_phone_length_error))
                    return
                } else if (!StringUtil.isPhoneNumber(mobilePhone)) {
                    ToastUtils.showToast(getString(R.string.toast_register_phone_error))
                    return
                }//获取手机号,并且进行校验操作

                //网络获取短信验证码
                sendVerifyCode(mobilePhone, tv_getcode)
            }
        }
    }

    /**
     * Describe:获取当前界面展示的布局样式
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_logout_authentication
    }

    /**
     * Assigned only inside a successful SMS-send reply, so it may never be initialized; check
     * isBtnGetVerifyTimeCountSet before touching it.
     */
    lateinit var btnGetVerifyTimeCount: TimeCount

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "",
            null, true, false,
            true, R.drawable.houtou_icon, "验证身份", "", null, false, 0)

        //布局中控件的点击事件
        tv_next.setOnClickListener(this)
        tv_getcode.setOnClickListener(this)
        // A missing "reason" extra becomes an empty string, so the lateinit cancelReason is always
        // set before any request reads it.
        cancelReason = intent.getStringExtra("reason") ?: ""
        iphone_numb.setText(
            StringUtil.maskPhoneNumber(UserBaseInfo.getInstance().loginMobile)
        )
        // The field only displays the masked number, so it is disabled to keep it from being
        // edited.
        iphone_numb.isEnabled = false
    }

    /**
     * Posts the cancellation request with the stored mobile and user name, the typed code and
     * cancelReason. certId is cast to String, so any non-String argument throws
     * ClassCastException. It is called with "" after the SMS code is validated, and with the typed
     * ID number from ShowInptDialogConfirmListener.
     */
    fun submitAuthentication(certId: Any) {
        //请求封装
        val params: MutableMap<String, String> = HashMap()
        params["mobile"] = UserBaseInfo.getInstance().loginMobile //获取登录手机号
        params["idCardNo"] = certId as String //身份证号码
        params["realName"] = UserBaseInfo.getInstance().userName //真实姓名
        params["verfCode"] = et_code_num.text.toString()
        params["cancelReason"] = cancelReason
        CustomOkHttpUtils
            .postFormBuilder(WankaApiUrls.abandonCurrentUrl, TAG)
            .params(params)
            .contentType(1)
            .build()
            .execute(object : GenericsCallback<AccountLoginOutBean>() {
                lateinit var dialogBuilder: CommonDialog.Builder

                override fun onResponse(response: AccountLoginOutBean, id: Int) {
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        // Example outcomes: code "0", "15" or "16" skips this block and opens the
                        // result screen. "17" also opens the result screen and returns. "13" or
                        // "14" goes to identity verification. Any other code, e.g. "20", shows a
                        // toast of the code followed by retMsg.
                        if (response.data.code != "0" && response.data.code != "15" && response.data.code != "16" ) {
                            if (response.data.code == "17") {
                                val intent = Intent(
                                    this@AccountLogoutAuthActivityK,
                                    AccoutLogoutResultActivityK()::class.java
                                )
                                intent.putExtra("code", response.data.code)
                                intent.putExtra(
                                    "phoneNum",
                                    UserBaseInfo.getInstance().loginMobile
                                )
                                startActivity(intent)
                                return
                            } else if (response.data.code == "14") {
                                goToVerifyAuthentication()
                                return
                            } else if (response.data.code == "13") {
                                goToVerifyAuthentication()
                                return
                            }
                            ToastUtils.showToast(response.data.code + response.data.retMsg)
                            return
                        }
                        val intent = Intent(
                            this@AccountLogoutAuthActivityK,
                            AccoutLogoutResultActivityK()::class.java
                        )
                        intent.putExtra("code", response.data.code)
                        intent.putExtra(
                            "phoneNum",
                            UserBaseInfo.getInstance().loginMobile
                        )
                        startActivity(intent)
                    } else {
                        //请求返回错误信息
                        ToastUtils.showToast(response.message)
                    }
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    val rootView =
                        LayoutInflater.from(this@AccountLogoutAuthActivityK).inflate(
                            R.layout.dialog_loading,
                            null
                        )
                    // dialogBuilder is lateinit and is only assigned here, so the dismiss in
                    // onAfter depends on onBefore having run first for this request.
                    dialogBuilder = CommonDialog.Builder(this@AccountLogoutAuthActivityK, 3)
                    dialogBuilder.setContentView3(rootView).create()
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.show()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dialogBuilder.dismiss()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                }


            })
    }

    /**
     * If a countdown was ever started, it is cancelled and its onFinish is invoked by hand, so its
     * finishing step still runs when the screen is destroyed mid-count.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isBtnGetVerifyTimeCountSet) {
            btnGetVerifyTimeCount.cancel()
            btnGetVerifyTimeCount.onFinish()
        }
    }

    /**
     * Builds the SMS request from the channel key, the current time in milliseconds, the mobile
     * and two fixed type values. The map is signed before "sign" is added, so the signature covers
     * only the other five entries.
     */
    private fun sendVerifyCode(phone: String, textView: TextView) {
        //请求封装
        val map = HashMap<String, String>()
        map["proId"] = AppUtil.getChannelKey()
        map["_t"] = "${System.currentTimeMillis()}"
        map["mobile"] = phone
        map["type"] = "2020"
        map["verifyCodeType"] = "SM06"
        val sign = SignUtil.generateSign(
            map,
            SignUtil.OPEN_SALT
        )
        map["sign"] = sign
        LogUtil.logDebug("" + map.toString())
        CustomOkHttpUtils.postFormBuilder(
            WankaApiUrls.sendSmsUrl,
            TAG
        )
            .params(map)
            .build()
            .execute(object : GenericsCallback<CommonBean>() {
                lateinit var tempBuilder: BaseDialog.Builder
                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    // The get-code view is made unclickable in onBefore and made clickable again
                    // here whatever the outcome, so a second send cannot start while one is
                    // pending.
                    textView.setClickable(true)
                    tempBuilder.dismiss()
                    //请求结束后，loading对话框消失
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    //请求前，显示等待框
                    textView.setClickable(false)
                    val loadingView =
                        LayoutInflater.from(this@AccountLogoutAuthActivityK).inflate(R.layout.dialog_loading, null)
                    tempBuilder =
                        BaseDialog.Builder(this@AccountLogoutAuthActivityK, 3)
                    tempBuilder.setContentView(loadingView).create()
                    tempBuilder.setCancelable(false)
                    tempBuilder.show()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                }

                override fun onResponse(response: CommonBean, id: Int) {

                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        ToastUtils.showToast(response.getMessage())
                        //开启计时器
                        btnGetVerifyTimeCount =
                            TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, textView, 4)
                        btnGetVerifyTimeCount.start()
                    } else {
                        ToastUtils.showToast(response.getMessage())
                    }
                }
            })

    }

    private val isBtnGetVerifyTimeCountSet: Boolean
        get() = this::btnGetVerifyTimeCount.isInitialized

    /**
     * This is the first server step after Next. It checks the typed code against the stored
     * mobile, using the same type value used when the code was sent. Only a success status leads
     * to submitAuthentication, which is called with an empty ID number.
     */
    private fun submitVerifyCode() {
        //请求封装
        val params: MutableMap<String, String> = HashMap()
        params["mobile"] = UserBaseInfo.getInstance().loginMobile //手机号
        params["type"] = "2020"
        params["verifyCode"] = et_code_num.text.toString()
        CustomOkHttpUtils
            .postFormBuilder(WankaApiUrls.validateSmsUrl, TAG)
            .params(params)
            .build()
            .execute(object : GenericsCallback<CommonBean>() {
                lateinit var dialogBuilder: CommonDialog.Builder

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dialogBuilder.dismiss()
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    val rootView =
                        LayoutInflater.from(this@AccountLogoutAuthActivityK).inflate(
                            R.layout.dialog_loading,
                            null
                        )
                    dialogBuilder = CommonDialog.Builder(this@AccountLogoutAuthActivityK, 3)
                    dialogBuilder.setContentView3(rootView).create()
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.show()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                }

                override fun onResponse(response: CommonBean, id: Int) {
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        submitAuthentication("")
                    } else {
                        // Any non-success status shows the same fixed verify-code toast instead of
                        // the server's message.
                        ToastUtils.showToast(getString(R.string.toast_register_verify_code))
                    }
                }
            })
    }
}
