/*
 * Shows a paged list of system notices with pull-to-refresh and load-more, acting as the
 * NoticeContract view for NoticePresenterImpl. initParams creates the presenter and starts an
 * automatic refresh. Each refresh or load-more asks the presenter for the "SYS" category at the
 * current page. Results come back through showDetails, showError and hideLoading. The shared state
 * is page and sysTotal: refresh sets page to 1, load-more raises it first, and sysTotal decides
 * when load-more stops. The network-error layout retries through onRefresh.
 */
package com.callazo.wanka.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.callazo.wanka.R
import com.callazo.wanka.adapter.NoticeAdapter
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.databinding.FragmentMessageBinding
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.presenter.msgcenter.notice.NoticeContract
import com.callazo.wanka.presenter.msgcenter.notice.NoticePresenterImpl
import com.callazo.wanka.ui.widget.ClassicsFooter
import com.callazo.wanka.ui.widget.NetErrorLinearLayout
import com.callazo.wanka.utils.CommonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *公告界面
 */
class NoticeFragment : BaseViewFragment<FragmentMessageBinding>(),NetErrorLinearLayout.OnNetworkRefreshListener,NoticeContract.View{

    override fun getActivity2(): FragmentActivity
        = requireActivity()

    /**
     * Page to request next. A refresh resets it to 1, and each load-more increments it before the
     * request.
     */
    private  var page = 1
    /**
     * Returns the fragment's tag, or an empty string when none was set.
     */
    override fun getCategory(): String
        = tag.orEmpty()
    private var adapter: NoticeAdapter? = null

    lateinit private var mPresenter: NoticePresenterImpl
    /**
     * Total notice count from the last successful response; hideLoading compares the adapter's
     * item count against it.
     */
    private var sysTotal: Long = 0

    override fun getLayoutId(): Int
        = R.layout.fragment_message

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return  FragmentMessageBinding.inflate(inflater,container,false)
    }

    override fun initParams() {

        // Must be assigned before any listener or autoRefresh fires, because they all use the
        // lateinit mPresenter.
        mPresenter = NoticePresenterImpl(this)
            binding!!.tvEmptyMes.setText("暂时还没有公告")
            binding!!.recyclerView
                    .setLayoutManager(LinearLayoutManager(activity))
            val refreshLayout: SmartRefreshLayout = binding!!.refreshLayout
            refreshLayout.setOnRefreshListener { //下拉刷新
                this@NoticeFragment.page =1
                mPresenter.loadMessages("SYS", this@NoticeFragment.page)
            }

            refreshLayout.setOnLoadMoreListener { //上拉加载
                // Pre-increment: after page 1, this requests page 2 and leaves page at 2.
                mPresenter.loadMessages("SYS", ++this@NoticeFragment.page)
            }
            refreshLayout.setRefreshFooter(ClassicsFooter(context))



            // Starts the refresh listener above, so page 1 loads without any user action.
            refreshLayout.autoRefresh()
            binding!!.llNetworkError.setOnNetworkRefreshListener(this)

    }

    /**
     * Retry from the network-error view, starting again at page 1.
     */
    override fun onRefresh() {
            page =1
            mPresenter.loadMessages("SYS", page)
    }

    override fun showError() {
           Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show()
           binding!!.recyclerView.setVisibility(View.GONE)
           binding!!.llEmptyMes.setVisibility(View.GONE)
           binding!!.llNetworkError.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        // Both refresh and load-more are finished, whichever was running. For example, sysTotal 25
        // with 25 items shown turns load-more off; with no adapter yet it stays on.
        val refreshLayout: SmartRefreshLayout = binding!!.refreshLayout
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        //判断是否列表数量等于消息总数。
        refreshLayout.setNoMoreData(null != adapter && adapter?.itemCount?.toLong() == this.sysTotal)
    }

    /**
     * A response that fails isSuccessStatus shows the error layout without showError's toast; a
     * successful one with items fills or extends the list.
     */
    override fun showDetails(sysBean: MessageDetails) {
            if (CommonUtils.isSuccessStatus(sysBean.status, true, sysBean.data)) {
                val sysDetails = sysBean.data.sysDetails
                 sysTotal = sysBean.data.sysTotal
                // An empty list on page 1, or with nothing loaded yet, hides the list and
                // shows the empty view; an empty later page leaves the list as it is.
                if (sysDetails != null && sysDetails.size > 0) {
                    binding!!.recyclerView.setVisibility(View.VISIBLE)
                    binding!!.llEmptyMes.setVisibility(View.GONE)
                    binding!!.llNetworkError.setVisibility(View.GONE)
                    // The first non-empty response creates the adapter with that list; later ones
                    // reuse it.
                    if (adapter == null) {
                        adapter = NoticeAdapter(context!!, sysDetails)
                        binding!!.recyclerView.setAdapter(adapter)
                    } else if (adapter != null) {
                        // Page 1 here means a refresh, so the old items are cleared before the new
                        // page is appended.
                        if (page == 0x1) {
                            adapter!!.clearData()
                        }
                        // Appends only while fewer items are shown than the total. Example: 20
                        // shown with a total of 25 appends; 25 shown drops the page. After
                        // clearData the count is 0, so page 1 always appends.
                        if (adapter!!.itemCount < sysTotal) {
                            adapter!!.appendData(sysDetails)
                        }
                    }
                } else if (page == 1 || adapter == null || adapter!!.itemCount == 0) {
                    binding!!.recyclerView.setVisibility(View.GONE)
                    binding!!.llEmptyMes.setVisibility(View.VISIBLE)
                    binding!!.llNetworkError.setVisibility(View.GONE)
                }
            } else {
                binding!!.recyclerView.setVisibility(View.GONE)
                binding!!.llEmptyMes.setVisibility(View.GONE)
                binding!!.llNetworkError.setVisibility(View.VISIBLE)
            }

    }

    companion object
}
