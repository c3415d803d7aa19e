/*
 * Lists headline news in a RecyclerView that supports pull-to-refresh and page-by-page loading,
 * and acts as the HeadNewsContract view for HeadNewsPresenterImpl. The refresh and load-more
 * gestures ask the presenter for a page number and pass lastUpdateTime with it. Results come back
 * through showHeadNews, hideLoading and showError. Those calls share three fields: page chooses
 * the request, totalRows limits appending and sets the no-more-data footer, and lastUpdateTime is
 * taken from each first-page answer.
 */
package com.callazo.wanka.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.HomeHeadNewsAdapter;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.model.bean.HeadNewsBean;
import com.callazo.wanka.presenter.headline.HeadNewsContract;
import com.callazo.wanka.presenter.headline.HeadNewsPresenterImpl;
import com.callazo.wanka.ui.widget.ClassicsFooter;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;
import com.callazo.wanka.ui.widget.SpaceItemDecoration;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 首页头条列表页面
 */
public class HomeHeadNewsListActivity extends BaseActivity implements HeadNewsContract.View, NetErrorLinearLayout.OnNetworkRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_messages)
    LinearLayout mLlEmptyMes;
    @BindView(R.id.refreshLayout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.error_linearlayout)
    NetErrorLinearLayout errorLinearLayout;

    private HeadNewsPresenterImpl presenter;

    /**
     * One-based page number. It is reset to 1 on refresh and increased before each load-more
     * request.
     */
    private int page = 1;

    /**
     * Total count from the latest successful response. Once the adapter holds this many items,
     * appending stops and the footer shows no more data.
     */
    private long totalRows;
    /**
     * Empty until the first answer sets it. Pull refresh and load-more send it with the request.
     */
    private String lastUpdateTime = "";
    private HomeHeadNewsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_head_news_list;
    }


    /**
     * A page is appended only while the adapter holds fewer than totalRows items, and it is then
     * added whole. For example, 18 items held with a 20-item total plus a 10-item page gives 28
     * items.
     */
    private void appendNews(List<HeadNewsBean.DataBean.ListBean> newsData) {
        if (adapter.getItemCount() < totalRows) {
            adapter.addData(newsData);
        }
    }

    /**
     * Reloads page 1 with the stored lastUpdateTime, unlike onRefresh, which sends an empty time.
     */
    private void refreshNews(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadHeadNews(page, lastUpdateTime);
    }

    private void loadMoreNews(RefreshLayout refreshLayout) {
        // Pre-increment: the first load-more asks for page 2. page stays advanced even if that
        // request fails.
        presenter.loadHeadNews(++page, lastUpdateTime);
    }

    @Override
    protected void initParams() {
        ButterKnife.bind(this);
        //设置Head标题
        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, true, R.drawable.houtou_icon, getString(R.string.home_head_news),
                "", null, false, 0);
        presenter = new HeadNewsPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());//分割线
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshNews(refreshLayout);
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreNews(refreshLayout);
        });

        ClassicsFooter classicsFooter = new ClassicsFooter(HomeHeadNewsListActivity.this);
        classicsFooter.setNoMoreDataText(getResources().getString(R.string.head_news_list_nomore_text));
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setEnableLoadMore(true);
        // Starts the first load by triggering a refresh, so the presenter is not called directly
        // here.
        mRefreshLayout.autoRefresh();
        // Tapping retry on the error layout calls onRefresh below.
        errorLinearLayout.setOnNetworkRefreshListener(this);
    }

    @Override
    public HomeHeadNewsListActivity getActivity() {
        return this;
    }

    @Override
    public void showHeadNews(HeadNewsBean bean) {
        // A non-success status shows only the error layout, whatever is already listed.
        if (CommonUtils.isSuccessStatus(bean.getStatus(), true, bean.getData())) {
            List<HeadNewsBean.DataBean.ListBean> data = bean.getData().getList();
            // Updated even when the returned list is empty.
            totalRows = bean.getData().getTotalRow();
            if (data != null && data.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                mLlEmptyMes.setVisibility(View.GONE);
                errorLinearLayout.setVisibility(View.GONE);
                // The first non-empty answer creates the adapter and records lastUpdateTime,
                // whatever page it came from.
                if (null == adapter) {
                    lastUpdateTime = bean.getData().getLastUpdateTime();
                    adapter = new HomeHeadNewsAdapter(this, data);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // On page 1 an updateStatus of 0 keeps the current items and only shows a
                    // toast. Any other value clears the adapter and refills it with this page.
                    if (page == 1) {
                        lastUpdateTime = bean.getData().getLastUpdateTime();
                        if (bean.getData().getUpdateStatus() == 0) {
                            ToastUtils.showToast("暂时没有更多新内容啦");
                        } else {
                            adapter.clearData();
                            appendNews(data);
                        }
                    } else {
                        appendNews(data);
                    }
                }
            } else {
                // An empty page switches to the empty view only when nothing is listed yet. Items
                // already shown stay on screen.
                if (null == adapter || adapter.getItemCount() <= 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mLlEmptyMes.setVisibility(View.VISIBLE);
                    errorLinearLayout.setVisibility(View.GONE);
                }
            }
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mLlEmptyMes.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        // No-more-data is cleared only when an adapter exists and its count differs from
        // totalRows. For example, 10 of 20 re-enables load-more, while 20 of 20 or no adapter
        // shows the end footer.
        if (null != adapter && adapter.getItemCount() != totalRows) {
            mRefreshLayout.setNoMoreData(false);
        } else {
            //设置已经没有更多数据
            mRefreshLayout.setNoMoreData(true);
        }
        // Both finish calls run, so whichever gesture started the request stops its indicator.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with an empty update time, not the stored lastUpdateTime.
        page = 1;
        presenter.loadHeadNews(page, "");
    }

    @Override
    public void showError() {
        // Hides the list and shows the error layout even when items were already loaded.
        Toast.makeText(this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
        mRefreshLayout.setVisibility(View.GONE);
        mLlEmptyMes.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
