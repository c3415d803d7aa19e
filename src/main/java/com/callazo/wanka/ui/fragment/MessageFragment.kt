/*
 * Shows the paged list for the "PUM" message category. The fragment itself is registered as the
 * network-error view's retry listener, so onRefresh restarts from page 1 in the same way as
 * pull-to-refresh. A page is appended only while the adapter holds fewer than total items. An
 * empty response on any page shows the empty message. A failed later page only rolls the page
 * counter back, keeping the current list visible.
 */
package com.callazo.wanka.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.callazo.wanka.R
import com.callazo.wanka.adapter.MessageAdapter
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.databinding.FragmentMessageBinding
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.presenter.msgcenter.notice.NoticeContract
import com.callazo.wanka.presenter.msgcenter.notice.NoticePresenterImpl
import com.callazo.wanka.ui.widget.ClassicsFooter
import com.callazo.wanka.ui.widget.NetErrorLinearLayout
import com.callazo.wanka.utils.CommonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MessageFragment : BaseViewFragment<FragmentMessageBinding>(), NoticeContract.View,
    NetErrorLinearLayout.OnNetworkRefreshListener {

    /**
     * Assigned in initParams before autoRefresh, since the refresh listener and onRefresh both
     * call it.
     */
    private lateinit var mPresenter: NoticePresenterImpl
    private var adapter: MessageAdapter? = null
    /**
     * Item total from the last successful response; both the append guard and hideLoading read it.
     */
    private var total: Long = 0
    /**
     * Page last requested; loadNextPage raises it and showError lowers it again after a failed
     * later page.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    override fun initParams() {
        binding.tvEmptyMes.setText("暂时还没有通知")
        mPresenter = NoticePresenterImpl(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener { reloadFirstPage(it) }
        refreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.autoRefresh()
        // Passes the fragment itself, so retries arrive in onRefresh.
        binding.llNetworkError.setOnNetworkRefreshListener(this)
    }

    override fun showDetails(data: MessageDetails) {
        if (CommonUtils.isSuccessStatus(data.getStatus(), true, data.getData())) {
            var details = data.getData().pumDetails
            total = data.getData().pumTotal.toLong()
            // isNotEmpty means an empty or null list falls through to the empty-message branch.
            if (details != null && details.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.llEmptyMes.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                // The first non-empty response becomes the adapter's data. Later ones reuse the
                // adapter and clear it first when page is 1.
                if (adapter == null) {
                    adapter = MessageAdapter(context!!, details)
                    binding.recyclerView.adapter = adapter
                } else if (adapter != null) {
                    if (page == 1) {
                        adapter!!.clearData()
                    }
                    // Appends only while fewer than total items are shown. With 20 items shown and
                    // a total of 20, a further page is dropped.
                    if (adapter!!.getItemCount() < total) {
                        adapter!!.appendData(details)
                    }
                }
            } else {
                // Reached for an empty response on any page, not just the first, so the list is
                // hidden in both cases.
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
        // No-more-data is set only when the item count equals total exactly; a count above total
        // leaves load-more enabled.
        binding.refreshLayout.setNoMoreData(adapter != null && adapter!!.itemCount.toLong() == total)
        UserInfo.updateInfo(null, activity, tag, false)
    }

    override fun showError() {
        // A failed later page only undoes loadNextPage's increment and keeps the list on screen;
        // the error view appears only when page 1 fails.
        if (page > 1) {
            page--
            return
        }
        binding.recyclerView.visibility = View.GONE
        binding.llEmptyMes.visibility = View.GONE
        binding.llNetworkError.visibility = View.VISIBLE
    }

    override fun getActivity2(): FragmentActivity {
        return requireActivity()
    }

    override fun getCategory(): String {
        return tag.orEmpty()
    }

    private fun reloadFirstPage(it: RefreshLayout) {
        page = 1
        mPresenter.loadMessages("PUM", page)
    }

    private fun loadNextPage(it: RefreshLayout) {
        page++
        mPresenter.loadMessages("PUM", page)
    }

    /**
     * Callback from NetErrorLinearLayout through OnNetworkRefreshListener; reloads the first page.
     */
    override fun onRefresh() {
        page = 1
        mPresenter.loadMessages("PUM", page)
    }

    companion object {

    }
}
