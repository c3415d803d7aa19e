package com.callazo.wanka.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.event.OtherLoginEvent
import com.callazo.wanka.model.bean.Login
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.presenter.login.LoginContract
import com.callazo.wanka.presenter.login.LoginPresenterImpl
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 闪验一键登录：在登录页之外（首页弹窗、登录入口）拉起运营商授权页。
 *
 * The auth page is a bottom dialog (isDialog true, the home page offer) or a full page. Its
 * token goes to LoginPresenterImpl.oneKeyLogin with this object as the view, the way
 * BaseLoginActivity hands on its own token. "Other login" on the page (OtherLoginEvent, heard
 * while registered) and a page that cannot open lead to the ordinary login pages.
 */
object OneKeyLoginUtils : LoginContract.View {

    private const val CODE_SUCCESS = 1000
    private const val CODE_USER_BACK = 1011

    private var activityRef: WeakReference<Activity>? = null
    private var registered = false
    private var loadingDialog: CommonDialog.Builder? = null

    /** The phone number the one-key login resolved, once known. */
    private var phone: String = ""

    /** The "flag" the login page was asked for with (e.g. "tokenEffect"), handed on to it. */
    private var loginFlag: String = ""

    /**
     * The home page's offer to a logged-out user: when one-key login is on and the carrier knows
     * this phone's number, the auth page opens; otherwise nothing is shown.
     */
    fun loginWithOneKey(activity: Activity, isDialog: Boolean) {
        if (UserController.isLogin() || !GrayscaleUtils.isGrayscaleEnabled()) {
            return
        }
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            LogUtil.logDebugWithTag("OneKeyDialog", "getPhoneInfo: $code $result")
            if (code == CODE_SUCCESS && !activity.isFinishing && !UserController.isLogin()) {
                openAuthPage(activity, isDialog, "")
            }
        }
    }

    /**
     * The login entry while one-key login is on (ActivityRouterUtils.startLogin): opens the auth
     * page; when it cannot open, the login page takes over with the same "flag".
     */
    fun startOneKeyLogin(activity: Activity, isDialog: Boolean, loginFlag: String?) {
        openAuthPage(activity, isDialog, loginFlag ?: "")
    }

    /** Stops listening for the auth page's "other login" choice; the home page calls it as it closes. */
    fun unregisterEventBus() {
        if (registered) {
            EventBus.getDefault().unregister(this)
            registered = false
        }
        activityRef = null
    }

    private fun openAuthPage(activity: Activity, isDialog: Boolean, loginFlag: String) {
        activityRef = WeakReference(activity)
        this.loginFlag = loginFlag
        phone = ""
        if (!registered) {
            EventBus.getDefault().register(this)
            registered = true
        }
        val config = if (isDialog) {
            ShanYanUIConfigUtils.createOneKeyLoginConfig(activity.applicationContext)
        } else {
            ShanYanUIConfigUtils.createPasswordLoginConfig(activity.applicationContext)
        }
        OneKeyLoginManager.getInstance().setAuthThemeConfig(config, null)
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
            LogUtil.logDebugWithTag("OneKeyDialog", "openLoginAuth: $code $result")
            if (code != CODE_SUCCESS) {
                toLoginPage(activity)
            }
        }, { code, result ->
            onTokenResult(code, result)
        })
    }

    private fun onTokenResult(code: Int, result: String) {
        when (code) {
            CODE_SUCCESS -> {
                try {
                    LoginPresenterImpl(this).oneKeyLogin(JSONObject(result), false)
                } catch (e: JSONException) {
                    LogUtil.logErrorWithTag("OneKeyDialog", "token result: $e")
                }
            }
            CODE_USER_BACK -> SensorUtils.trackEvent(getActivity(), "wk_sc_login_click_return")
            else -> {
                try {
                    ToastUtils.showToast(JSONObject(result).optString("message"))
                } catch (e: JSONException) {
                    LogUtil.logErrorWithTag("OneKeyDialog", "token result: $e")
                }
            }
        }
    }

    private fun toLoginPage(activity: Activity) {
        val bundle = Bundle()
        if (loginFlag.isNotEmpty()) {
            bundle.putString("flag", loginFlag)
        }
        ActivityRouterUtils.startLogin(activity, bundle, true)
    }

    /** 用户在授权页选择其他登录方式：1 账号密码登录，2 验证码登录 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherLogin(event: OtherLoginEvent) {
        val activity = activityRef?.get() ?: return
        SensorUtils.trackEvent(activity, "wk_sc_login_click_otherlogin")
        OneKeyLoginManager.getInstance().finishAuthActivity()
        if (event.errorCode == 1) {
            ActivityRouterUtils.startPasswordLogin(activity)
        } else if (event.errorCode == 2) {
            ActivityRouterUtils.startLoginWithFlag(activity, true)
        }
    }

    // ---- LoginContract.View for the presenter's one-key steps ----

    override fun getActivity(): Activity =
        activityRef?.get() ?: throw IllegalStateException("no page for the one-key login")

    override fun getTag(): String = "OneKeyLoginUtils"

    override val inputPassword: String
        get() = phone

    /** The presenter reports the number the token stands for here. */
    override fun showPhoneError(message: String) {
        phone = message
    }

    override fun showLoading() {
        val activity = activityRef?.get() ?: return
        if (loadingDialog == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
            loadingDialog = CommonDialog.Builder(activity, 3).setContentView3(view)
            loadingDialog?.create()
            loadingDialog?.setCancelable(false)
        }
        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showNotice(message: String) {
        ToastUtils.showToast(message)
    }

    override fun showPasswordError(message: String) {
        ToastUtils.showToast(message)
    }

    override fun showAlert(name: String, description: String) {
        ToastUtils.showToast(description)
    }

    override fun showCaptchaDialog(mainTitle: String, Captcha: String?, phone: String) {
    }

    override fun startCountdown(thirdParty: String, totalTime: Int, namePs: String, namePs1: TextView) {
    }

    override fun onLoginSuccess(login: Login) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    override fun navigateToHome() {
        dismissLoading()
    }
}
