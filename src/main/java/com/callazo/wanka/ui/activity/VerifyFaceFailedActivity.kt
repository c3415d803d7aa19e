/*
 * Screen shown after a failed face check, offering a retry or another verification route. For a
 * logged-in user it asks UserInfo for card info, and infoCallBack records whether a matching entry
 * has a card number or bank name. When checkDeviceFlag is "3" and UserConstant.IS_MUTIL is not 1,
 * the verify button opens VerifyIdentificationActivity if bank info was found and
 * RealNameVerifyActivity if not. In every other case it opens VerifyIdentificationActivity. A
 * FinishActivity event on the EventBus closes the screen.
 */
package com.callazo.wanka.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityFaceVerifyFailedBinding
import com.callazo.wanka.model.FinishActivity
import com.callazo.wanka.model.bean.CustomerInfoBeanXX
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.model.user.UserConstant
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyFaceFailedActivity : BaseViewActivity<ActivityFaceVerifyFailedBinding>(), UserInfo.CustomerInfoCallBack, View.OnClickListener {

    override fun getViewBinding(): ActivityFaceVerifyFailedBinding {
        return ActivityFaceVerifyFailedBinding.inflate(layoutInflater)
    }

    /**
     * Stays false until infoCallBack sets it. That includes a user who is not logged in, since no
     * card info is requested then.
     */
    private var hasBankInfo = false
    private var phoneNum: String? = null
    private var checkDeviceFlag: String? = null

    override fun getLayoutId(): Int {
        // The subscriber is registered here and unregistered in onDestroy, so FinishActivity
        // events reach this screen between those two calls.
        EventBus.getDefault().register(this)
        return R.layout.activity_face_verify_failed
    }

    override fun infoCallBack(list: MutableList<CustomerInfoBeanXX>) {
        val size: Int = list.size
        // Each entry that matches both type and source overwrites the flag, so the last match
        // decides. With no match, the flag keeps its previous value.
        for (i in 0 until size) {
            if (list[i].type == "0"
                && list[i].source == "893E3C86B26EB1B10A858A47DB453125"
            ) {
                hasBankInfo = if (TextUtils.isEmpty(list[i].orgCardNo) && TextUtils.isEmpty(list[i].bankName)) {
                    false
                } else {
                    true
                }
            }
        }
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true,
            R.drawable.houtou_icon, getString(R.string.face_sure), "", null,
            false, 0)

        phoneNum = intent.getStringExtra("phoneNum")
        if (UserController.isLogin()) {
            UserInfo.getCardInfo(this, TAG)
        }

        // An unset preference reads as the empty default, which never equals "3", so the default
        // route to VerifyIdentificationActivity applies.
        checkDeviceFlag = SPUtils.getPreference(this, "checkDeviceFlag", "") as String
        if (UserConstant.IS_MUTIL != 1 && "3" == checkDeviceFlag) {
            binding.tvTryHint.text = "其他方式验证"
        }
        binding.btTryAgain.setOnClickListener(this)
        binding.btVerifyAuth.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Retrying only finishes this screen, which returns to the screen that launched it.
            R.id.bt_try_again -> finish()
            R.id.bt_verify_auth -> if (checkDeviceFlag == "3" && UserConstant.IS_MUTIL != 1) {
                if (hasBankInfo) {
                    val intent = Intent(this, VerifyIdentificationActivity::class.java)
                    intent.putExtra("phoneNum", phoneNum)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, RealNameVerifyActivity::class.java)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this, VerifyIdentificationActivity::class.java)
                intent.putExtra("phoneNum", phoneNum)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    @Synchronized
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(finishActivity: FinishActivity?) {
        finish()
    }

    companion object
}
