/*
 * Shows a paged list of activity messages with pull-to-refresh and load-more. Refresh, load-more
 * and the network-error retry each set the page counter and ask the presenter for the "ACTIVITY"
 * category. The presenter answers through showDetails, showError and hideLoading. Those callbacks
 * share the page, total and adapter fields, so a failed later page can roll the counter back and
 * keep the next request in step.
 */
package com.callazo.wanka.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.callazo.wanka.R
import com.callazo.wanka.adapter.ChoiceActivitiesAdapter
import com.callazo.wanka.base.BaseViewFragment
import com.callazo.wanka.databinding.FragmentMessageBinding
import com.callazo.wanka.model.bean.MessageDetails
import com.callazo.wanka.model.newuser.UserInfo
import com.callazo.wanka.presenter.msgcenter.notice.NoticeContract
import com.callazo.wanka.presenter.msgcenter.notice.NoticePresenterImpl
import com.callazo.wanka.ui.widget.ClassicsFooter
import com.callazo.wanka.utils.CommonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ChoiceActivitiesFragment : BaseViewFragment<FragmentMessageBinding>(), NoticeContract.View {

    /**
     * Assigned in onViewCreated before autoRefresh is triggered, because the refresh listener
     * calls it as soon as loading starts.
     */
    private lateinit var mPresenter: NoticePresenterImpl
    private var adapter: ChoiceActivitiesAdapter? = null
    /**
     * Total item count from the last successful response; hideLoading compares it with the
     * adapter's size.
     */
    private var total: Long = 0
    /**
     * Page last requested; 1 means the list is being loaded from the start.
     */
    private var page = 1

    companion object {

    }

    override fun getCategory(): String {
        // Falls back to an empty string when the fragment was added without a tag.
        return tag.orEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun createBinding(inflater: android.view.LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    override fun initParams() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvEmptyMes.text = "暂时还没有活动"
        mPresenter = NoticePresenterImpl(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener { reloadFirstPage(it) }
        refreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        // Starts the first load through the refresh listener, which resets page to 1.
        refreshLayout.autoRefresh()
        binding.llNetworkError.setOnNetworkRefreshListener { retryLoad() }

    }

    override fun showDetails(data: MessageDetails) {
        // Only a successful status updates the list; any other status shows the network-error
        // view.
        if (CommonUtils.isSuccessStatus(data.getStatus(), true, data.getData())) {
            var activities = data.getData().activityDetails
            total = data.getData().pumTotal.toLong()
            if (activities != null && activities.size > 0) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.llEmptyMes.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                // The first non-empty page builds the adapter around that list. Later responses
                // reuse the adapter and clear it first when page is 1, so a refresh replaces the
                // list instead of extending it.
                if (adapter == null) {
                    adapter = ChoiceActivitiesAdapter(context!!, activities)
                    binding.recyclerView.adapter = adapter
                } else if (adapter != null) {
                    if (page == 1) {
                        adapter!!.clearActivities()
                    }
                    adapter!!.appendActivities(activities)
                }
            } else if (page == 1) {
                binding.recyclerView.visibility = View.GONE
                binding.llEmptyMes.visibility = View.VISIBLE
                binding.llNetworkError.visibility = View.GONE
            }
        } else {
            // Undoes the increment from loadNextPage, so if page 3 fails, the next load-more asks
            // for page 3 again.
            if (page > 1) page--
            binding.recyclerView.visibility = View.GONE
            binding.llEmptyMes.visibility = View.GONE
            binding.llNetworkError.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Load-more is switched off once the list holds exactly total items, for example 10 + 10 +
        // 5 items against a total of 25; while no adapter exists it stays on.
        binding.refreshLayout.setNoMoreData(adapter != null && adapter!!.itemCount.toLong() == total)
        UserInfo.updateInfo(null, activity, tag, false)
    }

    override fun showError() {
        // Same rollback as in showDetails, so a failed page is retried rather than skipped.
        if (page > 1) page--
        binding.recyclerView.visibility = View.GONE
        binding.llEmptyMes.visibility = View.GONE
        binding.llNetworkError.visibility = View.VISIBLE
    }

    override fun getActivity2(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return requireActivity()
    }

    private fun reloadFirstPage(it: RefreshLayout) {
        page = 1
        mPresenter.loadMessages("ACTIVITY", page)
    }

    private fun loadNextPage(it: RefreshLayout) {
        // Incremented before the request; a failed response undoes it in showDetails or showError.
        page++
        mPresenter.loadMessages("ACTIVITY", page)
    }

    private fun retryLoad() {
        // Called from the network-error view; restarts from the first page so the list is rebuilt.
        page = 1
        mPresenter.loadMessages("ACTIVITY", page)
    }

}
