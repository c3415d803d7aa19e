/*
 * Shows the full text of one message of type "PUM". initParams reads the summary passed in the
 * launching intent and asks NoticeDesPresenterImpl to load details for its tableId. The presenter
 * reports back through showDetails with rich-text data, or through showError, which shows a
 * network-error toast. If the intent carries no summary, no request is made and the views stay
 * empty.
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

class PumMessageDetailsActivity: BaseViewActivity<ActivityNoticeDetailBinding>() ,NoticeDesContract.View{
    override fun getActivity(): Activity
        = this

    override fun getViewBinding(): ActivityNoticeDetailBinding {
        return ActivityNoticeDetailBinding.inflate(layoutInflater)
    }

    private lateinit var presenter:NoticeDesPresenterImpl

    override fun showError() {
        Toast.makeText(this,"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show()
    }

    override fun hideLoading() {

    }

    override fun getTag(): String {
       return TAG
    }

    override fun getLayoutId(): Int {
       return  R.layout.activity_notice_detail
    }

    override fun initParams() {
        CommonUtils.setupTopBar(this,true,null,"",null,true,
            false,true,R.drawable.houtou_icon, "公告","",null,false,0)
        // The nullable target type makes a missing extra give null. An extra of a different class
        // would still fail the cast.
        val pumMessageDetail = intent.getSerializableExtra("pumMessageDetail") as MessageDetails.DataBean.PumDetailsBean?
        if(pumMessageDetail!=null){
            // presenter is lateinit and is assigned only on this path, so it exists only when a
            // summary was passed in.
            presenter= NoticeDesPresenterImpl(this)
            presenter.loadDetails("PUM",pumMessageDetail.tableId)
        }

    }

    override fun showDetails(data: MessageDetailsRTF) {

        // Fake bold draws the title bold through the paint, whatever typeface the layout sets.
        binding.tvMesTitle.paint.isFakeBoldText=true
        binding.tvMesTitle.text=data.data.msgTitle
        binding.tvMesTime.text=data.data.msgTime
        // Every backslash is stripped before rendering. For example, `<p class=\"a\">` becomes `<p
        // class="a">`, which WebUtils then renders into tvMesContent.
        WebUtils.setRichTextWebView(binding.tvMesContent, data.data.msgRTF.replace("\\",""))
    }
}
