/*
 * Runs a phone-based security check: the screen shows a masked phone number, a picture code
 * fetched from the server and an SMS code field. initParams reads the phone number from the intent
 * and loads the first picture code, and every request sends that number as "mobile". sendSmsCode
 * posts the typed picture code to request an SMS and starts a countdown on the send button.
 * submitSmsCode then posts the six-character SMS code and closes the screen on success. Leaving by
 * back or the top-left arrow goes through a confirmation dialog, and onDestroy cancels any running
 * countdown.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseDialog
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivitySafeverifyBinding
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.bean.PicCodeBean
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.ui.widget.TimeCount
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.LogUtil

import java.util.HashMap

import okhttp3.Call
import okhttp3.Request

/**
 * 安全认证
 */
class SafeVerifyActivity : BaseViewActivity<ActivitySafeverifyBinding>(), View.OnClickListener {

    /**
     * Set once in initParams from the "phoneNum" extra, or empty when the extra is missing; read
     * by the hint masking and by all three requests.
     */
    private var phoneNum = ""
    /**
     * Kept so onDestroy can cancel the countdown; null until the first SMS request succeeds.
     */
    private var timeCount: TimeCount? = null

    /**
     * 设置手机号的点击事件
     */
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {

        // Start, end and flags are copied so the new ClickableSpan covers exactly the range of the
        // URLSpan it is laid over.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        // 创建一个可以响应点击的ClickableSpan
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_DIAL opens the dialer with the span's URL filled in instead of placing
                // the call, so no call permission is needed.
                val tel = Intent(Intent.ACTION_DIAL, Uri.parse(urlSpan.url))
                this@SafeVerifyActivity.startActivity(tel)
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    /**
     * 处理有links的在TextView中加载文本
     */
    private fun linkifyHtml(html: String): SpannableStringBuilder {

        // Html.fromHtml turns each anchor tag into a URLSpan, and the builder makes the text
        // mutable so more spans can be attached.
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // The spans are collected before the loop, so the spans that setLinkClickable adds are not
        // visited again.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(strBuilder, span)
        }
        return strBuilder
    }

    override fun getViewBinding(): ActivitySafeverifyBinding
            = ActivitySafeverifyBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_safeverify
    }

    override fun initParams() {
        phoneNum = intent.getStringExtra("phoneNum") ?: ""
        CommonUtils.setupTopBar(
            this@SafeVerifyActivity, true, null, "",
            null, true, false, true, R.drawable.houtou_icon,
            "安全认证", "",
            null, false, 0
        )
        binding.tvSafeverifyShuoming1.text = Html.fromHtml("1.你的登录存在风险，<font color='#FE664F'>请不要将验证码透露其他人，否则可能造成您的个人资产损失。</font>")
        binding.tvSafeverifyShuoming2.text = linkifyHtml("2.如有疑问，请联系在线客服或关注我们的微信公众号-星途进行咨询。")
        // The ClickableSpans set by linkifyHtml only receive taps when LinkMovementMethod is
        // installed.
        binding.tvSafeverifyShuoming2.movementMethod = LinkMovementMethod.getInstance()
        // Keeps the first three characters and everything from index 7 on, for example
        // "12345678901" becomes "123****8901". phoneNum needs at least 7 characters, including
        // when it falls back to the empty default, or substring throws and initParams fails.
        binding.etCodeVerify.hint = "验证码发送至${phoneNum.substring(0, 3)}****${phoneNum.substring(7)}"

        // Loads the first picture code so the user has one to type before asking for an SMS.
        loadPicCode()
    }

    /**
     * super is not called, so the system back key only opens the confirmation dialog, and the
     * screen closes only through its positive button.
     */
    override fun onBackPressed() {
        val dialogContent3View = LayoutInflater.from(this).inflate(R.layout.dialog_common_3, null)
        val dialogContent3Builder = BaseDialog.Builder(this, 7)
        dialogContent3Builder.setContentView(dialogContent3View).setTitle("提示")
            .setMessage("确认退出安全认证？退出后您的账户将被强制登出，请再次登录")
            .setPositiveButton("退出") { onExitConfirm(dialogContent3Builder, this, it)}
            .setNegativeButton("继续认证") { onContinueConfirm(dialogContent3Builder, it)}.create()
    }

    private fun onExitConfirm(
        dialogContent3Builder: BaseDialog.Builder,
        safeVerifyActivity: SafeVerifyActivity,
        it: View
    ) {
        // The dialog is dismissed before the activity finishes.
        dialogContent3Builder.dismiss()
        safeVerifyActivity.finish()
    }

    private fun onContinueConfirm(
        dialogContent3Builder: BaseDialog.Builder,
        it: View
    ) {
        dialogContent3Builder.dismiss()
    }

    override fun setListener() {
        with(binding) {
            titleLayout.ivTopLeft.setOnClickListener(this@SafeVerifyActivity)
            ivPicVerify.setOnClickListener(this@SafeVerifyActivity)
            tvCodeVerify.setOnClickListener(this@SafeVerifyActivity)
            btnConfirm.setOnClickListener(this@SafeVerifyActivity)
        }
    }

    /**
     * Routes the four views registered in setListener by id. The top-left arrow takes the same
     * confirmation path as the system back key, and tapping the picture requests a new one.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_top_left -> onBackPressed()
            R.id.iv_pic_verify -> loadPicCode()
            R.id.tv_code_verify -> sendSmsCode()
            R.id.btn_confirm -> submitSmsCode()
        }
    }

    /**
     * 查询验证图片
     */
    private fun loadPicCode() {
        val call = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.picVerifyCodeUrl, TAG)
            .addParams("mobile", phoneNum).build()
        call.execute(object : GenericsCallback<PicCodeBean>() {
            override fun onResponse(response: PicCodeBean, id: Int) {
                // The image is changed only when handleErrorCode returns true; otherwise this
                // callback does nothing more.
                if (CommonUtils.handleErrorCode(response.status, response.message, this@SafeVerifyActivity)) {
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        binding.ivPicVerify.setImageDrawable(CommonUtils.decodeBase64Drawable(response.data.verifyCode))
                    } else {
                        // Clearing the image on failure, and in onError, keeps an earlier picture
                        // from staying on screen.
                        binding.ivPicVerify.setImageDrawable(null)
                        Toast.makeText(applicationContext, response.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            override fun onError(call: Call, e: Exception, id: Int) {
                binding.ivPicVerify.setImageDrawable(null)
                Toast.makeText(this@SafeVerifyActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 获取Code
     */
    private fun sendSmsCode() {

        //图片验证码
        val picVerifyCode = binding.etPicVerify.text.toString().trim()
        //判空
        if (TextUtils.isEmpty(picVerifyCode)) {
            Toast.makeText(this, R.string.picture_code_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The empty case has already returned, so this rejects codes of one to three characters;
        // four or more pass with no further checks.
        if (picVerifyCode.length < 4 && picVerifyCode.isNotEmpty()) {
            Toast.makeText(this, R.string.picture_code_error, Toast.LENGTH_SHORT).show()
            return
        }

        val params = HashMap<String, String>()
        params["mobile"] = phoneNum
        // submitSmsCode sends the same "type" value with the same mobile.
        params["type"] = "19"
        params["verifyCode"] = picVerifyCode
        LogUtil.logDebug("$params")
        val call = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl, TAG).params(params).build()
        call.execute(object : GenericsCallback<CommonBean>() {
            // Each callback owns its loading dialog: onBefore creates it and onAfter dismisses it,
            // so two requests never share one dialog field.
            private var loadingDialog: BaseDialog.Builder? = null
            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                val dialogLoadingView = LayoutInflater.from(this@SafeVerifyActivity)
                    .inflate(R.layout.dialog_loading, null)
                loadingDialog = BaseDialog.Builder(this@SafeVerifyActivity, 3)
                    .setContentView(dialogLoadingView)
                loadingDialog?.create()
                // The dialog cannot be cancelled, so the user cannot close it and tap again while
                // the request runs.
                loadingDialog?.setCancelable(false)
            }
            override fun onAfter(id: Int) {
                super.onAfter(id)
                loadingDialog?.dismiss()
            }
            override fun onResponse(response: CommonBean, id: Int) {
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                    // The countdown is bound to tvCodeVerify and stored in the field so onDestroy
                    // can cancel it.
                    timeCount = TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, binding.tvCodeVerify)
                    timeCount?.start()
                } else if ("2005" == response.status) {
                    loadPicCode()
                    binding.etPicVerify.setText("")
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(call: Call, e: Exception, id: Int) {
                Toast.makeText(this@SafeVerifyActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    @Synchronized
    override fun onDestroy() {
        // Cancelling stops the countdown from ticking against the views of a destroyed activity,
        // and clearing the field drops the reference.
        if (timeCount != null) {
            timeCount?.cancel()
            timeCount = null
        }
        super.onDestroy()
    }

    /**
     * 确认登录
     */
    private fun submitSmsCode() {
        val smsCode = binding.etCodeVerify.text.toString().trim()
        //判空
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, R.string.toast_register_verify_empty, Toast.LENGTH_SHORT).show()
            return
        }
        //判断6位验证码
        if (smsCode.length != 6) {
            Toast.makeText(this, R.string.toast_register_verify_code, Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, String>()
        params["mobile"] = phoneNum
        params["type"] = "19"
        params["verifyCode"] = smsCode
        // 短信验证码不写入日志
        LogUtil.logDebug("${params - "verifyCode"}")
        val call = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsTempUrl, TAG).params(params).build()
        call.execute(object : GenericsCallback<CommonBean>() {
            private var loadingDialog: BaseDialog.Builder? = null
            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                val dialogLoadingView = LayoutInflater.from(this@SafeVerifyActivity).inflate(R.layout.dialog_loading, null)
                loadingDialog = BaseDialog.Builder(this@SafeVerifyActivity, 3).setContentView(dialogLoadingView)
                loadingDialog?.create()
                loadingDialog?.setCancelable(false)
            }
            override fun onAfter(id: Int) {
                super.onAfter(id)
                loadingDialog?.dismiss()
            }
            override fun onResponse(response: CommonBean, id: Int) {
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                    // Only a success status closes the screen; every other status keeps it open
                    // with the server message so the user can try again.
                    finish()
                } else if ("0" == response.status) {
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@SafeVerifyActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(call: Call, e: Exception, id: Int) {
                Toast.makeText(this@SafeVerifyActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
