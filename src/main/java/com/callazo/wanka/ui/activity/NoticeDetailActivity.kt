/*
 * Shows one system notice. initParams reads a SysDetailsBean extra and asks the presenter for its
 * details. The presenter answers through showDetails or showError. showDetails puts the title and
 * time in text views and renders the rich text body through a WebView helper.
 */
package com.callazo.wanka.ui.activity

import android.app.Activity
import android.widget.Toast

import com.callazo.wanka.R
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityNoticeDetailBinding
import com.callazo.wanka.h5.jsbridge.utils.WebUtils
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.model.bean.MessageDetailsRTF
import com.callazo.wanka.presenter.msgcenter.msgdes.NoticeDesContract
import com.callazo.wanka.presenter.msgcenter.msgdes.NoticeDesPresenterImpl
import com.callazo.wanka.utils.CommonUtils

/**
 * 公告详情
 */
class NoticeDetailActivity : BaseViewActivity<ActivityNoticeDetailBinding>(), NoticeDesContract.View {
    override fun getViewBinding() = ActivityNoticeDetailBinding.inflate(layoutInflater)
    /**
     * Nullable because it is only created when the extra is present; without the extra nothing is
     * loaded and the screen stays empty.
     */
    private var presenter: NoticeDesPresenterImpl? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun getTag(): String {
        return TAG
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showError() {
        Toast.makeText(this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * Left empty, so hiding a loading state has no visible effect on this screen.
     */
    override fun hideLoading() {

    }

    override fun initParams() {

        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, "公告", "", null, false, 0)

        val sysDetailsBean = intent.getSerializableExtra("sysMessageDetail") as MessageDetails.DataBean.SysDetailsBean?
        if (sysDetailsBean != null) {
            presenter = NoticeDesPresenterImpl(this)
            // The first argument is the fixed type "SYS"; the second is the notice's tableId.
            presenter?.loadDetails("SYS",sysDetailsBean.tableId)
        }
    }

    override fun showDetails(messageDetails: MessageDetailsRTF) {
        binding.tvMesTitle.paint.setFakeBoldText(true)
        binding.tvMesTitle.text = messageDetails.data.msgTitle
        binding.tvMesTime.text = messageDetails.data.msgTime
        // Every backslash is removed from the body first, so for example <p class=\"a\"> reaches
        // the WebView as <p class="a">.
        WebUtils.setRichTextWebView(binding.tvMesContent, messageDetails.data.msgRTF.replace("\\",""))
    }
}
