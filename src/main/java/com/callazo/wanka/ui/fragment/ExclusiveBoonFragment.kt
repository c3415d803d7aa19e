/*
 * Lists bonus messages in pages, loading the "BONUS" category from the presenter on
 * pull-to-refresh, load-more and the network-error retry. initParams wires the list, the refresh
 * layout and the presenter, then triggers the first refresh. Results come back through showDetails
 * and showError, which switch between the list, the empty message and the error view. hideLoading
 * ends both loading animations and decides whether more pages remain.
 */
package com.callazo.wanka.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.callazo.wanka.R
import com.callazo.wanka.adapter.ExclusiveBoonAdapter
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.databinding.FragmentMessageBinding
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.presenter.msgcenter.notice.NoticeContract
import com.callazo.wanka.presenter.msgcenter.notice.NoticePresenterImpl
import com.callazo.wanka.ui.widget.ClassicsFooter
import com.callazo.wanka.utils.CommonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ExclusiveBoonFragment : BaseViewFragment<FragmentMessageBinding>(), NoticeContract.View {

    /**
     * Created in initParams before autoRefresh, since the refresh listener calls it to start
     * loading.
     */
    private lateinit var mPresenter: NoticePresenterImpl
    private var adapter: ExclusiveBoonAdapter? = null
    /**
     * Item total from the latest successful response; it decides when load-more is disabled.
     */
    private var total: Long = 0
    /**
     * Current page number; reset to 1 by a refresh or retry and increased by load-more.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    override fun initParams() {
        binding.tvEmptyMes.text = "暂时还没有通知"
        // The presenter is given this view, so its results come back through showDetails,
        // showError and hideLoading.
        mPresenter = NoticePresenterImpl(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener { reloadFirstPage(it) }
        refreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        refreshLayout.autoRefresh()
        binding.llNetworkError.setOnNetworkRefreshListener { retryLoad() }
    }

    override fun showDetails(data: MessageDetails) {
        // A failed status skips all list changes and shows only the network-error view.
        if (CommonUtils.isSuccessStatus(data.getStatus(), true, data.getData())) {
            var bonusDetails = data.getData().bonusDetails
            total = data.getData().pumTotal.toLong()
            if (bonusDetails != null && bonusDetails.size > 0) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.llEmptyMes.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                // The adapter is created from the first non-empty page. After that, a page-1
                // response clears the old bonuses before appending, while higher pages append to
                // what is already shown.
                if (adapter == null) {
                    adapter = ExclusiveBoonAdapter(context!!, bonusDetails)
                    binding.recyclerView.adapter = adapter
                } else if (adapter != null) {
                    if (page == 1) {
                        adapter!!.clearBonuses()
                    }
                    adapter!!.appendBonuses(bonusDetails)
                }
            } else if (page == 1) {
                binding.recyclerView.visibility = View.GONE
                binding.llEmptyMes.visibility = View.VISIBLE
                binding.llNetworkError.visibility = View.GONE
            }
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.llEmptyMes.visibility = View.GONE
            binding.llNetworkError.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // With a total of 30, load-more stays enabled at 20 items and turns off once the adapter
        // reaches exactly 30.
        binding.refreshLayout.setNoMoreData(adapter != null && adapter!!.itemCount.toLong() == total)
        UserInfo.updateInfo(null, activity, tag, false)
    }

    override fun showError() {
        binding.recyclerView.visibility = View.GONE
        binding.llEmptyMes.visibility = View.GONE
        binding.llNetworkError.visibility = View.VISIBLE
    }

    override fun getActivity2(): FragmentActivity {
        return requireActivity()
    }

    override fun getCategory(): String {
        // Returns the fragment tag, or an empty string when none was set.
        return tag.orEmpty()
    }

    private fun reloadFirstPage(it: RefreshLayout) {
        page = 1
        mPresenter.loadMessages("BONUS", page)
    }

    private fun loadNextPage(it: RefreshLayout) {
        // Raised before the request so the presenter receives the next page number.
        page++
        mPresenter.loadMessages("BONUS", page)
    }

    private fun retryLoad() {
        // Runs when the network-error view asks for a retry; starts again from page 1.
        page = 1
        mPresenter.loadMessages("BONUS", page)
    }

    companion object {

    }
}
