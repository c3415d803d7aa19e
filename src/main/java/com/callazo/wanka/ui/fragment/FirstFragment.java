/*
 * Builds the home screen. A RecyclerView shows HomeShopAdapter wrapped in a SmartRecyclerAdapter,
 * with a header driven by FirstHeadViewHolder and a footer that holds a network-error layout. The
 * title bar fades from transparent to opaque white as the list scrolls. Pull-to-refresh, the error
 * layout's reload and onResume all check connectivity, hide the error footer and call the wrapper
 * adapter, but only refresh also asks HomeEntranceController to reload the home data. The right
 * title icon stores its route and parameters as view tags in setLogoRight, and
 * handleLogoRightClick reads them back. For a logged-in user, onResume can also show a
 * notification dialog at most once per day.
 */
package com.callazo.wanka.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.callazo.wanka.R;
import com.callazo.wanka.adapter.HomeShopAdapter;
import com.callazo.wanka.base.BaseViewFragment;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.databinding.FragmentFirstBinding;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.presenter.homedialog.HomeDialogPresenterImpl;
import com.callazo.wanka.presenter.homedialog.IHomeDialogPresenter;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.widget.CommonRefreshLayout;
import com.callazo.wanka.ui.widget.FirstHeadViewHolder;
import com.callazo.wanka.ui.widget.NetErrorLinearLayout;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GlideUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.NetUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.TimeUtils;
import com.callazo.wanka.viewinterface.IFirstFragment;
import com.callazo.wanka.viewinterface.OnBrackgroundItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.callazo.wanka.utils.AbScreenUtils;

public class FirstFragment extends BaseViewFragment<FragmentFirstBinding> implements IFirstFragment, CommonRefreshLayout.OnHeaderRefreshingListener, OnRefreshListener, OnBrackgroundItemClickListener, View.OnClickListener {
    /**
     * Created in createHeadView during setupRecyclerView; onRefresh, onDestroy and onHiddenChanged
     * use it without a null check.
     */
    public FirstHeadViewHolder headViewHolder;
    private HomeShopAdapter shopAdapter;
    private SmartRecyclerAdapter recyclerAdapter;
    private NetErrorLinearLayout netErrorLayout;
    private DialogManager dialogManager;

    private IHomeDialogPresenter homeDialogPresenter;

    LinearLayoutManager layoutManager;

    private View createFooterView() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.first_footer, null);

        netErrorLayout = footerView.findViewById(R.id.ll_network_error);
        // The error layout is shown only when the device is offline and nothing is stored under
        // "HomeCache".
        String jsonHome = (String) SPUtils.getPreference(getActivity(), "HomeCache", "");
        if (!NetUtils.isNetworkAvailable(context) && TextUtils.isEmpty(jsonHome)) {
            // The reload listener is attached only in this offline, no-cache case.
            netErrorLayout.setVisibility(View.VISIBLE);
            // 设置网络异常布局重新加载监听
            netErrorLayout.setOnNetworkRefreshListener(this::refreshHomeData);
        }
        return footerView;
    }

    private View createHeadView() {

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.first_head, null);
        // The holder gets this fragment as its callback target, the refresh layout and the shop
        // adapter, so shopAdapter must already exist when this runs.
        headViewHolder = new FirstHeadViewHolder(this, headView);
        headViewHolder.bindViews(getBinding().getRoot());
        headViewHolder.initHeader(shopAdapter);
        headViewHolder.setRefreshView(getBinding().commonRefresh);

        headViewHolder.setBackgroundClickListener(this);
        return headView;
    }

    private void refreshHomeData(){
        // onRefresh never reads its argument, so null is passed.
        onRefresh(null);
    }

    @NonNull
    @Override
    public FragmentFirstBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFirstBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initParams() {
        dialogManager = ((MainActivity)getActivity()).getDialogManager();
        homeDialogPresenter = new HomeDialogPresenterImpl(this);
        setupRecyclerView();
        getBinding().titleLayout.homeTitleSign.setOnClickListener(this);
        getBinding().titleLayout.homeTitleLogoRight.setOnClickListener(this);

    }

    protected void setupRecyclerView(){
        layoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 1. 设置适配器
        shopAdapter = new HomeShopAdapter(getActivity());
        // shopAdapter is created before createHeadView is called, because the header's initHeader
        // receives it.
        recyclerAdapter = new SmartRecyclerAdapter(shopAdapter);
        // 2. 设置头部尾部
        recyclerAdapter.i(createHeadView());
        recyclerAdapter.g(createFooterView());
        // 3. 设置适配器
        getBinding().recyclerView.setAdapter(recyclerAdapter);
        getBinding().recyclerView.setHasFixedSize(true);

        // The lambda passes the scroll values on, but updateTitleAlpha uses them only for logging.
        getBinding().recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                updateTitleAlpha(v, scrollX, scrollY, oldScrollX,oldScrollY));
    }

    private void updateTitleAlpha(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        // The fade is driven by the RecyclerView's total scroll offset, not by the listener's
        // scrollY.
        int offset = getBinding().recyclerView.computeVerticalScrollOffset();
        LogUtil.logError("scrollY "+scrollY+"oldScrollY "+oldScrollY+"offset "+offset);
        // Fade distance is 48dp converted to pixels.
        float maxOffset =  AbScreenUtils.dpToPx(getActivity(), 48.0F);
        if(offset<=maxOffset){
            // If 48dp is 144px, an offset of 72 gives alpha (72/144)*255 = 127, a half-transparent
            // white; an offset of 0 leaves it fully transparent. The title text stays white
            // throughout.
            getBinding().titleLayout.homeTitleRoot.setBackgroundColor(Color.argb((int) (((offset/maxOffset))*255), 0xff, 0xff, 0xff));
            getBinding().titleLayout.tvHomeTitle.setTextColor(Color.WHITE);
            getBinding().titleLayout.tvHomeTitleSec.setTextColor(Color.WHITE);
        }else{
            // Past the threshold, the background is opaque white and the text turns dark gray
            // #333333.
            getBinding().titleLayout.homeTitleRoot.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            getBinding().titleLayout.tvHomeTitle.setTextColor(Color.parseColor("#333333"));
            getBinding().titleLayout.tvHomeTitleSec.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onHeaderPulled(int headerHeight, int maxHeaderHeight) {

    }

    @Override
    public DialogManager getDialogManager() {
        return dialogManager;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header is notified on every refresh, even offline; reloading and hiding the error
        // footer happen only with a network.
        headViewHolder.onFirstShow();

        if (NetUtils.isNetworkAvailable(context)) {
            // tag and context are inherited fields.
            HomeEntranceController.getInstance().loadDeployHome(tag, context);
            if(this.netErrorLayout != null){
                this.netErrorLayout.setVisibility(View.GONE);
            }

            if (recyclerAdapter != null) {
                recyclerAdapter.f();
            }
        }
    }

    public void handleLogoRightClick() {
        // The tags are set in setLogoRight. tag_first holds the route, tag_second the login
        // parameter, tag_third the link mode and tag_fouth the analytics flag. If they were never
        // set, each read is null.
        String androidActivityParam = (String) getBinding().titleLayout.homeTitleLogoRight.getTag(R.id.tag_second);
        String androidActivityRoute = (String) getBinding().titleLayout.homeTitleLogoRight.getTag(R.id.tag_first);
        String parmas = (String) getBinding().titleLayout.homeTitleLogoRight.getTag(R.id.tag_third);
        String flag = (String) getBinding().titleLayout.homeTitleLogoRight.getTag(R.id.tag_fouth);
        if (StringUtil.isNotEmpty(androidActivityRoute)) {
            // A parameter of "1" with no logged-in user opens login and returns before the click
            // event is tracked.
            if ("1".equals(androidActivityParam) && !UserController.isLogin()) {
                Constants.Common.certStatus = 6;
                ActivityRouterUtils.startLoginActivity((Activity) context);
                return;
            } else {
                // A mode of "2" uses routeLink and "3" uses routeLinkWithFlag with "1"; null or
                // any other mode falls through to routeWankaUri.
                if (StringUtil.isNotEmpty(parmas) && parmas.equals("2")) {
                    ActivityRouterUtils.routeLink(context, androidActivityRoute);
                } else if (StringUtil.isNotEmpty(parmas) && parmas.equals("3")) {
                    ActivityRouterUtils.routeLinkWithFlag(context, androidActivityRoute, "1");
                } else {
                    ActivityRouterUtils.routeWankaUri(context, androidActivityRoute);
                }
            }
        }
        // This line is reached even when the route is empty, so the click is tracked although
        // nothing opens.
        SensorUtils.trackEventWithProperty(context, "Wk_Home_Homepage_Marketing_Click", "button_content", flag);
    }

    public void onSignInClick() {
        // A user who is not logged in is sent to login; the sign-in event is tracked only for
        // logged-in users.
        if (!UserController.isLogin()) {
            Constants.Common.certStatus = 7;
            ActivityRouterUtils.startLoginActivity(getActivity());
        } else {
            WebViewRouter.startWebViewActivity(getActivity(), WankaWxUrls.integralUrl);
            SensorUtils.trackEvent(context, "Wk_Home_Homepage_Sign_In_Click");
        }
    }

    private void checkNotificationDialog() {

        if (!UserController.isLogin()) {
            return;
        }
        // The default of 0L means a user who has never been prompted counts as being on a
        // different day.
        long lastDate = (long) SPUtils.getPreference(getActivity(), "notice_date_first", 0l);
        // 已登录且未开启通知时，每天最多提示一次
        if (!TimeUtils.isSameDay(lastDate, System.currentTimeMillis()) & !CommonUtils.isNotificationEnabled(getActivity())) {
            SPUtils.putPreference(getActivity(), "notice_date_first", System.currentTimeMillis());
            homeDialogPresenter.showDialog("type_notification_dialog");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is disabled, so only pull-to-refresh calls onRefresh.
        getBinding().commonRefresh.setOnRefreshListener(this);
        getBinding().commonRefresh.setOnHeaderRefreshingListener(this);
        getBinding().commonRefresh.setEnableLoadMore(false);
    }


    public void setLogoRight(String androidActivityParam, String icon, String androidActivityRoute,
                             String parmas, String flag) {
        // An empty icon hides the button. Tags are rewritten only when the route is non-empty, so
        // tags from an earlier call can remain.
        if (StringUtil.isNotEmpty(icon)) {
            getBinding().titleLayout.homeTitleLogoRight.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(androidActivityRoute)) {
                getBinding().titleLayout.homeTitleLogoRight.setTag(R.id.tag_first, androidActivityRoute);
                getBinding().titleLayout.homeTitleLogoRight.setTag(R.id.tag_second, androidActivityParam);
                getBinding().titleLayout.homeTitleLogoRight.setTag(R.id.tag_third, parmas);
                getBinding().titleLayout.homeTitleLogoRight.setTag(R.id.tag_fouth, flag);
            }
            GlideUtils.loadImage(getContext(), icon, getBinding().titleLayout.homeTitleLogoRight);
            // A view event is tracked every time a non-empty icon is set.
            SensorUtils.trackEventWithProperty(context, "Wk_Home_Homepage_Marketing_View", "button_content", flag);
        } else {
            getBinding().titleLayout.homeTitleLogoRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(String androidActivityRoute, String androidActivityParam, String flag) {
        // Background item clicks are passed unchanged to openRoute.
        ActivityRouterUtils.openRoute(getActivity(), androidActivityRoute, androidActivityParam, flag);
    }

    @Override
    public FragmentActivity getActivity3() {
        return getActivity();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both title views were registered as click targets in initParams.
        switch (v.getId()) {
            case R.id.home_title_logo_right:
                handleLogoRightClick();
                break;
            case R.id.home_title_sign:
                onSignInClick();
                break;
            default:
                break;
        }
        // The click is tracked for every view, after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // The header holder is released before the base class tears down.
        headViewHolder.onUnused();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The same hidden flag goes to the header holder and to the adapter's marquee setting.
        headViewHolder.onHiddenChanged2(hidden);
        shopAdapter.setMarqueeFlipping(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same network handling as onRefresh, but without reloading the home data.
        if (NetUtils.isNetworkAvailable(context)) {
            if(this.netErrorLayout != null){
                this.netErrorLayout.setVisibility(View.GONE);
            }

            if (recyclerAdapter != null) {
                recyclerAdapter.f();
            }
        }
        // Unlike onRefresh, this path checks the holder for null.
        if(headViewHolder != null){
            headViewHolder.onPageResume();
        }


        // Runs on every resume; the stored date limits the dialog to one per day.
        checkNotificationDialog();

        if (UserController.isLogin()) {
            // is_login is sent as "是" (yes) or "否" (no).
            SensorUtils.trackEventWithProperty(context, "Wk_Home_Homepage_View", "is_login", "是");
        } else {
            SensorUtils.trackEventWithProperty(context, "Wk_Home_Homepage_View", "is_login", "否");
        }
    }
}
