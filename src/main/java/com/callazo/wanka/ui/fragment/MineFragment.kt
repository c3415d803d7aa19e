/*
 * Drives the screen headed 我的: the lifecycle callbacks and EventBus handlers fire independent form
 * POSTs through CustomOkHttpUtils for banner ads, coupon and member info, cash, points and a
 * privileges switch, and each callback writes straight into the view binding. Two of those
 * requests, pending bills and supplementary info, report into one shared ModuleDecisionHelper
 * whose chosen ModuleType picks which guidance card appears. Fields such as hasNewRed, member,
 * pendingBill and completeUrl carry response data from the callbacks to refreshHeader, the layout
 * switchers and onClick. Taps made while logged out are parked in Constants.Common.shareView and
 * replayed by onResume after login. Page stay time is measured with enterTime and leaveTime and
 * sent to analytics.
 */
package com.callazo.wanka.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.callazo.wanka.R
import com.callazo.wanka.adapter.ImageAdapter
import com.callazo.wanka.adapter.OnBannerClickListener
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.base.Constants
import com.callazo.wanka.controller.BillJumpController
import com.callazo.wanka.databinding.FragmentMineBinding
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.model.RefreshPage
import com.callazo.wanka.model.RefreshUserInfo
import com.callazo.wanka.model.bean.CardPendingBillBean
import com.callazo.wanka.model.bean.CrashRewardsBean
import com.callazo.wanka.model.bean.Info
import com.callazo.wanka.model.bean.MineTopResBean
import com.callazo.wanka.model.bean.MyPointsBean
import com.callazo.wanka.model.bean.PerfectInformationBean
import com.callazo.wanka.model.bean.PrivilegesSwitchStatusBean
import com.callazo.wanka.model.bean.UserCollectionInfo
import com.callazo.wanka.model.newuser.PartnerQuotaInfo
import com.callazo.wanka.model.newuser.UserBaseInfo
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.model.newuser.UserOtherInfo
import com.callazo.wanka.model.newuser.UserQuotaInfo
import com.callazo.wanka.model.user.UserInfoCallBack
import com.callazo.wanka.network.net.CustomOkHttpUtils
import com.callazo.wanka.network.net.GenericsCallback
import com.callazo.wanka.network.url.WankaApiUrls
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.ui.activity.AboutUsActivity
import com.callazo.wanka.ui.activity.AuthenticationActivity
import com.callazo.wanka.ui.activity.DepositBankCardActivity
import com.callazo.wanka.ui.activity.IdentificationActivity
import com.callazo.wanka.ui.activity.SettingActivity
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.ClickUtils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.ConverterUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils

import okhttp3.Call
import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 *
 */
class MineFragment : BaseViewFragment<FragmentMineBinding>(), UserInfoCallBack, View.OnClickListener {
    /**
     * Set by loadUserCollection when the response status is "1008". That request's onAfter
     * consumes it: it clears the stored user, resets this flag to false and posts RefreshPage
     * instead of redrawing the header.
     */
    private var sessionExpired = false

    /**
     * Latest hasNewRed value from the collection response. Only the exact string "Y" shows the
     * icRedpackageState badge, so null or any other value hides it, both in loadUserCollection and
     * in refreshHeader.
     */
    private var hasNewRed: String? = null
    /**
     * Member label from the collection response. A non-empty value is shown as "<member>用户" on a
     * rounded background, and an empty or null value hides it. refreshHeader resets it to ""
     * whenever the user is logged out.
     */
    private var member: String? = null
    

    /**
     * Wall-clock milliseconds at which the page last became visible, set in onResume and in
     * onHiddenChanged(false). Subtracting it from leaveTime gives the reported interval; for
     * example, enter 10000 and leave 25000 report an intervaltime of 15000.
     */
    private var enterTime: Long = 0
    /**
     * Set in onPause and when the fragment is hidden, just before the interval is computed and
     * tracked.
     */
    private var leaveTime: Long = 0
    
    /**
     * Pending bill from loadPendingBills. showPendingBillLayout reads it for the card texts, and
     * the tv_go_to_repayment click reads it for its jump URL. It is stored before reportA is
     * called, so the layout step that follows can already see it.
     */
    private var pendingBill: CardPendingBillBean.DataBean? = null
    /**
     * Created once in setupBanner and reused, so later ad responses only swap its data instead of
     * rebuilding the banner.
     */
    private var bannerAdapter: ImageAdapter? = null
    /**
     * Fetched from mineBanner the first time setupBanner runs, so the margin page transformer is
     * installed only once.
     */
    private var viewPager: ViewPager2? = null
    /**
     * The same list instance is handed to the adapter. loadBannerAds clears and refills it in
     * place, and the click tracking reads ad names from it by position, so it must stay in step
     * with what the adapter shows.
     */
    private val bannerItems = ArrayList<Info>()
    /**
     * URL from the supply-info response. It stays "" until a success response arrives whose data
     * status is not "5555". openCompleteInfoPage ignores an empty value, so the complete-info
     * button does nothing before then.
     */
    private var completeUrl = ""

    /**
     * Requests the ads for adType "409". A non-empty list is copied into Info items: the title,
     * the jump address as clickUrl, the image as url and the ad name as name. The banner is then
     * shown. An empty, null or failed response hides the banner instead.
     */
    private fun loadBannerAds() {
        val cacheParams: MutableMap<String, String> = HashMap()
        cacheParams["adType"] = "409"
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.advertisementUrl, tag)
            .params(cacheParams)
            .contentType(5)
            .build()
            .execute(object : GenericsCallback<MineTopResBean?>() {
                override fun onResponse(baseBean: MineTopResBean?, id: Int) {
                    if (baseBean?.data != null && !baseBean.data.isEmpty()) {
                        // Cleared in place rather than replaced, because the adapter holds a
                        // reference to this same list.
                        bannerItems.clear()
                        val size: Int = baseBean.data.size
                        for (i in 0 until size) {
                            val data = baseBean.data[i]
                            val info = Info()
                            info.title = data.title
                            info.clickUrl = data.jumpAddress
                            info.url = data.imgUrl
                            info.name = data.adName
                            bannerItems.add(info)
                        }
                        
                        // 设置适配器
                        binding.mineBanner.visibility = View.VISIBLE
                        // On first use, setupBanner builds the adapter and indicator. On later
                        // calls it re-evaluates auto-loop and pushes the refilled list with
                        // setDatas.
                        setupBanner()
                    } else {
                        binding.mineBanner.visibility = View.GONE
                    }
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    binding.mineBanner.visibility = View.GONE
                }
            })
    }

    /**
     * Loads the coupon count, the new-coupon flag and the member label, and writes them to the
     * header views. It also stores the count in the shared UserOtherInfo so that refreshHeader can
     * show it later without making a request.
     */
    private fun loadUserCollection() {
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.userCollectionInfoUrl, tag).params(params).build()
            .execute(object : GenericsCallback<UserCollectionInfo>() {
                override fun onResponse(response: UserCollectionInfo, id: Int) {
                    // When CommonUtils.handleErrorCode returns false, the response is dropped
                    // without touching the views or setting sessionExpired.
                    if (!CommonUtils.handleErrorCode(response.status, response.message, activity)) return
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) { //成功
                        //1.红包数据
                        val data1 = response.data

                        val userOtherInfo = UserOtherInfo.getInstance()

                        if (data1 != null) {
                            val redBean = data1.redCount
                            if (redBean != null) {
                                // The raw count is cached even when it is empty, while the view
                                // shows "0" for an empty value; for example, "" displays "0" and
                                // "3" displays "3".
                                userOtherInfo.availableRedCount = redBean.availableRedCount
                                if (!TextUtils.isEmpty(redBean.availableRedCount)) {
                                    binding.fragmentMineHeadLayoutNew.mineRedpackage.setText(redBean.availableRedCount)
                                } else {
                                    binding.fragmentMineHeadLayoutNew.mineRedpackage.setText("0")
                                }
                                hasNewRed = redBean.hasNewRed
                                binding.fragmentMineHeadLayoutNew.icRedpackageState.visibility =
                                    if ("Y" == hasNewRed) View.VISIBLE else View.GONE
                            }

                            //2.用户经历
                            member = data1.member
                            // mineDes is made visible before the check, so an empty member leaves
                            // it visible with no text and no background. refreshHeader, called
                            // from onAfter on the normal path, then hides it completely.
                            binding.mineDes.visibility = View.VISIBLE
                            if (StringUtil.isEmpty(member)) {
                                binding.mineDes.text = ""
                                binding.mineDes.background = null
                            } else {
                                binding.mineDes.text = "${member}用户"
                                binding.mineDes.background = resources.getDrawable(R.drawable.mine_header_name_des_radius)
                            }

                            // Saves the same UserOtherInfo instance that was modified above, so
                            // the cached coupon count is available to refreshHeader.
                            UserOtherInfo.save(userOtherInfo)
                        }
                    } else if ("1008" == response.status) {
                        // 登录状态失效
                        sessionExpired = true
                    }
                }

                // Chooses between logging out and redrawing the header. An expired session clears
                // UserInfo, resets the flag so the next call starts clean, and broadcasts
                // RefreshPage. Any other outcome, including a network error, redraws the header
                // from the cached values.
                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    if (sessionExpired) {
                        UserInfo.clear(activity)
                        sessionExpired = false
                        EventBus.getDefault().post(RefreshPage())
                    } else {
                        refreshHeader()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Each path shown ends in exactly one reportB call. It reports true only for a success
     * response whose data status is not "5555", and only after completeUrl has been stored. An
     * error code, a non-success status, "5555" and a network error all report false.
     */
    private fun loadCompleteInfo(helper: ModuleDecisionHelper) {
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.supplyInfoUrl, tag)
            .contentType(5).build()
            .execute(object : GenericsCallback<PerfectInformationBean>() {
                override fun onResponse(response: PerfectInformationBean, id: Int) {
                    if (!CommonUtils.handleErrorCode(response.status, response.message, activity)) {
                        helper.reportB(false)
                        return
                    }
                    if (CommonUtils.isSuccessStatus(response.status, true, response.data)) {
                        if ("5555" != response.data.status) {
                            completeUrl = response.data.url
                            helper.reportB(true)
                        } else {
                            helper.reportB(false)
                        }
                    } else {
                        helper.reportB(false)
                    }
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    helper.reportB(false)
                }
            })
    }

    /**
     * A new ModuleDecisionHelper is built on each call and shared by the two requests: pending
     * bills report through reportA and supplementary info through reportB. The ModuleType the
     * helper hands back is applied on the UI thread through runOnUiThread. Nothing is applied if
     * the fragment has no activity at that point.
     */
    private fun loadModules() {
        val helper = ModuleDecisionHelper { type ->
            activity?.runOnUiThread { applyModuleType(type) }
        }
        loadPendingBills(helper)
        loadCompleteInfo(helper)
    }

    /**
     * Maps the chosen type to one of three layouts. A shows the pending-bill card, B shows the
     * complete-info card, and NONE hides the guidance area and brings back the standalone bill
     * row.
     */
    private fun applyModuleType(type: ModuleType) {
        when (type) {
            ModuleType.A -> showPendingBillLayout()
            ModuleType.B -> showCompleteInfoLayout()
            ModuleType.NONE -> showDefaultLayout()
        }
    }

    /**
     * reportA receives true only when the response passes handleErrorCode and carries non-null
     * data. Missing data, an error code or a network failure all report false. When the error-code
     * check fails, pendingBill keeps its previous value.
     */
    private fun loadPendingBills(helper: ModuleDecisionHelper) {
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.billRevisionCardUrl, tag).params(params)
            .contentType(5).build()
            .execute(object : GenericsCallback<CardPendingBillBean?>() {
                override fun onResponse(bean: CardPendingBillBean?, id: Int) {
                    if (!CommonUtils.handleErrorCode(bean?.status, bean?.message, activity)) {
                        helper.reportA(false)
                        return
                    }
                    pendingBill = bean?.data
                    helper.reportA(bean?.data != null)
                }

                override fun onError(call: Call?, e: Exception, id: Int) {
                    helper.reportA(false)
                }
            })
    }

    /**
     * mineListYxqy is shown only for a success response whose privilegesSwitchStatus is true. A
     * non-success status or a network error hides it. A null status or a false result from
     * handleErrorCode returns early and leaves the visibility as it was.
     */
    private fun loadPrivilegesSwitch() {
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.privilegesSwitchStatusUrl, tag).params(params)
            .contentType(5).build()
            .execute(object : GenericsCallback<PrivilegesSwitchStatusBean?>() {
                override fun onResponse(bean: PrivilegesSwitchStatusBean?, id: Int) {
                    if (bean?.status == null) return
                    if (!CommonUtils.handleErrorCode(bean.status, bean.message, activity)) return
                    if (CommonUtils.isSuccessStatus(bean.status, true, bean.data)) {
                        if (bean.data.privilegesSwitchStatus) {
                            binding.mineListYxqy.visibility = View.VISIBLE
                        } else {
                            binding.mineListYxqy.visibility = View.GONE
                        }
                    } else {
                        binding.mineListYxqy.visibility = View.GONE
                    }
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                }

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    binding.mineListYxqy.visibility = View.GONE
                    Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Hides the guidance area and the bill-row copy inside it, and shows the standalone
     * mineHeadBottomLayoutNew row. Both row copies bind mineHeadLeft, mineHeadMiddle and
     * mineHeadRight to this fragment, so onClick's id cases serve whichever copy is visible.
     */
    private fun showDefaultLayout() {
        binding.flGuidanceArea.visibility = View.GONE
        binding.fragmentMineHeadBottomLayoutNew.root.visibility = View.GONE
        binding.mineHeadBottomLayoutNew.root.visibility = View.VISIBLE
    }

    /**
     * Builds the banner once and refreshes it afterwards. The caller must have filled bannerItems
     * first, because the adapter is created over that list and setDatas is given the same list.
     */
    private fun setupBanner() {
        if (viewPager == null) {
            viewPager = binding.mineBanner.viewPager2
            viewPager?.setPageTransformer(MarginPageTransformer(20))
        }
        
        if (bannerAdapter == null) {
            bannerAdapter = ImageAdapter(context!!, bannerItems, OnBannerClickListener { data, position ->
                WebViewRouter.startWebViewActivity(context, data.clickUrl)
                // Opens the ad's clickUrl in the web view and tracks the ad name looked up in
                // bannerItems, with the position sent as a string built by "" + position.
                SensorUtils.trackWithProperties(context, "Wk_My_Page_Carousel_picture_Click",
                    arrayOf("picture_name", bannerItems.get(position).name), 
                    arrayOf("picture_position", "" + position))
            })
            
            // 配置是否自动轮播
            updateBannerSettings()
            
            binding.mineBanner.setAdapter(bannerAdapter)
            binding.mineBanner.setIndicator(CircleIndicator(context))
            binding.mineBanner.setIndicatorGravity(1)
            binding.mineBanner.setIndicatorWidth(BannerUtils.dp2px(4f), BannerUtils.dp2px(4f))
            binding.mineBanner.setIndicatorSelectedColor(Color.parseColor("#80461C"))
            binding.mineBanner.setIndicatorNormalColor(Color.parseColor("#381B1B1E"))
        } else {
            // 更新轮播设置和数据
            updateBannerSettings()
            bannerAdapter?.setDatas(bannerItems)
        }
    }
    
    /**
     * Turns auto-loop on only when there is more than one ad. For example, a single ad disables
     * looping, while three ads enable it with a loop time of 2000 and a scroll time of 200.
     * Turning looping off leaves the previously set times in place.
     */
    private fun updateBannerSettings() {
        // 根据轮播图数量设置是否自动轮播
        val shouldAutoLoop = bannerItems.size > 1
        binding.mineBanner.isAutoLoop(shouldAutoLoop)
        
        if (shouldAutoLoop) {
            binding.mineBanner.setLoopTime(2000)
            binding.mineBanner.setScrollTime(200)
        }
    }



    /**
     * Redraws the header from cached state only, without any request. When logged out, it resets
     * the counters and cash to zero text, shows 登录/注册 and the default avatar. When logged in, it
     * reads the coupon count from UserOtherInfo, the masked phone from UserBaseInfo, and the
     * hasNewRed and member fields last set by loadUserCollection. Points and cash are not touched
     * here.
     */
    private fun refreshHeader() {
        if (!UserController.isLogin()) {
            member = ""
        }
        if (!UserController.isLogin()) {
            binding.fragmentMineHeadLayoutNew.minePoint.setText("0")
            binding.fragmentMineHeadLayoutNew.mineRedpackage.setText("0")
            binding.fragmentMineHeadLayoutNew.icRedpackageState.setVisibility(View.GONE)
            binding.mineDes.visibility = View.GONE
            binding.mineName.setText("登录/注册")
            binding.mineHeader.setImageDrawable(resources.getDrawable(R.drawable.mine_man_header_new))
            binding.fragmentMineHeadLayoutNew.mineHeaderNewCash.setText("0.00")
            binding.fragmentMineHeadLayoutNew.icRedRdc.visibility = View.GONE
        } else {
            binding.fragmentMineHeadLayoutNew.mineRedpackage.setText(
                if (!TextUtils.isEmpty(UserOtherInfo.getInstance().availableRedCount))
                    UserOtherInfo.getInstance().availableRedCount
                else
                    "0"
            )
            binding.mineName.setText(StringUtil.maskPhoneNumberSafe(UserBaseInfo.getInstance().loginMobile))

            // Unverified users and verified men both get the man avatar. Only verified users for
            // whom isMen is false get the woman avatar.
            if (!UserController.isAuth()) {
                binding.mineHeader.setImageDrawable(resources.getDrawable(R.drawable.mine_man_header))
            } else {
                if (UserController.isMen()) {
                    binding.mineHeader.setImageDrawable(resources.getDrawable(R.drawable.mine_man_header))
                } else {
                    binding.mineHeader.setImageDrawable(resources.getDrawable(R.drawable.mine_woman_header))
                }
            }

            //红包数量展示
            if ("Y" == hasNewRed) {
                binding.fragmentMineHeadLayoutNew.icRedpackageState.setVisibility(View.VISIBLE)
            } else {
                binding.fragmentMineHeadLayoutNew.icRedpackageState.setVisibility(View.GONE)
            }

            //如果用户经历为空，隐藏背景以及文字
            if (StringUtil.isEmpty(member)) {
                binding.mineDes.visibility = View.GONE
                binding.mineDes.text = ""
                binding.mineDes.background = null
            } else {
                binding.mineDes.visibility = View.VISIBLE
                binding.mineDes.text = "${member}用户"
                binding.mineDes.background = resources.getDrawable(R.drawable.mine_header_name_des_radius)
            }
        }
    }

    /**
     * Every tappable entry shares this fragment as its listener, and onClick tells them apart by
     * view id. Entries missing from this list never reach onClick.
     */
    private fun bindClickListeners() {
        //设置点击事件
        binding.mineHeader.setOnClickListener(this)
        binding.mineRlLoginShow.setOnClickListener(this)
        binding.fragmentMineHeadLayoutNew.llMineRedpackage.setOnClickListener(this)
        binding.fragmentMineHeadLayoutNew.mineCrashLl.setOnClickListener(this)

        binding.fragmentMineHeadLayoutNew.llMinePoint.setOnClickListener(this)
        binding.fragmentMineCompleteInfo.tvGoComplete.setOnClickListener(this)
        binding.fragmentMinePendingBills.tvGoToRepayment.setOnClickListener(this)
        binding.fragmentMineHeadBottomLayoutNew.mineHeadLeft.setOnClickListener(this)
        binding.mineHeadBottomLayoutNew.mineHeadLeft.setOnClickListener(this)
        binding.fragmentMineHeadBottomLayoutNew.mineHeadMiddle.setOnClickListener(this)
        binding.mineHeadBottomLayoutNew.mineHeadMiddle.setOnClickListener(this)
        binding.fragmentMineHeadBottomLayoutNew.mineHeadRight.setOnClickListener(this)
        binding.mineHeadBottomLayoutNew.mineHeadRight.setOnClickListener(this)
        binding.mineListYxqy.setOnClickListener(this)
        binding.mineListYhkgl.setOnClickListener(this)
        binding.mineListWdkf.setOnClickListener(this)
        binding.mineListYjfk.setOnClickListener(this)
        binding.mineListScxfpz.setOnClickListener(this)
        binding.mineListGywm.setOnClickListener(this)

        binding.mineListZhsz.setOnClickListener(this)
        binding.mineLxkf.setOnClickListener(this)
    }

    /**
     * Shows the cash that can still be withdrawn. A value of "0" becomes "0.00", "12.50" is shown
     * as is, and a missing or empty value shows "0.00". A non-success status toasts the server
     * message, and a network error toasts a generic message. A null status or a false result from
     * handleErrorCode returns silently.
     */
    private fun loadCrashRewards() {
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.cashAmountInfoUrl, tag).params(params)
                .contentType(5).build()
                .execute(object : GenericsCallback<CrashRewardsBean?>() {
                    override fun onResponse(bean: CrashRewardsBean?, id: Int) {
                        if (bean?.status == null) return
                        if (!CommonUtils.handleErrorCode(bean.status, bean.message, activity)) return
                        if (CommonUtils.isSuccessStatus(bean.status, false, null)) {
                            if (bean.data != null && StringUtil.isNotEmpty(bean.data.noWithdrawalIncome)) {
                                binding.fragmentMineHeadLayoutNew.mineHeaderNewCash.setText(if ("0" == bean.data.noWithdrawalIncome) "0.00" else bean.data.noWithdrawalIncome)
                            } else {
                                binding.fragmentMineHeadLayoutNew.mineHeaderNewCash.setText("0.00")
                            }
                        } else {
                            Toast.makeText(activity, bean.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                    }

                    override fun onBefore(request: Request, id: Int) {
                        super.onBefore(request, id)
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Shows the remaining points. Both "0" and a missing value display "0", and any other value
     * such as "120" is shown verbatim. Error handling matches loadCrashRewards.
     */
    private fun loadMyPoints() {
        val params: MutableMap<String, String> = HashMap()
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.residueIntegralUrl, tag).params(params)
                .contentType(5).build()
                .execute(object : GenericsCallback<MyPointsBean?>() {
                    override fun onResponse(bean: MyPointsBean?, id: Int) {
                        if (bean?.status == null) return
                        if (!CommonUtils.handleErrorCode(bean.status, bean.message, activity)) return
                        if (CommonUtils.isSuccessStatus(bean.status, false, null)) {
                            if (bean.data != null && StringUtil.isNotEmpty(bean.data.surplusIntegral)) {
                                if ("0" == bean.data.surplusIntegral) {
                                    binding.fragmentMineHeadLayoutNew.minePoint.setText("0")
                                } else {
                                    binding.fragmentMineHeadLayoutNew.minePoint.setText(bean.data.surplusIntegral)
                                }
                            } else {
                                binding.fragmentMineHeadLayoutNew.minePoint.setText("0")
                            }
                        } else {
                            Toast.makeText(activity, bean.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                    }

                    override fun onBefore(request: Request, id: Int) {
                        super.onBefore(request, id)
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Shows the guidance area with only the complete-info card, and swaps the standalone bill row
     * for the copy inside the card. It mirrors showPendingBillLayout apart from which card is
     * visible.
     */
    private fun showCompleteInfoLayout() {
        binding.flGuidanceArea.visibility = View.VISIBLE
        binding.fragmentMinePendingBills.root.visibility = View.GONE
        binding.fragmentMineCompleteInfo.root.visibility = View.VISIBLE
        binding.fragmentMineHeadBottomLayoutNew.root.visibility = View.VISIBLE
        binding.mineHeadBottomLayoutNew.root.visibility = View.GONE
    }

    /**
     * The card texts come from pendingBill. If pendingBill is null, the card is still shown but
     * keeps whatever texts it held before.
     */
    private fun showPendingBillLayout() {
        binding.flGuidanceArea.visibility = View.VISIBLE
        binding.fragmentMinePendingBills.root.visibility = View.VISIBLE
        binding.fragmentMineCompleteInfo.root.visibility = View.GONE
        binding.fragmentMineHeadBottomLayoutNew.root.visibility = View.VISIBLE
        binding.mineHeadBottomLayoutNew.root.visibility = View.GONE
        pendingBill?.let {
            binding.fragmentMinePendingBills.tvPendingBillsQuota.text = it.leftText
            // For example, overdueDays 3 shows "逾期3天", while 0 or a negative value hides the
            // label.
            if (it.overdueDays > 0) {
                binding.fragmentMinePendingBills.tvOverdueDays.visibility = View.VISIBLE
                binding.fragmentMinePendingBills.tvOverdueDays.text = "逾期" + it.overdueDays + "天"
            } else {
                binding.fragmentMinePendingBills.tvOverdueDays.visibility = View.GONE
            }
            binding.fragmentMinePendingBills.tvGoToRepayment.text = it.rightText
        }
    }

    /**
     * Appends fixed tracking parameters with the right separator and opens the result in the web
     * view. For example, "page?a=1" becomes "page?a=1&fromApp=…" and "page" becomes
     * "page?fromApp=…". An empty url opens nothing.
     */
    private fun openCompleteInfoPage(url: String) {
        if (TextUtils.isEmpty(url)) return
        val fixedUrl = if (url.contains("?")) {
            "$url&fromApp=settingPage&capitalChannel=AppSetting&module=wk-setting"
        } else {
            "$url?fromApp=settingPage&capitalChannel=AppSetting&module=wk-setting"
        }
        WebViewRouter.startWebViewActivity(context, fixedUrl)
    }




    /**
     * Inflates with attachToParent set to false, leaving the fragment machinery to add the root
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * When logged out, most entries store the tapped view in Constants.Common.shareView and open
     * login, so that onResume can call this method again with the same view after login. The
     * header and bank-card entries open login without storing the view, and the login row clears
     * any stored view. trackViewOnClick runs at the end of every path; the early returns call it
     * themselves before leaving.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // A logged-in but unverified user goes to IdentificationActivity if isOldUser is true,
            // and otherwise to AuthenticationActivity with a tracking event. A verified logged-in
            // user's tap only reaches the final click tracking.
            R.id.mine_header -> if (!UserController.isLogin()) {
                ActivityRouterUtils.startLoginActivity(activity)
                SensorUtils.trackEventWithProperty(context, "Wk_My_Page_Head_PortraitButton_Click", "click_content", "登录/注册")
            } else {
                if (!UserController.isAuth()) {
                    if (UserController.isOldUser()) {
                        startActivity(Intent(activity, IdentificationActivity::class.java))
                    } else {
                        startTargetActivity(AuthenticationActivity::class.java)
                        SensorUtils.trackEventWithProperty(context, "Wk_My_Page_Head_PortraitButton_Click", "click_content", "实名")
                    }
                }
            }
            R.id.mine_lxkf -> {
                if (UserController.isLogin()) {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.customerServiceUrl)
                } else {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                }
                SensorUtils.trackEvent(context, "Wk_My_Page_Customer_Service_position_Click")
            }
            R.id.mine_rl_login_show -> {
                Constants.Common.shareView = null
                if (!UserController.isLogin()) {
                    SensorUtils.trackEvent(context, "wk_sc_mine_click_loginoraccount")
                    ActivityRouterUtils.startLoginActivity(activity)
                }
            }
            R.id.mine_crash_ll -> {
                // The flag event is sent before the login check, so it records whether the tap
                // happened while logged in.
                SensorUtils.trackEventWithFlag(activity, "wk_sc_mine_click_cashaward", "dologin", UserController.isLogin())
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.withdrawalUrl)
                    // Tracks the amount text currently displayed, which loadCrashRewards or
                    // refreshHeader last set.
                    SensorUtils.trackEventWithProperty(context, "Wk_My_Page_Assets_Small_Change_Click", "change_amount", binding.fragmentMineHeadLayoutNew.mineHeaderNewCash.text.toString())
                }
            }
            
            R.id.ll_mine_redpackage -> {
                SensorUtils.trackEventWithFlag(activity, "wk_sc_mine_click_coupons", "dologin", UserController.isLogin())
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.myCouponsUrl)
                    SensorUtils.trackEventWithProperty(context, "Wk_My_Page_Assets_Coupon_Click", "coupon_num", binding.fragmentMineHeadLayoutNew.mineRedpackage.text.toString())
                }
            }

            R.id.ll_mine_point -> {
                SensorUtils.trackEventWithFlag(activity, "wk_sc_mine_click_fzpoints", "dologin", UserController.isLogin())
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.integralUrl)
                    SensorUtils.trackEventWithProperty(context, "Wk_My_Page_Assets_My_Scoreboard_Click", "scoreboard_num", binding.fragmentMineHeadLayoutNew.minePoint.text.toString())
                }
            }
            R.id.mine_head_left -> {
                SensorUtils.trackEventWithFlag(activity, "wk_sc_minebill_click_waitforloan", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_Bill_position_Click", arrayOf("click_content", "借款记录"), arrayOf("click_position", "1"))
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    // BillJumpController receives "1" from the left entry, "3" from the middle
                    // entry and "" from the right entry, whichever bill-row copy was tapped.
                    BillJumpController.getInstance().openBillList(context, "1")
                }
            }
            R.id.mine_head_middle -> {
                SensorUtils.trackEventWithFlag(activity, "wk_sc_minebill_click_waitforloan", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_Bill_position_Click", arrayOf("click_content", "还款记录"), arrayOf("click_position", "2"))
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    BillJumpController.getInstance().openBillList(context, "3")
                }
            }
            R.id.mine_head_right -> {
                SensorUtils.trackEventWithFlag(activity, "wk_sc_minebill_click_bill", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_Bill_position_Click", arrayOf("click_content", "查看账单"), arrayOf("click_position", "3"))
                if (!UserController.isLogin()) {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    BillJumpController.getInstance().openBillList(context, "")
                }
            }
            // Does nothing until loadCompleteInfo has stored a non-empty completeUrl.
            R.id.tv_go_complete -> openCompleteInfoPage(completeUrl)
            // Routes to pendingBill's jumpUrl, which is null if no bill has been loaded; the value
            // is passed to routeLink unchanged.
            R.id.tv_go_to_repayment -> ActivityRouterUtils.routeLink(activity, pendingBill?.jumpUrl)

            R.id.mine_list_yxqy -> {
                if (UserController.isLogin()) {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.yxqyHistoryUrl)
                } else {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                }
                SensorUtils.trackPrivilegesClick(context, PartnerQuotaInfo.getInstance().customerId)
            }
            R.id.mine_list_yhkgl -> {
                // ClickUtils.isClickAllowed gates this entry and the about and settings entries. A
                // rejected tap still calls trackViewOnClick, because the return skips the call at
                // the end of the method.
                if (!ClickUtils.isClickAllowed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!UserController.isLogin()) {
                    ActivityRouterUtils.startLoginActivity(activity)
                } else {
                    startTargetActivity(DepositBankCardActivity::class.java)
                }
                SensorUtils.trackEvent(context, "Wk_My_Page_bank_position_Click")
            }
            R.id.mine_list_yjfk -> {
                SensorUtils.trackEventWithFlag(context, "wk_sc_mine_click_suggestions", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_function_position_Click", arrayOf("click_content", "意见反馈"), arrayOf("click_position", "2"))

                if (UserController.isLogin()) {
                    WebViewRouter.startWebViewActivity(context, WankaWxUrls.cashFeedbackUrl)
                } else {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                }
            }
            R.id.mine_list_wdkf -> {
                SensorUtils.trackEventWithFlag(context, "wk_sc_mine_click_myservice", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_function_position_Click", arrayOf("click_content", "我的客服"), arrayOf("click_position", "1"))
                if (UserController.isLogin()) {
                    WebViewRouter.startWebViewActivity(activity, WankaWxUrls.customerServiceUrl)
                } else {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                }
            }
            R.id.mine_list_gywm -> {
                if (!ClickUtils.isClickAllowed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                SensorUtils.trackEventWithFlag(context, "wk_sc_mine_click_aboutus", "dologin", UserController.isLogin())
                startActivity(Intent(activity, AboutUsActivity::class.java))

              SensorUtils.trackWithProperties(context, "Wk_My_Page_function_position_Click", arrayOf("click_content", "关于我们"), arrayOf("click_position", "3"))
            }
            R.id.mine_list_zhsz -> {
                if (!ClickUtils.isClickAllowed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                SensorUtils.trackEventWithFlag(context, "wk_sc_mine_click_setup", "dologin", UserController.isLogin())
                SensorUtils.trackWithProperties(context, "Wk_My_Page_function_position_Click", arrayOf("click_content", "账户设置"), arrayOf("click_position", "4"))
                if (UserController.isLogin()) {
                    startTargetActivity(SettingActivity::class.java)
                } else {
                    Constants.Common.shareView = v
                    ActivityRouterUtils.startLoginActivity(activity)
                }
            }
            R.id.mine_list_scxfpz -> if (UserController.isLogin()) {
                WebViewRouter.startWebViewActivity(activity, WankaWxUrls.vouchersListUrl)
            } else {
                Constants.Common.shareView = v
                ActivityRouterUtils.startLoginActivity(activity)
            }
            else -> {
            }
        }
        // Reached by every case except the three throttled early returns, including taps replayed
        // from onResume.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Unregisters from EventBus to pair with the register call in initParams, so neither
     * subscriber method is called after destruction.
     */
    @Synchronized
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 用户信息刷新事件
     *
     * @param refreshUserInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshUserInfo: RefreshUserInfo?) {
        // When logged in, this reloads the user data and passes this fragment as the
        // UserInfoCallBack, whereas onResume passes null. When logged out, it only hides the
        // privileges entry. In both cases it redraws the header and reloads the banner. Unlike
        // onResume, it does not reload the guidance modules.
        if (UserController.isLogin()) {
            UserInfo.updateInfo(this, activity, tag, false)
            loadUserCollection()
            loadCrashRewards()
            loadMyPoints()
            loadPrivilegesSwitch()
            Log.e("MineFragment-1", "===onEventMainThread()===")
        } else {
            binding.mineListYxqy.visibility = View.GONE
        }
        refreshHeader()
        loadBannerAds()
    }

    /**
     * On hide, it sets appState and reports the leave time and the stay interval. On show, it
     * records the enter time, reloads the banner and, when logged in, reloads the guidance
     * modules. The page view event is sent on both transitions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            Constants.Common.appState = 1
            leaveTime = System.currentTimeMillis()
            val loseTime = leaveTime - enterTime
            SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "leavetime", leaveTime.toString())
            SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "intervaltime", loseTime.toString())
        } else {
            enterTime = System.currentTimeMillis()
            SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "entertime", enterTime.toString())
            loadBannerAds()
            if (UserController.isLogin())
                loadModules()
        }
        SensorUtils.trackEvent(context, "Wk_My_Page_View")
    }

    /**
     * Reports the same leave time and interval as a hide, using the enterTime set by the last
     * onResume or show.
     */
    override fun onPause() {
        super.onPause()
        leaveTime = System.currentTimeMillis()
        val loseTime = leaveTime - enterTime
        SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "leavetime", leaveTime.toString())
        SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "intervaltime", loseTime.toString())
    }

    /**
     * When logged in, this reloads the header data, replays any tap parked before login, and
     * rebuilds the guidance modules. The stored view is cleared right after the replay, so it runs
     * only once. When logged out, it hides the privileges entry and forces the default layout. The
     * banner reload and the enter-time tracking happen in both cases.
     */
    override fun onResume() {
        super.onResume()
        if (UserController.isLogin()) {
            loadUserCollection()
            loadCrashRewards()
            loadMyPoints()
            UserInfo.updateInfo(null, activity, tag, false)
            // 登录前点击的控件，登录后继续处理
            val clickView = Constants.Common.shareView
            if (clickView != null) {
                onClick(clickView)
                Constants.Common.shareView = null
            }
            loadPrivilegesSwitch()
            Log.e("MineFragment-1", "===onResume()===")
            loadModules()
        } else {
            binding.mineListYxqy.visibility = View.GONE
            showDefaultLayout()
        }

        refreshHeader()
        loadBannerAds()
        enterTime = System.currentTimeMillis()
        SensorUtils.trackEventWithProperty(context, "wk_sc_mine_view_page", "entertime", enterTime.toString())
    }

    /**
     * Returns the same layout that FragmentMineBinding inflates in createBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * UserInfoCallBack entry point. When logged in, it redraws the header and reloads the
     * collection, cash, points and privileges data. It caches dynamicDiffQuota into UserOtherInfo
     * only when it converts to a non-zero double; for example, "0" is skipped while "150" is
     * saved. The isUserInfoApi argument is not read.
     */
    override fun updateUserInfo(isUserInfoApi: Boolean) {
        if (UserController.isLogin()) {
            refreshHeader()
            loadUserCollection()
            loadCrashRewards()
            loadMyPoints()
            loadPrivilegesSwitch()
            Log.e("MineFragment-1", "===updateUserInfo()===")
            if (ConverterUtils.toDouble(UserQuotaInfo.getInstance().dynamicDiffQuota) != 0.0) {
                val userOtherInfo = UserOtherInfo.getInstance()
                userOtherInfo.cacheDynamicDiffQuota = UserQuotaInfo.getInstance().dynamicDiffQuota
                UserOtherInfo.save(userOtherInfo)
            }
        } else {
            binding.mineListYxqy.visibility = View.GONE
        }
    }

    override fun initParams() {
        //开启订阅
        EventBus.getDefault().register(this)
        //设置点击事件
        bindClickListeners()
    }

    /**
     * 用户信息变化时刷新头部
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(userInfo: UserInfo?) {
        // Redraws the header from cached state on a UserInfo event, without starting any request.
        refreshHeader()
    }
}
