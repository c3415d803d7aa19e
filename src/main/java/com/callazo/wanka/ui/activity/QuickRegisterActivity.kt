/*
 * Registers a phone number with an SMS verification code, then hands off to gesture-password
 * setup. onCreate reads the phone number from the intent and requests a code at once. A
 * TextWatcher keeps verifyCode in step with the input. The complete button submits through
 * registerRequest, and onVerifyCodeResult either launches GestureEditActivity or shows an error.
 * The agreement checkbox only stays ticked once the privacy page returns RESULT_OK through
 * onActivityResult. Page and agreement dwell times are tracked from the timestamps stored in
 * onCreate and the checkbox click.
 */
package com.callazo.wanka.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.callazo.wanka.R
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.model.bean.RegisterParamsBean
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GrayscaleUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.ToastUtils

/**
 * Each accessor calls findViewById on every read instead of caching the view, and `!!` throws if
 * the layout lacks the id.
 */
private val QuickRegisterActivity.tv_error get() = findViewById<TextView>(R.id.tv_error)!!
private val QuickRegisterActivity.iv_top_left get() = findViewById<View>(R.id.iv_top_left)!!
private val QuickRegisterActivity.tv_getcode get() = findViewById<TextView>(R.id.tv_getcode)!!
private val QuickRegisterActivity.btn_complete get() = findViewById<View>(R.id.btn_complete)!!
private val QuickRegisterActivity.cb_agreement get() = findViewById<android.widget.CheckBox>(R.id.cb_agreement)!!
private val QuickRegisterActivity.et_code_num get() = findViewById<android.widget.EditText>(R.id.et_code_num)!!
private val QuickRegisterActivity.iphone_numb_focus_line get() = findViewById<View>(R.id.iphone_numb_focus_line)!!
private val QuickRegisterActivity.tv_agreement get() = findViewById<TextView>(R.id.tv_agreement)!!

/**
 * Implements View.OnClickListener itself, so the code button, the complete button and the checkbox
 * all share the single onClick dispatcher below.
 */
class QuickRegisterActivity : BaseLoginActivity(), View.OnClickListener {

    /**
     * Set in onCreate and subtracted in onStop to report how long the page was viewed.
     */
    private var pageEnterTime: Long = 0
    /**
     * Set when the privacy page is opened from the checkbox, and used by onActivityResult to
     * compute the agreement interval.
     */
    private var agreementEnterTime: Long = 0
    /**
     * The trimmed code text, rewritten on every keystroke, and read by the complete handler and by
     * openGestureEdit.
     */
    private var verifyCode: String = ""
    private val agreementRequestCode: Int = 0x001

    override fun getLayoutId(): Int = R.layout.activity_quick_register

    override fun getStatusView(): TextView = tv_error

    /**
     * Wires the listeners and styles the agreement text; the base class is expected to call this
     * after the layout is set.
     */
    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0)
        //返回
        iv_top_left.setOnClickListener {
            SensorUtils.trackEvent(this, "wk_sc_account_click_return")
            this.finish()
        }
        //获取验证码
        tv_getcode.setOnClickListener(this)
        //完成
        btn_complete.setOnClickListener(this)
        //阅读协议
        cb_agreement.setOnClickListener(this)
        //监听验证码输入
        et_code_num.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                verifyCode = et_code_num.text.toString().trim()
                // count is the number of characters just inserted, so a deletion leaves the line
                // unselected even when text remains.
                iphone_numb_focus_line.isSelected = count != 0
                // The button is shown as active only when the box is ticked and exactly 6
                // characters are present, e.g. 5 characters plus a ticked box stays inactive.
                btn_complete.isSelected = cb_agreement.isChecked && et_code_num.text.length == 6
                // Every edit resets the status line to its non-error hint, clearing any earlier
                // error.
                showErrorMessage(false, "注册当天激活可享2万免息")
            }

            override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        //协议监听
        cb_agreement.setOnCheckedChangeListener { _, isChecked ->
            SensorUtils.trackEvent(this, "wk_sc_account_choose_readagreement")
            // Unticking always disables the button, while ticking does not enable it; enabling
            // happens in the watcher or in onActivityResult.
            if (!isChecked) {
                btn_complete.isSelected = false
            }
        }
        styleAgreementText()
    }

    /**
     * Passes the phone number and the entered code on to gesture setup, both as plain extras and
     * inside a serializable RegisterParamsBean.
     */
    private fun openGestureEdit() {
        val intent = Intent(this, GestureEditActivity::class.java)
        intent.putExtra("mobile", mPhoneNum)
        intent.putExtra("fromType", 1)
        val bundle = Bundle()
        val bean = RegisterParamsBean()
        bean.hasContract = "0"
        bean.inviteCode = ""
        bean.phoneNum = mPhoneNum
        bean.verifyCode = verifyCode
        bundle.putSerializable("registerParams", bean)
        // The bean travels inside a nested Bundle under the same key, so the receiver must read
        // the Bundle first and then the bean.
        intent.putExtra("registerParams", bundle)
        startActivity(intent)
    }

    /**
     * 错误layout 反馈
     * @param isError
     * @param errorMsg
     */
    private fun showErrorMessage(isError: Boolean, errorMsg: String) {
        // The selected state tells the status view's styling whether to render the text as an
        // error or as a normal hint.
        tv_error.isSelected = isError
        tv_error.text = errorMsg
    }

    /**
     * 设置协议文本,带有跳转Web 击事件
     */
    private fun styleAgreementText() {
        val content = tv_agreement.text
        // The fixed offsets below assume the layout text has the user agreement at characters 9 to
        // 19 and the privacy policy from 19 to the end. The text must be at least 19 characters
        // long, or setSpan throws.
        val span = SpannableString(content)
        //设置需要设置的合同
        //设置span
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.mine_text_color)), 9, 19, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.mine_text_color)), 19, tv_agreement.text.length, Spannable
                .SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        //协议点击事件
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击之后修改背景色
                SensorUtils.trackEvent(this@QuickRegisterActivity, "wk_sc_account_click_agreement")
                // Clearing the background removes the highlight the TextView draws behind a
                // pressed link.
                widget.setBackgroundColor(resources.getColor(R.color.translucent))
                if (GrayscaleUtils.isGrayscaleEnabled()){
                    WebViewRouter.startWebViewActivity(this@QuickRegisterActivity, GrayscaleUtils.getRegistProtocolUrl(), "万卡注册协议")
                }else{
                    WebViewRouter.startWebViewActivity(this@QuickRegisterActivity, WankaWxUrls.registerArgUrl, "万卡注册协议")
                }
            }

            // Overriding updateDrawState drops the default link underline while keeping the colour
            // from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds?.isUnderlineText = false //默认是有下划线的
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //协议点击事件
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击之后修改背景色
                SensorUtils.trackEvent(this@QuickRegisterActivity, "wk_sc_account_click_privacy")
                widget.setBackgroundColor(resources.getColor(R.color.translucent))
                if (GrayscaleUtils.isGrayscaleEnabled()){
                    WebViewRouter.startWebViewActivity(this@QuickRegisterActivity, GrayscaleUtils.getPrivacyAgreementUrl(), "万卡隐私保护政策")
                }else{
                    WebViewRouter.startWebViewActivity(this@QuickRegisterActivity, WankaWxUrls.privacyPolicyUrl, "万卡隐私保护政策")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds?.isUnderlineText = false //默认是有下划线的
            }
        }, 19, tv_agreement.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spans only take effect once the styled copy replaces the original text.
        tv_agreement.text = span
    }

    /**************************************** 接口回调方法 **********************************************/

    override fun onVerifyCodeResult(status: String) {
        // On success, openGesture is called and gesture setup starts; any other status shows the
        // code error in the status line.
        super.onVerifyCodeResult(status)
        if (CommonUtils.isSuccessStatus(status, false, null)) {
            //开启手势
            registerRequest.openGesture(mPhoneNum)
            openGestureEdit()
        } else {
            showErrorMessage(true, getString(R.string.toast_register_verify_code))
        }
    }

    /**
     * The return event is tracked after the base handling, which normally finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SensorUtils.trackEvent(this, "wk_sc_account_click_return")
    }

    /**
     * Ticking the checkbox reaches the else branch after CompoundButton has already toggled it, so
     * isChecked here means the user has just ticked it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_complete -> {
                when {
                    // The checks run in order (empty, then wrong length, then agreement), so only
                    // the first failing one is reported.
                    TextUtils.isEmpty(verifyCode) -> {
                        showErrorMessage(true, getString(R.string.toast_register_verify_empty))
                    }
                    verifyCode.length != 6 -> {
                        showErrorMessage(true, getString(R.string.toast_register_verify_code))
                    }
                    !cb_agreement.isChecked -> {
                        ToastUtils.showToast("请先同意注册和隐私协议")
                    }
                    else -> {
                        SensorUtils.trackEvent(this, "wk_sc_account_click_complete")
                        registerRequest.register(mPhoneNum, verifyCode, "2017")
                    }
                }
            }
            R.id.tv_getcode -> {
                SensorUtils.trackEvent(this, "wk_sc_account_click_reacquirecode")
                // Re-requests the code with the same arguments as onCreate, passing tv_getcode to
                // registerRequest.
                registerRequest.getValidateCode(mPhoneNum, 2, "", tv_getcode)
            }
            else -> {
                // The tick is undone until the privacy page comes back with RESULT_OK, which
                // re-ticks it in onActivityResult.
                if (cb_agreement.isChecked) {
                    cb_agreement.isChecked = false
                    agreementEnterTime = System.currentTimeMillis()
                    SensorUtils.trackEventWithProperty(this, "wk_sc_loginagreement_view_page",
                            "entertime", agreementEnterTime.toString())
                    if (GrayscaleUtils.isGrayscaleEnabled()){
                        WebViewRouter.startWebViewActivityForResult(this, GrayscaleUtils.getPrivacyAgreementUrl(), true, true, "万卡隐私保护政策", agreementRequestCode)
                    }else{
                        WebViewRouter.startWebViewActivityForResult(this, WankaWxUrls.privacyPolicyUrl, true, true, "万卡隐私保护政策", agreementRequestCode)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageEnterTime = System.currentTimeMillis()
        SensorUtils.trackEventWithProperty(this, "wk_sc_account_view_page", "entertime", pageEnterTime.toString())
        // mPhoneNum must be set before the automatic code request below and before any register
        // call.
        mPhoneNum = intent.getStringExtra("phoneNum")
        registerRequest.getValidateCode(mPhoneNum, 2, "", tv_getcode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These leave and interval events are sent for any returning request, not only the
        // agreement page.
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginagreement_view_page", "leavetime", System.currentTimeMillis().toString())
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginagreement_view_page", "intervaltime",
                (System.currentTimeMillis() - agreementEnterTime).toString()
        )
        // Acceptance re-ticks the box and stores the consent flag in preferences.
        if (requestCode == agreementRequestCode && resultCode == Activity.RESULT_OK) { // 用户同意隐私政策
            //用户同意政策页面记入神策数据
            SensorUtils.trackEvent(this, "wk_sc_accountagreement_click_agree")
            cb_agreement.isChecked = true
            // Re-enables the button only when a full 6-character code has already been typed.
            if (et_code_num.text.length == 6) btn_complete.isSelected = true
            //将用户是否同意政策保存
            SPUtils.put(this, "privacy_dialog_agree_status", true)
        } else if (resultCode == Activity.RESULT_CANCELED) { // 用户不同意隐私政策
            // A cancelled page leaves the box unticked and stores false for the consent flag.
            ToastUtils.showToast("您需同意隐私政策才可注册")
            SensorUtils.trackEvent(this, "wk_sc_accountagreement_click_return")
            //将用户是否同意政策保存
            SPUtils.put(this, "privacy_dialog_agree_status", false)
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop runs whenever the page leaves the screen, including when the agreement or gesture
        // pages open, so these events may be sent more than once per visit.
        SensorUtils.trackEventWithProperty(this, "wk_sc_account_view_page", "leavetime", System.currentTimeMillis().toString())
        SensorUtils.trackEventWithProperty(this, "wk_sc_account_view_page", "intervaltime",
                (System.currentTimeMillis() - pageEnterTime).toString()
        )
    }
}
