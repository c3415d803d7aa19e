/*
 * Defines the roles of the login screen. The view handles UI reactions such as notices, field
 * errors, the captcha dialog, the countdown and the loading state. It also supplies the typed
 * password and hooks for login success and navigation. The presenter covers password login,
 * verification-code login and one-key login, as well as sending codes and checking registration.
 */
package com.callazo.wanka.presenter.login

import android.widget.TextView

import com.callazo.wanka.model.bean.Login
import com.callazo.wanka.presenter.IBaseView

interface LoginContract {
    interface View : IBaseView {
        fun showNotice(message:String)
        fun showPhoneError(message:String)
        fun showCaptchaDialog(mainTitle: String, Captcha: String?, phone: String)
        fun showPasswordError(message:String)
        fun showAlert(name:String,description:String)
        fun startCountdown(thirdParty: String, totalTime: Int,namePs:String,namePs1:TextView)
        fun showLoading()
        fun dismissLoading()
        /**
         * The view supplies the password as a read-only String property rather than through a
         * method.
         */
        val inputPassword:String
        fun onLoginSuccess(login: Login)
        fun navigateToHome()
    }

    interface Presenter  {
        fun submitPasswordLogin(phone: String, pwd: String)
        fun checkVerifyCode(phone: String, verifyCode: String, type: String)
        fun cancelTimer()
        fun login(loginType: Int, checkPrivacyPolicy: String?, pwd: String?, verifyCode: String?, inpVitcode: String?)
        fun submitLogin(loginType: Int, check: String?, password: String?, verifyCode: String?, inpVitcode: String?, dataMap: org.json.JSONObject?)
        fun oneKeyLogin(data: org.json.JSONObject, isShouldShow: Boolean)
        fun requestPreCreditInfo(phone: String?)
        /**
         * sendVerifyCode takes a TextView, as startCountdown in the view does, so a specific
         * widget can be passed through.
         */
        fun sendVerifyCode(phone: String?, type: Int, mTag: String?, tvSendMsg: TextView)
        fun checkRegisterStatus(phone: String?)
    }
}
