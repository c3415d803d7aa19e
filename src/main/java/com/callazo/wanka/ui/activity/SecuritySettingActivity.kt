/*
 * Shows the security settings screen and routes taps on its rows to password, gesture, phone,
 * device, account-logout and depository screens. When it starts and each time it resumes, it sends
 * form POST requests that decide which rows are visible and how the login-password row behaves.
 * The depository status reply shows or hides the depository block, and the user lookup by mobile
 * sets hasLoginPwd and the row label. Each request shows a shared loading dialog in onBefore and
 * releases it in onAfter, and loadingCount lets overlapping requests share one dialog. While that
 * dialog is up, onClick ignores taps, so no row action starts during a load.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.databinding.ActivitySecuritySettingBinding
import com.callazo.wanka.h5.hotfix.utils.MD5Util
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.model.bean.DepositoryInfo
import com.callazo.wanka.model.bean.DepositoryStatus
import com.callazo.wanka.model.bean.UserRegisterStatus
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.NetUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import com.callazo.wanka.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import okhttp3.Call
import okhttp3.Request

/**
 * Implements View.OnClickListener itself, so setListener registers this one activity for every row
 * and onClick dispatches on the view id.
 */
class SecuritySettingActivity : BaseViewActivity<ActivitySecuritySettingBinding>(), View.OnClickListener {
    
    /**
     * Starts true, so a tap on the login-password row before the lookup answers opens the modify
     * screen; only a havePwd reply of "N" switches it to the reset screen.
     */
    private var hasLoginPwd = true
    /**
     * Set true by showLoading and back to false only by the dialog's dismiss listener, so it
     * follows the dialog itself rather than loadingCount.
     */
    private var dialogShowing = false

    /**
     * Built lazily because inflating needs the activity context; the builder is kept as a field
     * because dismissLoading closes the dialog through it.
     */
    private val loadingBuilder by lazy {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        CommonDialog.Builder(this, 3).apply {
            setContentView3(contentView)
            setCancelable(false)
        }
    }

    /**
     * Created once from the builder; the dismiss listener clears dialogShowing however the dialog
     * goes away.
     */
    private val loadingDialog by lazy {
        loadingBuilder.create().apply {
            setOnDismissListener { dialogShowing = false }
        }
    }

    /**
     * Number of requests that have passed onBefore but not yet onAfter; the dialog is meant to
     * stay up while this is above zero.
     */
    private var loadingCount = 0

    /**
     * Never lets the count drop below zero, so an extra onAfter does no harm. Example: two
     * requests start, giving a count of 2; the first onAfter leaves 1 and the dialog stays, and
     * the second brings it to 0 and dismisses it.
     */
    private fun dismissLoading() {
        if (loadingCount > 0) loadingCount--
        if (loadingCount == 0) loadingBuilder.dismiss()
    }
    
    override fun getViewBinding(): ActivitySecuritySettingBinding {
        return ActivitySecuritySettingBinding.inflate(layoutInflater)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_security_setting
    }
    
    /**
     * Sets up the top bar, queries depository status and shows the phone-modify row only for
     * authenticated users. onResume also queries depository status, so two such requests may
     * overlap, and the loading counter absorbs that.
     */
    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null,
            "", null, true, false, true,
            R.drawable.houtou_icon, getString(R.string.security_setting),
            "", null, false, 0)
        queryCunguanStatus()
        if (UserController.isAuth()) {
            // Shows the login mobile through a masking helper rather than in full.
            binding.tvModifyNum.text = StringUtil.maskPhoneNumberSafe(UserBaseInfo.getInstance().loginMobile)
            binding.llModifyPhone.visibility = View.VISIBLE
            binding.divideLogout.visibility = View.VISIBLE
        } else {
            binding.divideLogout.visibility = View.GONE
        }
    }
    
    /**
     * The depository block's visibility comes only from this reply. It is shown when the call
     * succeeds and openStatus equals "2", and hidden for any other value or a failed status. On a
     * network error it is left as it was and a toast is shown.
     */
    private fun queryCunguanStatus() {
        val params = mutableMapOf<String, String>()
        params["isNew"] = "true"

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.depositoryStatusUrl, TAG)
            .params(params)
            .build()
            .execute(object : GenericsCallback<DepositoryStatus>() {
                override fun onResponse(response: DepositoryStatus, id: Int) {
                    // When handleErrorCode returns false, processing stops here and the block's
                    // visibility stays unchanged.
                    if (!CommonUtils.handleErrorCode(response.status, response.message, this@SecuritySettingActivity)) {
                        return
                    }
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        if ("2" == response.data.openStatus) {
                            binding.llCunguanLayout.visibility = View.VISIBLE
                        } else {
                            binding.llCunguanLayout.visibility = View.GONE
                        }
                    } else {
                        binding.llCunguanLayout.visibility = View.GONE
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(this@SecuritySettingActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissLoading()
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showLoading()
                }
            })
    }
    
    /**
     * Every row uses the same listener, so a new row needs both a line here and a branch in
     * onClick.
     */
    override fun setListener() {
        binding.llLoginPwdModify.setOnClickListener(this)
        binding.llGesturesPwdModify.setOnClickListener(this)
        binding.llAccountLogout.setOnClickListener(this)
        binding.llCunguanPayPwdModify.setOnClickListener(this)
        binding.llCunguanPayPwdFind.setOnClickListener(this)
        binding.llCunguanOtherSetting.setOnClickListener(this)
        binding.llModifyPhone.setOnClickListener(this)
        binding.llDeviceManage.setOnClickListener(this)
        binding.llMdfGesturePasswordSwitch.setOnClickListener(this)
    }
    
    /**
     * Each exit from this method reports the click to the Sensors SDK, including the two early
     * returns, so a new exit path needs the same call to keep tracking complete.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Taps during a load are dropped, so a second screen or request cannot start while one is
        // pending.
        if (dialogShowing) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Connectivity is checked before any branch, so no screen or request starts offline; the
        // toast says the network failed and asks the user to retry.
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请检查网络后重试")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v.id) {
            R.id.ll_login_pwd_modify//登录密码修改
            -> {
            // Each tracked row sends the event "personSafeSet" with its own position code and
            // name; the logout, phone, device and gesture-switch rows send none.
            SensorUtils.trackWithProperties(this, "personSafeSet", arrayOf("s_modelPosition", "S4001"), arrayOf("s_modelName", "登录密码修改"))
            if (hasLoginPwd) {//修改
                startActivity(ModifyPwdActivity::class.java)
            } else {//设置初始密码
                startActivity(ResetPwdActivity::class.java)
            }
        }

            R.id.ll_gestures_pwd_modify//手势密码修改
            -> {
            SensorUtils.trackWithProperties(this, "personSafeSet", arrayOf("s_modelPosition", "S4003"), arrayOf("s_modelName", "手势密码修改"))
            // Opens gesture verification with the reset flag; the gesture switch uses the same
            // activity with a close flag instead.
            val intent = Intent(this, GestureVerifyActivity::class.java)
            intent.putExtra("isResetGester", true)
            startActivity(intent)
        }

            R.id.ll_account_logout -> {
                WebViewRouter.startWebViewActivity(this, WankaWxUrls.logoutApplyUrl)
            }

            R.id.ll_cunguan_pay_pwd_modify//存管密码修改
            -> {
            SensorUtils.trackWithProperties(this, "personSafeSet", arrayOf("s_modelPosition", "S4005"), arrayOf("s_modelName", "存管账户交易密码修改"))
            openPayPwdModify()
        }
            R.id.ll_cunguan_pay_pwd_find//存管交易密码找回
            -> {
            SensorUtils.trackWithProperties(this, "personSafeSet", arrayOf("s_modelPosition", "S4006"), arrayOf("s_modelName", "存管账户交易密码找回"))
            openPayPwdFind()
        }
            R.id.ll_cunguan_other_setting//其他设置
            -> {
            SensorUtils.trackWithProperties(this, "personSafeSet", arrayOf("s_modelPosition", "S4007"), arrayOf("s_modelName", "存管账户其他设置"))
            startActivity(DepositoryAccountSettingActivity::class.java)
        }
            R.id.ll_modify_phone//业务手机号码修改
            -> {
            startActivity(ModifyPhoneNumActivity::class.java)
        }
            R.id.ll_device_manage//授权设备管理
            -> {
            startActivity(DeviceManageActivity::class.java)
        }
            // Picks the target from the current gesture state. If a gesture is set, the switch
            // opens verification to turn it off; otherwise it opens the gesture editor with
            // fromType 2.
            R.id.ll_mdf_gesture_password_switch//手势登录
            -> {
            if (GestureUtils.isLoginAndGestureSet(this)) {
                val intent = Intent(this, GestureVerifyActivity::class.java)
                intent.putExtra("isCloseGester", true)
                startActivity(intent)
            } else {
                val intent = Intent(this, GestureEditActivity::class.java)
                intent.putExtra("fromType", 2)
                startActivity(intent)
            }
        }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 打开存管密码设置界面
     */
    private fun openPayPwdModify() {
        // The backUrl sent to the server points at the web "transition" page with type=closeWindow
        // and the current token appended, which gives the depository page a place to return to.
        val params = HashMap<String, String>()
        val backUrlParam = "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        val backUrl = WankaWxUrls.homeUrl + "transition" + backUrlParam
        params["backUrl"] = backUrl

        // A successful reply carries a URL that is opened in the web view; a failed status shows
        // the server's message as a toast.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.modifyDepositPwdUrl, TAG)
            .params(params)
            .build()
            .execute(object : GenericsCallback<DepositoryInfo>() {
                override fun onResponse(response: DepositoryInfo, id: Int) {
                    if (!CommonUtils.handleErrorCode(response.status, response.message, this@SecuritySettingActivity)) {
                        return
                    }
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        WebViewRouter.startWebViewActivity(this@SecuritySettingActivity, response.data.url)
                    } else {
                        Toast.makeText(this@SecuritySettingActivity, response.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(this@SecuritySettingActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissLoading()
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showLoading()
                }
            })
    }

    /**
     * 打开存管密码找回界面
     */
    private fun openPayPwdFind() {
        // Builds the same backUrl as openPayPwdModify and differs only in the endpoint, so a
        // change to the return page must be made in both.
        val params = HashMap<String, String>()
        val backUrlParam = "?type=closeWindow&token=" + UserOtherInfo.getInstance().token
        val backUrl = WankaWxUrls.homeUrl + "transition" + backUrlParam
        params["backUrl"] = backUrl

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.resetDepositPwdUrl, TAG)
            .params(params)
            .build()
            .execute(object : GenericsCallback<DepositoryInfo>() {
                override fun onResponse(response: DepositoryInfo, id: Int) {
                    if (!CommonUtils.handleErrorCode(response.status, response.message, this@SecuritySettingActivity)) {
                        return
                    }
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        WebViewRouter.startWebViewActivity(this@SecuritySettingActivity, response.data.url)
                    } else {
                        Toast.makeText(this@SecuritySettingActivity, response.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(this@SecuritySettingActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissLoading()
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showLoading()
                }
            })
    }

    /**
     * Asks the server whether the given mobile has a login password, then updates hasLoginPwd and
     * the row label to match; a failed status leaves both unchanged.
     */
    private fun checkLoginPwdStatus(mobile:String) {
        val current = System.currentTimeMillis()
        val hashMap : MutableMap<String,String> = HashMap()
        hashMap["mobile"] = mobile
        // The sign is the MD5 of "android", the mobile, the millisecond timestamp and a fixed
        // suffix, joined in that order. The same timestamp goes in header "t", so both must come
        // from the one value read above.
        hashMap["sign"] = MD5Util.encode("android" + mobile + current + "SIGN_SALT_PLACEHOLDER")
        val bli = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.selectUserByMobileUrl, TAG)
        bli.addHeader("t", current.toString())
        bli.params(hashMap).build().execute(object : GenericsCallback<UserRegisterStatus>() {
            override fun onResponse(response: UserRegisterStatus, id: Int) {
                if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                    // Only "N" counts as having no password; any other value, null included, is
                    // treated as having one and labels the row for modifying.
                    if ("N" == response.data.havePwd) {//没有设置登录密码
                        hasLoginPwd = false
                        binding.tvPwdSet.text = "设置登录密码"
                    } else {
                        hasLoginPwd = true
                        binding.tvPwdSet.text = "登录密码修改"
                    }
                }
            }
            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                showLoading()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils.showToast("网络异常，请检查网络后重试")
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                dismissLoading()
            }
        })
    }

    /**
     * Raises the count before showing, so the count and the dialog stay matched; show is called
     * again for each request even if the dialog is already up.
     */
    private fun showLoading() {
        loadingCount++
        loadingDialog.show()
        dialogShowing = true
    }

    /**
     * Refreshes depository status, the gesture switch and the login-password state each time the
     * screen comes back, so changes made in screens opened from here show on return.
     */
    override fun onResume() {
        super.onResume()
        queryCunguanStatus()
        refreshGestureStatus()
        val loginMobile: String = UserBaseInfo.getInstance().loginMobile
        checkLoginPwdStatus(loginMobile)
    }

    /**
     * Ties the switch icon's selected state and the gesture-modify row's visibility to whether a
     * gesture is set for the logged-in user.
     */
    private fun refreshGestureStatus() {
        if (GestureUtils.isLoginAndGestureSet(this)) {
            binding.ivMdfGesturePasswordStatus.isSelected = true
            binding.llMdfGesturePassword.visibility = View.VISIBLE
        } else {
            binding.ivMdfGesturePasswordStatus.isSelected = false
            binding.llMdfGesturePassword.visibility = View.GONE
        }
    }
}
