/*
 * Lets the user set a new password after an earlier step has supplied the phone number and
 * verification code as intent extras. One shared TextWatcher copies the trimmed text of both
 * password fields into pwd and pwdAgain, shows each field's eye checkbox while its field has text,
 * and updates the complete button's selected state. Tapping complete checks the cached values in
 * order, then requestResetPwd posts them Base64-encoded, with the phone and code, to the
 * forget-password endpoint. On success the callback either opens login or closes the modify
 * screen, clears the login flag, and finishes the earlier reset screens and this one.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.blankj.utilcode.util.KeyboardUtils
import com.callazo.wanka.R
import com.callazo.wanka.base.ActivityStack
import com.callazo.wanka.base.BaseDialog
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.base.Constants
import com.callazo.wanka.databinding.ActivityResetpwd1Binding
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.Base64Utils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil

import okhttp3.Call
import okhttp3.Request

class SetPwdActivity : BaseViewActivity<ActivityResetpwd1Binding>(), View.OnClickListener {
    /**
     * Read once from the intent in initParams and sent unchanged; getStringExtra gives null when
     * an extra is absent.
     */
    private var phone: String? = null
    private var verifyCode: String? = null
    /**
     * Trimmed snapshots that the watcher refreshes on every edit in either field; onClick and
     * requestResetPwd read these rather than the EditTexts.
     */
    private var pwd: String? = null
    private var pwdAgain: String? = null

    override fun getLayoutId(): Int
        = R.layout.activity_resetpwd1

    /**
     * All four views share this activity as listener, so onClick dispatches by view id.
     */
    override fun setListener() {
        binding.llTitle.ivTopLeft.setOnClickListener(this)
        binding.btnComplete.setOnClickListener(this)
        binding.checkboxEye.setOnClickListener(this)
        binding.checkboxEyeNew.setOnClickListener(this)
    }

    override fun initParams() {
        phone = intent.getStringExtra("userPhone")
        verifyCode = intent.getStringExtra("verifyCode")
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0)
        // Starting value only; the first text change in either field recomputes it.
        binding.btnComplete.isSelected = true
        // The same watcher is attached to both fields and re-reads both on any change, so the two
        // cached values and both eye icons stay in step whichever field is edited.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pwd = binding.etPwd.text.toString().trim()
                pwdAgain = binding.etPwdNew.text.toString().trim()
                //控制小眼睛显示隐藏
                if (!TextUtils.isEmpty(pwd)) {
                    binding.checkboxEye.setVisibility(View.VISIBLE)
                } else {
                    binding.checkboxEye.setVisibility(View.GONE)
                }
                if (!TextUtils.isEmpty(pwdAgain)) {
                    binding.checkboxEyeNew.setVisibility(View.VISIBLE)
                } else {
                    binding.checkboxEyeNew.setVisibility(View.GONE)
                }
                // Needs both trimmed values to be at least six characters, e.g. "abc123" and
                // "abc12" give lengths 6 and 5, so the button is left unselected.
                binding.btnComplete.isSelected = (!TextUtils.isEmpty(pwd) && pwd!!.length >= 6 && !TextUtils
                    .isEmpty(pwdAgain) && pwdAgain!!.length >= 6)
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding.etPwd.addTextChangedListener(textWatcher)
        binding.etPwdNew.addTextChangedListener(textWatcher)
        binding.etPwd.setText("")
        // post defers the keyboard request to a later pass of the UI thread instead of running it
        // during initParams.
        binding.etPwd.post { KeyboardUtils.showSoftInput(binding.etPwd) }
    }

    /**
     * Back uses the same path as the top-left arrow, hiding the keyboard before finishing.
     */
    override fun onBackPressed() {
        hideKeyboardAndFinish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A CheckBox has already toggled when its click listener runs, so checked means show
            // plain text and unchecked means mask it.
            R.id.checkbox_eye -> { //显示登录密码
                if (!binding.checkboxEye.isChecked()) { //视为不可见密码
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else { //视为可见密码
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                binding.etPwd.setSelection(binding.etPwd.getText().toString().length)
            }
            R.id.checkbox_eye_new -> { //显示登录密码
                if (!binding.checkboxEyeNew.isChecked()) { //视为不可见密码
                    binding.etPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else { //视为可见密码
                    binding.etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                binding.etPwdNew.setSelection(binding.etPwdNew.getText().toString().length)
            }
            R.id.btn_complete -> {
                // Each failed check writes its message to tvError, marks it selected and returns
                // before any request is sent.
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdAgain)) {
                    binding.tvError.setText(R.string.toast_register_password_empty)
                    binding.tvError.setSelected(true)
                    return
                } else if (pwd != pwdAgain) {
                    binding.tvError.setText(R.string.toast_register_password_inequable)
                    binding.tvError.setSelected(true)
                    return
                } else {
                    if (!StringUtil.isValidPassword(pwd) && !StringUtil.isValidPassword(pwdAgain)) {
                        binding.tvError.setText(R.string.pwd_info)
                        binding.tvError.setSelected(true)
                        return
                    }
                }
                //请求接口
                requestResetPwd()
            }
            R.id.iv_top_left -> hideKeyboardAndFinish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clearing the fields fires the watcher, which also empties the cached passwords and hides
        // both eye icons.
        binding.etPwd.setText("")
        binding.etPwdNew.setText("")
    }

    /**
     * 发送设置密码请求
     */
    private fun requestResetPwd() {
        val base64_pwd = Base64Utils.encodeString(pwd)
        val base64_pwdNew = Base64Utils.encodeString(pwdAgain)
        // Keys are the form field names; a null phone or code is put into the map as null.
        val params = HashMap<String, String?>()
        params["mobile"] = phone
        params["pwd"] = base64_pwd
        params["pwdAgain"] = base64_pwdNew
        params["verifyCode"] = verifyCode
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.forgetPasswordUrl, TAG)
            .params(params).build().execute(object : GenericsCallback<CommonBean>() {
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    // The dialog is built here and stored in the callback's own field, which
                    // onAfter reads to dismiss it.
                    val view = LayoutInflater.from(this@SetPwdActivity).inflate(R.layout.dialog_loading, null)
                    loadingDialog = BaseDialog.Builder(this@SetPwdActivity, 3)
                        .setContentView(view)
                    loadingDialog!!.create()
                    loadingDialog!!.setCancelable(false)
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }

                // A network failure only shows a toast; the fields and tvError keep their state so
                // the user can tap again.
                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(this@SetPwdActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(result: CommonBean, id: Int) {
                    // When logged out, the login screen is opened; otherwise ModifyPwdActivity is
                    // closed by name.
                    if (CommonUtils.isSuccessStatus(result.status, false, null)) {
                        if (!Constants.Common.isLogin) { //跳转到登录界面
                            ActivityRouterUtils.startLoginActivity(this@SetPwdActivity)
                        } else {
                            ActivityStack.getInstance().finishByName("ModifyPwdActivity")
                        }
                        // Set in both branches, so later code treats the user as logged out after
                        // the password change.
                        Constants.Common.isLogin = false
                        //关闭验证码界面
                        ActivityStack.getInstance().finishByName("ResetPwdCodeActivity")
                        //关闭验证手机号界面
                        ActivityStack.getInstance().finishByName("ResetPwdActivity")
                        // Called after the named screens are finished, so the reset flow is closed
                        // as a whole.
                        finish()
                    } else {
                        // The server's own message is shown in the same label the local checks
                        // use.
                        binding.tvError.setText(result.message)
                        binding.tvError.setSelected(true)
                    }
                }

                // Belongs to this anonymous callback, so each request holds its own dialog
                // reference.
                private var loadingDialog: BaseDialog.Builder? = null
            })
    }

    private fun hideKeyboardAndFinish() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state, so it is only called while etPwd is the
        // active input target.
        if (imm.isActive(binding.etPwd)) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        finish()
    }

    override fun getViewBinding(): ActivityResetpwd1Binding {
        return ActivityResetpwd1Binding.inflate(layoutInflater)
    }
}
