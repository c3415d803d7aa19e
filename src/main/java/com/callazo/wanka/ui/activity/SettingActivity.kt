/*
 * Settings screen: every row is routed through one onClick, which for most rows logs an analytics
 * event, checks the network or login state, and then opens another activity or a web page. On
 * setup and on each resume it fetches the education-entry and perfect-information data over HTTP.
 * The callbacks store the results in fields (educationUrl, perfectInformationStatus,
 * perfectInformationUrl, infoLoaded) that onClick reads later, so a tap made before a fetch has
 * finished sees the old or empty values. Logout posts a request and then, in the request's onAfter
 * callback, clears local user data and closes the screen. The calendar status is recomputed on
 * every resume from the calendar permissions and a stored suspend flag, and is handed to the
 * repayment calendar screen.
 */
package com.callazo.wanka.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseDialog
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.base.Constants
import com.callazo.wanka.controller.CalendarController
import com.callazo.wanka.databinding.ActivitySettingBinding
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.model.RefreshUserInfo
import com.callazo.wanka.model.bean.CommonBean
import com.callazo.wanka.model.bean.EducationBean
import com.callazo.wanka.model.bean.PerfectInformationBean
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.ClickUtils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GestureUtils
import com.callazo.wanka.utils.NetUtils
import com.callazo.wanka.utils.PermissionUtil
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.ToastUtils

import okhttp3.Call
import okhttp3.Request

import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own View.OnClickListener, so initParams registers it on eight views and
 * onClick dispatches by view id.
 */
class SettingActivity : BaseViewActivity<ActivitySettingBinding>(), View.OnClickListener {
    /**
     * All three fields are filled only by a successful requestEducationInfo; until then
     * educationUrl is null and tapping the education row does nothing.
     */
    private var educationUrl: String? = null
    private var educationSwitch: String? = null
    private var educationData: EducationBean.DataBean? = null
    protected override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    protected override fun getLayoutId(): Int = R.layout.activity_setting

    override fun onClick(v: View) {
        // Network availability is sampled once, before the when. The logout, bank card and
        // repayment calendar branches never read it.
        val net_success: Boolean = NetUtils.isNetworkAvailable(this)
        when (v.id) {
            R.id.ll_real_name_auth -> {
                // isClickAllowed is checked before tracking, so a rejected repeat tap logs no
                // event.
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3001"),
                        arrayOf("a_modelName", "实名认证"))
                if (!net_success) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                    return
                }
                // Authenticated users see the success page. Otherwise UserController.isOldUser
                // chooses between IdentificationActivity and AuthenticationActivity.
                if (UserController.isAuth()) {
                    startActivity(ShowAuthSuccessActivity::class.java)
                } else {
                    if (UserController.isOldUser()) {
                        startActivity(Intent(this, IdentificationActivity::class.java))
                    } else {
                        startActivity(AuthenticationActivity::class.java)
                    }
                }
            }
            R.id.ll_perfect_information -> {
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3002"),
                        arrayOf("a_modelName", "完善信息"))
                if (!net_success) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                    return
                }
                // infoLoaded is set to false in requestPerfectInformation's onBefore and to true
                // in its onAfter, so taps during the request get the loading toast. A logged-out
                // user never triggers that request, so the flag stays false.
                if (!infoLoaded) {
                    ToastUtils.showToast("信息加载中")
                    return
                }
                // A status of "5555" blocks opening the page with the "already complete" toast.
                // The same value clears the tip's selected state in requestPerfectInformation.
                if ("5555" == perfectInformationStatus) {
                    ToastUtils.showToast("信息已完善")
                    return
                }
                openPerfectInformationPage(perfectInformationUrl)
            }
            R.id.ll_security_setting -> {
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3003"),
                        arrayOf("a_modelName", "安全设置"))
                if (!net_success) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                    return
                }
                startActivity(SecuritySettingActivity::class.java)
            }
            R.id.al_jyls -> {
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3004"),
                        arrayOf("a_modelName", "交易流水"))
                if (!net_success) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                    return
                }
                // Logged-out users are sent to login and the web page is not opened.
                if (!UserController.isLogin()) {
                    ActivityRouterUtils.startLoginActivity(this)
                    return
                }
                if (UserController.isLogin()) {
                    WebViewRouter.startWebViewActivity(this@SettingActivity, WankaWxUrls.transactionsUrl)
                }
            }

            R.id.mine_ll_education -> {
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3008"),
                        arrayOf("a_modelName", "用户教育"))
                if (!net_success) {
                    ToastUtils.showToast("网络异常，请检查网络后重试")
                    return
                }
                // The row is shown only when educationSwitch is "open", but the URL can still be
                // empty, in which case the tap is ignored.
                if (!TextUtils.isEmpty(educationUrl)) {
                    WebViewRouter.startWebViewActivity(this, educationUrl)
                }
            }
            R.id.btn_logout -> {
                SensorUtils.trackWithProperties(this, "personAccountSet", arrayOf("a_modelPosition", "A3007"),
                        arrayOf("a_modelName", "退出登录"))
                // Logout performs no network or double-tap check; the local sign-out happens in
                // requestLogout's onAfter.
                requestLogout()
            }

            R.id.ll_bankcard_manger -> {
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                if (!UserController.isLogin()) {
                    ActivityRouterUtils.startLoginActivity(this)
                } else {
                    val intent = Intent(this, DepositBankCardActivity::class.java)
                    startActivity(intent)
                }
            }

            R.id.ll_repayment_calendar -> {
                if (!ClickUtils.isClickAllowed()) {
                    return
                }
                val intent = Intent(this, RepaymentCalendarActivity::class.java)
                // calendarStatus holds "1", "2" or "3", as set by refreshCalendarStatus during
                // onResume.
                intent.putExtra("calendarStatus", calendarStatus)
                startActivity(intent)
            }


            else -> {}
        }
    }

    /**
     * Posts an empty form. Only a response that passes handleErrorCode and isSuccessStatus sets
     * validateOcr and saves it, so initParams stops calling this after the first success. A null
     * status returns early, and onError does nothing.
     */
    private fun requestOcrValidation() {
        val params: MutableMap<String, String> = HashMap()
        val builder = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateOcrUrl, TAG)
        builder.params(params).build().execute(object : GenericsCallback<CommonBean>() {
            // The instance is taken when the callback object is created, before the request is
            // sent, and the flag is written onto that same instance.
            private val userOtherInfo: UserOtherInfo = UserOtherInfo.getInstance()
            override fun onResponse(response: CommonBean, id: Int) {
                if (response.status == null) {
                    return
                }
                if (!CommonUtils.handleErrorCode(response.status, response.message, this@SettingActivity)) {
                    return
                }
                if (CommonUtils.isSuccessStatus(response.status, false, null)) {
                    userOtherInfo.validateOcr = true
                    UserOtherInfo.save(userOtherInfo)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {}
            override fun onAfter(id: Int) {
                super.onAfter(id)
            }
        })
    }

    private fun requestLogout() {
        val builder = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.logoutUrl, TAG)
        builder.build().execute(object : GenericsCallback<CommonBean>() {
            private var loadingBuilder: BaseDialog.Builder? = null
            // The server's reply is not read; the whole sign-out is done in onAfter.
            override fun onResponse(response: CommonBean, id: Int) {}
            override fun onError(call: Call, e: Exception, id: Int) {
                // no op
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                // loadingBuilder was set in onBefore; the null check covers the case where
                // onBefore did not run.
                if (loadingBuilder != null) {
                    loadingBuilder!!.dismiss()
                }
                // Local user data is cleared first, then the push alias is deleted, then
                // subscribers are told through EventBus with a RefreshUserInfo event to refresh
                // their user display.
                UserInfo.clear(this@SettingActivity)
                JPushInterface.deleteAlias(applicationContext, 1)
                val refreshUserInfo: RefreshUserInfo = RefreshUserInfo()
                EventBus.getDefault().post(refreshUserInfo)
                // Re-registers the analytics login status now that the user data has been cleared.
                SensorUtils.registerLoginStatus(this@SettingActivity)

                // The QQ id and nickname are overwritten with empty strings synchronously, so they
                // are stored before finish() closes the screen.
                SPUtils.putPreferenceSynchronous(this@SettingActivity, Constants.Common.qqOpenId, "")
                SPUtils.putPreferenceSynchronous(this@SettingActivity, Constants.Common.qqNickName, "")
                GestureUtils.clearGesture(this@SettingActivity)
                finish()
            }

            // Builds a non-cancelable loading dialog from dialog_loading and keeps it in
            // loadingBuilder so that onAfter can dismiss it.
            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                val loadingLayout: View = LayoutInflater.from(this@SettingActivity)
                        .inflate(R.layout.dialog_loading, null)
                loadingBuilder = BaseDialog.Builder(this@SettingActivity, 3)
                        .setContentView(loadingLayout)
                loadingBuilder!!.create()
                loadingBuilder!!.setCancelable(false)
            }
        })
    }

    /**
     * Runs the one-time setup: top bar, authentication tag, a user info refresh for logged-in
     * users, OCR validation until its first success, the education fetch, a permission status
     * upload, and click listeners for every row.
     */
    protected override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false,
                true, R.drawable.houtou_icon, getString(R.string.setting), "",
                null, false, 0
        )
        // 判断是否实名认证
        if (!UserController.isAuth()) {
            // Unauthenticated users get an empty tag rather than a "not verified" label.
            binding!!.settingAuthTag.setText("")
        } else {
            binding!!.settingAuthTag.setText("已认证")
        }
        if (UserController.isLogin()) {
            UserInfo.updateInfo(null, this@SettingActivity, TAG, false)
        }
        // validateOcr is persisted through UserOtherInfo.save, so the request is repeated on each
        // visit only until it first succeeds.
        if (!UserOtherInfo.getInstance().validateOcr) {
            requestOcrValidation()
        }

        requestEducationInfo()
        // Reports permission state together with the login mobile number under the "setUp" tag.
        PermissionUtil.uploadPermissionStatus(this@SettingActivity, UserBaseInfo.getInstance().loginMobile, "setUp")
        binding!!.llRealNameAuth.setOnClickListener(this)
        binding!!.llPerfectInformation.setOnClickListener(this)
        binding!!.llSecuritySetting.setOnClickListener(this)
        binding!!.btnLogout.setOnClickListener(this)
        binding!!.alJyls.setOnClickListener(this)
        binding!!.mineLlEducation.setOnClickListener(this)
        binding!!.llRepaymentCalendar.setOnClickListener(this)
        binding!!.llBankcardManger.setOnClickListener(this)
    }

    /**
     * 完善信息状态
     */
    private var perfectInformationStatus: String? = null

    /**
     * 完善信息页地址
     */
    private var perfectInformationUrl: String? = null

    /**
     * 完善信息
     */
    private fun requestPerfectInformation() {
        val builder = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.supplyInfoUrl, TAG)
        builder.contentType(5).build().execute(object : GenericsCallback<PerfectInformationBean>() {
            private var loadingBuilder: BaseDialog.Builder? = null
            override fun onResponse(response: PerfectInformationBean, id: Int) {
                if (!CommonUtils.handleErrorCode(response.status, response.message, this@SettingActivity)) {
                    return
                }
                // On success with data, the URL, status and tip are cached for onClick. Any other
                // outcome empties the tip and makes the row non-clickable.
                if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                    perfectInformationUrl = response.data.getUrl()
                    perfectInformationStatus = response.data.getStatus()
                    binding!!.tvPerfectInformationTip.setText(if (!TextUtils.isEmpty(response.data.getTip())) response.data.getTip() else "")
                    // The tip is selected for every status except "5555".
                    binding!!.tvPerfectInformationTip.setSelected(!("5555" == perfectInformationStatus))
                } else {
                    binding!!.tvPerfectInformationTip.setText("")
                    binding!!.llPerfectInformation.setClickable(false)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                binding!!.tvPerfectInformationTip.setText("")
                binding!!.llPerfectInformation.setClickable(false)
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                if (loadingBuilder != null) {
                    loadingBuilder!!.dismiss()
                }
                // infoLoaded becomes true even after an error. In that case the row was already
                // made non-clickable, so onClick is not reached with an empty URL.
                infoLoaded = true
            }

            override fun onBefore(request: Request, id: Int) {
                super.onBefore(request, id)
                val loadingLayout: View = LayoutInflater.from(this@SettingActivity)
                        .inflate(R.layout.dialog_loading, null)
                loadingBuilder = BaseDialog.Builder(this@SettingActivity, 3)
                        .setContentView(loadingLayout)
                loadingBuilder!!.create()
                loadingBuilder!!.setCancelable(false)
                // The row is made clickable again at the start of every request, undoing a
                // setClickable(false) left by an earlier failure.
                binding!!.llPerfectInformation.setClickable(true)
                infoLoaded = false
            }
        })
    }

    /**
     * 打开完善信息页
     */
    private fun openPerfectInformationPage(perfectInformationUrl: String?) {
        // A null or empty URL returns silently, with no toast.
        if (perfectInformationUrl == null || perfectInformationUrl.length == 0) {
            return
        }
        var url: String = perfectInformationUrl
        // The fixed query is appended with the right separator: "/supply" becomes
        // "/supply?fromApp=…" and "/supply?a=1" becomes "/supply?a=1&fromApp=…".
        if ((url.contains("?"))) {
            url = "$url&"
        } else {
            url = "$url?"
        }
        url += "fromApp=settingPage&capitalChannel=AppSetting&module=wk-setting"
        WebViewRouter.startWebViewActivity(this@SettingActivity, url)
    }

    /**
     * 完善信息是否已加载
     */
    private var infoLoaded = false

    /**
     * Runs on every return to the screen, so the education row, the perfect-information tip and
     * the calendar status are recomputed each time. The two network fetches run only for logged-in
     * users.
     */
    override fun onResume() {
        super.onResume()
        if (UserController.isLogin()) {
            requestEducationInfo()
            requestPerfectInformation()
        }
        refreshCalendarStatus()
        // Calendar URIs are re-initialised on each resume, whether or not permission has been
        // granted.
        CalendarController.getInstance().initCalendarUris(this)
    }

    //获取教育入口数据
    private fun requestEducationInfo() {
        // Called from both initParams and onResume. On success with data, the education row and
        // its divider are shown only when educationSwitch equals "open" and are hidden otherwise.
        // Null data leaves their visibility unchanged, and a network error shows a toast.
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.userEducationUrl, TAG).params(params).build()
                .execute(object : GenericsCallback<EducationBean>() {
                    override fun onResponse(bean: EducationBean, id: Int) {
                        if (!CommonUtils.handleErrorCode(bean.status, bean.message, this@SettingActivity)) {
                            return
                        }
                        if (CommonUtils.isSuccessStatus(bean.status, true, bean.data)) {
                            educationData = bean.data
                            if (educationData != null) {
                                educationSwitch = educationData?.educationSwitch
                                educationUrl = educationData?.url
                                if (!TextUtils.isEmpty(educationSwitch) && "open" == educationSwitch) {
                                    binding!!.mineLlEducation.setVisibility(View.VISIBLE)
                                    binding!!.viewMineEducation.setVisibility(View.VISIBLE)
                                } else {
                                    binding!!.mineLlEducation.setVisibility(View.GONE)
                                    binding!!.viewMineEducation.setVisibility(View.GONE)
                                }
                            }
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        Toast.makeText(this@SettingActivity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                    }
                })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1009 is handled. A single denied entry in grantResults counts as
        // failure, and an empty grantResults array takes the success branch.
        if (requestCode == 1009) {
            var isFailed = false
            for (res in grantResults) {
                if (res == PackageManager.PERMISSION_DENIED) {
                    isFailed = true
                }
            }
            if (isFailed) {
                // 授权失败意味着同步失败，提示用户此功能不可用
                Toast.makeText(this@SettingActivity, resources.getString(R.string.calendar_auth_failed), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@SettingActivity, resources.getString(R.string.calendar_auth_success), Toast.LENGTH_SHORT).show()
                // 用户授予权限后校准地址参数
                CalendarController.getInstance().initCalendarUris(this@SettingActivity)
                // Sync is attempted only after the URIs have been re-initialised with the newly
                // granted permission.
                CalendarController.getInstance().syncIfPermitted()
            }
        }
    }

    /**
     * The three string codes below are what RepaymentCalendarActivity receives in the
     * "calendarStatus" extra.
     */
    private var calendarStatus: String? = null
    private val calendarStatusToOpen: String = "1"
    private val calendarStatusOpened: String = "2"
    private val calendarStatusSuspended: String = "3"
    private fun refreshCalendarStatus() {
        // Without calendar permission the status is always "1". With permission, the stored
        // suspend flag picks "3" when true and "2" when false.
        if (hasCalendarPermission()) {
            // 如果已授权
            if (isRepaymentSyncSuspended()) {
                calendarStatus = calendarStatusSuspended
                binding!!.tvCalendarRemind.setText(resources.getString(R.string.calendar_suspend_sync))
            } else {
                calendarStatus = calendarStatusOpened
                binding!!.tvCalendarRemind.setText(resources.getString(R.string.calendar_opend))
            }
        } else {
            calendarStatus = calendarStatusToOpen
            binding!!.tvCalendarRemind.setText(resources.getString(R.string.calendar_to_open))
        }
    }

    private fun hasCalendarPermission(): Boolean {
        return PermissionUtil.hasPermissions(this, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    private fun isRepaymentSyncSuspended(): Boolean {
        // The flag defaults to true when the key was never written, so a user who has just granted
        // permission sees the suspended state until something stores false.
        return SPUtils.getPreference(this, "suspend_sync_repayment", true) as Boolean
    }
}
