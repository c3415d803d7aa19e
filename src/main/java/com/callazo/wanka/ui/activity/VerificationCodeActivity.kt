/*
 * Screen that confirms an SMS code sent to a new phone number and, once the server accepts it,
 * asks the server to replace the account's login number with that number. The number arrives as
 * the "mobile" intent extra in initParams, which also fills tvError with a hint built from the
 * masked number. onStart requests the first code through loginPresenter, and tvGetcode requests
 * further codes. When the code view reports six digits, verifyCode posts them. Only a success
 * status leads to changePhoneNumber, and its successful reply opens ModifyResultActivity with the
 * returned status and result.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.callazo.wanka.R
import com.callazo.wanka.base.CommonDialog
import com.callazo.wanka.databinding.ActivityVerificationCodeBinding
import com.callazo.wanka.model.ModifyPhoneBean
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.StringUtil
import com.callazo.wanka.utils.ToastUtils
import okhttp3.Call
import okhttp3.Request

class VerificationCodeActivity : BaseLoginActivity() {

    /**
     * Assigned in initLayout, and getStatusView, initParams and every listener read it, so it must
     * be assigned there before any other override touches a view.
     */
    private lateinit var binding: ActivityVerificationCodeBinding

    /**
     * Holds the number that both requests send and that the hint masks; it stays empty when the
     * launching intent has no "mobile" extra.
     */
    private var phoneNumber: String = ""

    private var codeRequested = false

    /**
     * Computed once, on first read, so it must not be read before initParams sets phoneNumber.
     * Otherwise the masked number would be fixed from the empty default.
     */
    private val hintText: String by lazy {
        val format = resources.getString(R.string.modify_code_info)
        String.format(format, StringUtil.maskPhoneNumber(phoneNumber))
    }

    override fun getStatusView(): TextView {
        return binding.tvError
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_code
    }

    override fun initLayout(): Boolean {
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        return true
    }

    override fun initParams() {
        CommonUtils.setupTopBar(
            this, true, null, "",
            null, true, false, true,
            0, "", "", null,
            false, 0
        )
        // orEmpty turns a missing extra into an empty string, so the non-null field and the later
        // requests never see null.
        phoneNumber = intent.getStringExtra("mobile").orEmpty()

        // This is the first read of hintText, so the lazy value captures the number set just
        // above.
        binding.tvError.text = hintText

        setupViews()
    }

    /**
     * onStart runs each time the screen becomes visible, but a code is requested automatically
     * only on the first start; later codes come from the manual resend.
     */
    override fun onStart() {
        super.onStart()
        if (!codeRequested) {
            codeRequested = true
            loginPresenter.sendVerifyCode(phoneNumber, 6, "", binding.tvGetcode)
        }
    }

    private fun setupViews() {
        with(binding.verificationCodeInput) {
            this.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {

                override fun inputComplete() {
                    // When the input is empty, tvError's selected state is reset and the hint is
                    // put back, which replaces any error text shown earlier.
                    if (!TextUtils.isEmpty(binding.verificationCodeInput.inputContent)) {
                        // Submit only once all six digits are entered
                        if (binding.verificationCodeInput.inputContent.length == 6) {
                            verifyCode(binding.verificationCodeInput.inputContent)
                        }
                    } else {
                        binding.tvError.isSelected = false
                        binding.tvError.text = hintText
                    }
                }
            })
        }

        binding.tvGetcode.setOnClickListener {
            loginPresenter.sendVerifyCode(phoneNumber, 6, "", binding.tvGetcode)
        }

        // Posted to the view's queue so the soft keyboard is requested once the code view is
        // attached, not while initParams is still running.
        binding.verificationCodeInput.post { KeyboardUtils.showSoftInput(binding.verificationCodeInput.editText) }
    }

    /**
     * Sends the number, a fixed type value and the entered code as form fields; LinkedHashMap
     * keeps them in insertion order.
     */
    private fun verifyCode(code: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["mobile"] = phoneNumber
        params["type"] = "2021"
        params["verifyCode"] = code
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsUrl, TAG).params(params).build()
            .execute(object : GenericsCallback<CommonBean>() {
                // Kept on the callback so onAfter dismisses the same non-cancelable loading dialog
                // that onBefore showed. The null check covers an onAfter that runs without
                // onBefore.
                private var dialogBuilder: CommonDialog.Builder? = null
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    val contentV = LayoutInflater.from(this@VerificationCodeActivity)
                        .inflate(R.layout.dialog_loading, null)
                    dialogBuilder = CommonDialog.Builder(this@VerificationCodeActivity, 3)
                    dialogBuilder!!.setContentView3(contentV).create()
                    dialogBuilder!!.setCancelable(false)
                    dialogBuilder!!.show()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    if (dialogBuilder != null) {
                        dialogBuilder!!.dismiss()
                    }
                }

                // A network failure shows a fixed message through showPasswordError, while a
                // rejected code in onResponse goes through setStatusView with modify_error_msg.
                override fun onError(call: Call, e: Exception, id: Int) {
                    showPasswordError("网络异常，请检查网络后重试")
                }

                override fun onResponse(response: CommonBean, id: Int) {
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        changePhoneNumber()
                    } else {
                        setStatusView(true, resources.getString(R.string.modify_error_msg))
                    }
                }
            })
    }

    /**
     * Reached only after the code check succeeds. The old number comes from the stored
     * UserBaseInfo instance and the new one from the intent extra.
     */
    private fun changePhoneNumber() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["oldMobile"] = UserBaseInfo.getInstance().loginMobile
        params["newMobile"] = phoneNumber

        // Unlike verifyCode, this request shows no loading dialog around it.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.changeMobileUrl, TAG).params(params).contentType(1).build()
            .execute(object : GenericsCallback<ModifyPhoneBean>() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    showPasswordError("网络异常，请检查网络后重试")
                }

                override fun onResponse(response: ModifyPhoneBean, id: Int) {
                    if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                        val intent = Intent(this@VerificationCodeActivity, ModifyResultActivity::class.java)
                        val status = response.data.status
                        val result = response.data.result
                        intent.putExtra("status", status)
                        intent.putExtra("result", result)
                        // This activity is not finished after it starts the result screen.
                        startActivity(intent)
                    } else {
                        // A failure here shows the server's own message as a toast instead of in
                        // tvError.
                        ToastUtils.showToast(response.message)
                    }
                }
            })
    }

}
