/*
 * Drives the top of the home page: the five-slot entry grid, the card face or card banner, the
 * notice ticker, a floating ad, the fish card block and pop-up dialogs. Each load method posts a
 * request carrying a numeric type code with this object as callback. onResponse and onError switch
 * on that code (1048 alert, 1049 price flag, 1051 card face, 1056 home floors, 1057 fish card,
 * 1058 pending bill). cardStyle, cardList, wkCard and currentCardIndex carry card state between
 * those handlers and refreshCardBanner. bindViews and initHeader must run before the lifecycle
 * hooks, which use the bound layouts and the shop adapter.
 */
package com.callazo.wanka.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.HomeShopAdapter;
import com.callazo.wanka.base.BaseFragment;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.base.OrderPriceFlagDialog;
import com.callazo.wanka.base.TemplateDialog;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.databinding.FirstHeadBinding;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.NewHomeBean;
import com.callazo.wanka.model.OrderPriceFlagBean;
import com.callazo.wanka.model.OrderPriceFlagData;
import com.callazo.wanka.model.bean.CardPendingBillBean;
import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.model.bean.FishCardStoreyBean;
import com.callazo.wanka.model.bean.HomeFloorBean;
import com.callazo.wanka.model.bean.MessageDetails;
import com.callazo.wanka.model.bean.SplashBannerNew;
import com.callazo.wanka.model.card.CardFaceInfo;
import com.callazo.wanka.model.card.CardFaceV2;
import com.callazo.wanka.model.card.CardInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.presenter.firstheadcard.FirstHeadCardClickPresnetImpl;
import com.callazo.wanka.presenter.firstheadcard.FirstHeadCardViewPresenterImpl;
import com.callazo.wanka.presenter.firstheadcard.IFirstHeadCardClickPresenter;
import com.callazo.wanka.presenter.firstheadcard.IFirstHeadCardViewPresenter;
import com.callazo.wanka.presenter.msgcenter.notice.NoticeContract;
import com.callazo.wanka.presenter.msgcenter.notice.NoticePresenterImpl;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.NoticeMessageActivity;
import com.callazo.wanka.ui.fragment.FirstFragment;
import com.callazo.wanka.ui.widget.card.CardAdapter;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.ClickUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.DateUtils;
import com.callazo.wanka.utils.GlideUtils;
import com.callazo.wanka.utils.GsonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.NetUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.callazo.wanka.viewinterface.IFirstHeaderView;
import com.callazo.wanka.viewinterface.OnBrackgroundItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Acts as its own network callback, click listener, entrance-config listener and notice view, so
 * every response and click shown here comes back into this one object.
 */
public class FirstHeadViewHolder implements UserInfoCallBack, IFirstHeaderView, CustomCallback, View.OnClickListener, HomeEntranceController.DeployHomeResponse, NoticeContract.View {
    private HomeShopAdapter shopAdapter;
    private NoticePresenterImpl noticePresenter;
    private FrameLayout depositoryLayout;
    private TextView depositoryTitle;
    private CommonRefreshLayout refreshView;

    private ImageView depositoryCloseIcon;
    private OnBrackgroundItemClickListener backgroundClickListener;
    private CommonRefreshLayout refreshLayout;
    /**
     * Messages last shown in the notice ticker; onClick indexes this list by the ticker's current
     * position to pick the category to open.
     */
    private List<MessageDetails.DataBean.BonusDetailsBean> rollDetails;
    /**
     * Link for the face card background; onClick uses it instead of a view tag when the tapped
     * view is an ImageView. bindFaceCard(null) and showFaceCardLoading clear it to empty.
     */
    private String cardFaceJump;
    private CardAdapter cardAdapter;
    /**
     * Wk card from the last 1051 response in byj/wk style; the 1058 error path rebuilds the banner
     * only while this is set.
     */
    private CardInfo wkCard;
    /**
     * Last value passed to onHiddenChanged2; onPageResume skips the face card request while it is
     * true.
     */
    private boolean hidden;
    private boolean userInfoUpdated = false; // 记录用户信息是否已更新
    /**
     * addNum values of alert dialogs already shown; sent as JSON with every alert request.
     */
    private ArrayList<String> popups = new ArrayList<>();
    // 卡片banner当前选中的页码
    private int currentCardIndex = 0;
    /**
     * Card layout from the 1051 response: "default" shows the single face card, "byj" and "wk" a
     * two-card banner, any other value a single-card banner. "v4" also skips height adjustment.
     */
    private String cardStyle = "default";

    /**
     * Cards the banner shows. showDefaultCard and the 1051 handler rebuild it in place; the 1058
     * handler writes bill text into element 0.
     */
    private List<CardInfo> cardList = new ArrayList<>();

    private FirstHeadBinding binding;
    private BaseFragment fragment;
    private DialogManager dialogManager;
    public Activity activity;

    private IFirstHeadCardViewPresenter viewPresenter;
    private IFirstHeadCardClickPresenter clickPresenter;

    public FirstHeadViewHolder(BaseFragment fragment, View view) {
        binding = FirstHeadBinding.bind(view);
        this.fragment = fragment;
        // The cast requires the fragment to be attached to a MainActivity. The dialog manager's
        // keys 0 and 17 are later checked to see whether this class's dialogs are already showing
        // or held.
        dialogManager = ((MainActivity) fragment.getActivity()).getDialogManager();
        activity = fragment.getActivity();

        // Built before any entrance config arrives, so homeTabs holds five entries from the start;
        // onHomeUpdated rebuilds it later.
        homeTabs = buildHomeTabs();
        viewPresenter = new FirstHeadCardViewPresenterImpl();
        clickPresenter = new FirstHeadCardClickPresnetImpl();
        // Registers this holder so HomeEntranceController can call back onHomeUpdated.
        HomeEntranceController.getInstance().setHomeResponse(this);
        binding.noticeLayout.getRoot().setOnClickListener(this);
        noticePresenter = new NoticePresenterImpl(this);

        // The three face-card views share onClick, which tells them apart by id and takes the link
        // from a tag or from cardFaceJump.
        binding.faceCardV2.ivFcBg.setOnClickListener(this);
        binding.faceCardV2.btnFcApply.setOnClickListener(this);
        binding.faceCardV2.tvFcInfo.setOnClickListener(this);
    }

    private void loadAlertPopup() {
        // Returns early only when the user is logged out and the application is not initialized;
        // either one alone lets the request through.
        if (!UserController.isLogin() && !CustomApplication.isInitialized) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("adType", "alert");//固定参数
        // addNum values filled in by the 1048 handler, e.g. an empty list first, then a one-item
        // list after one alert has been shown.
        map.put("popups", GsonUtils.getGson().toJson(popups));
        String url = WankaApiUrls.advertisementInfoUrl;
        CustomOkHttpUtils
                .newPostFormBuilder()
                .setParams(map)
                .setTag("FirstHeadViewHolder")
                .setUrl(url)
                .setTypeCode(1048)
                .setContentType(7)
                .setResponseClass(SplashBannerNew.class)
                .setCallback(this)
                .build();
    }

    /**
     * 处理方形布局
     */
    List<DeployHomeBean.DataBean.HomeTabBean> homeTabs;

    // 构建首页方形布局，包含默认的布局
    private List<DeployHomeBean.DataBean.HomeTabBean> buildHomeTabs() {
        // Fallback titles by slot; index i fills slot i, so the array must keep five entries.
        String[] defaultTitles = new String[]{"快速提额", "兑换现金", "新手活动", "签到有礼", "红包卡券"};

        List<DeployHomeBean.DataBean.HomeTabBean> list = new ArrayList<>();
        // Uses server icons when there are any. With three icons, slots 0–2 are those icon objects
        // and slots 3–4 get default titles and an empty icon picture. With eight icons, only the
        // first five are used.
        if (HomeEntranceController.getInstance().getIndexTopIcons() != null
                && HomeEntranceController.getInstance().getIndexTopIcons().size() > 0) {
            int iconCount = Math.min(HomeEntranceController.getInstance().getIndexTopIcons().size(), 5);
            for (int i = 0; i < iconCount; i++) {
                // Edits the controller's own beans: a blank title takes its slot's default, and a
                // non-blank title is also copied to orgTitle.
                if (StringUtil.isEmpty(HomeEntranceController.getInstance().getIndexTopIcons().get(i).title)) {
                    HomeEntranceController.getInstance().getIndexTopIcons().get(i).title = defaultTitles[i];
                } else {
                    HomeEntranceController.getInstance().getIndexTopIcons().get(i).orgTitle
                           = HomeEntranceController.getInstance().getIndexTopIcons().get(i).title;
                }
            }
            // 取5条数据
            for (int i = 0; i < 5; i++) {
                if (i < iconCount) {
                    list.add(HomeEntranceController.getInstance().getIndexTopIcons().get(i));
                } else {
                    DeployHomeBean.DataBean.HomeTabBean homeTabBean = new DeployHomeBean.DataBean.HomeTabBean();
                    homeTabBean.title = defaultTitles[i];
                    homeTabBean.iconDefaultPicture = "";
                    list.add(homeTabBean);
                }
            }
        } else {
            // 构建空的5条数据
            for (int i = 0; i < 5; i++) {
                DeployHomeBean.DataBean.HomeTabBean homeTabBean = new DeployHomeBean.DataBean.HomeTabBean();
                homeTabBean.title = defaultTitles[i];
                homeTabBean.iconDefaultPicture = "";
                list.add(homeTabBean);
            }
        }

        return list;
    }

    private void showFloatAd(ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> list) {
        // Only the first module is used; a null or empty list hides the block. depositoryLayout
        // comes from bindViews, which must have run.
        if (null == list || list.isEmpty()) {
            this.depositoryLayout.setVisibility(View.GONE);
        } else {
            this.depositoryLayout.setVisibility(View.VISIBLE);
            this.depositoryTitle.setText(list.get(0).title);
            // The click does nothing until setBackgroundClickListener has been called. With a
            // listener, it forwards url type, address and login flag, then records the ad stat and
            // the click event.
            this.depositoryLayout.setOnClickListener((v) -> {
                if (null != this.backgroundClickListener) {
                    this.backgroundClickListener.onItemClick(String.valueOf(list.get(0).urlType), list.get(0).jumpAddress, list.get(0).judgeLogin);
                    AppUtil.uploadAdStat("float", list.get(0).addNum);
                    SensorUtils.trackWithProperties(this.activity,
                            "Wk_Home_Homepage_Todo_Task_Click",
                            new String[][]{{"inform_content", list.get(0).adName}});
                }
            });
            // Close plays out_from_bottom (visibility argument 0) and hides the block only when
            // the animation ends, so the view stays in the layout while it slides.
            this.depositoryCloseIcon.setOnClickListener((v) -> {
                this.startSlideAnimation(this.depositoryLayout, 0, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        depositoryLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            });

            // The view event fires every time a non-empty list is bound.
            SensorUtils.trackWithProperties(this.activity,
                    "Wk_Home_Homepage_Todo_Task_View",
                    new String[][]{{"inform_content", list.get(0).adName}});
        }
    }

    private void refreshCardBanner() {
        // Start page: in "byj" style with at least two cards, page 1 (the byj card, added after
        // the wk card); otherwise page 0. E.g. byj style with [wk, byj] → 1; byj style with only
        // [byj] → 0.
        int currentItemIdx = "byj".equals(cardStyle) && cardList.size() > 1 ? 1 : 0;

        // A new adapter over the shared cardList on every call, so changes made to cardList before
        // the call are shown.
        cardAdapter = new CardAdapter(getActivity(), cardList);
        // 显示card相关的内容
        binding.cardBanner.setAdapter(cardAdapter, false);
        // A single card hides the indicator and uses a zero third gallery argument, since there is
        // no second page to show or mark.
        if (cardList.size() > 1) {
            // 显示指示器
            binding.indicator.setVisibility(View.VISIBLE);
            binding.cardBanner.setBannerGalleryEffect(10, 10, 10);
        } else {
            // 隐藏指示器
            binding.indicator.setVisibility(View.GONE);
            binding.cardBanner.setBannerGalleryEffect(15, 15, 0);
        }

        binding.cardBanner.isAutoLoop(false);
        binding.cardBanner.setIndicator(binding.indicator, false);
        binding.cardBanner.setIndicatorWidth(20, 20);
        binding.cardBanner.setIndicatorSelectedColor(Color.parseColor("#ff0000"));
        binding.cardBanner.setIndicatorNormalColor(Color.parseColor("#666666"));
        // Set without animation so the first frame already shows the chosen card.
        binding.cardBanner.setCurrentItem(currentItemIdx, false);
        binding.cardBanner.setIndicatorPageChange();

        // 保存当前选中的index
        currentCardIndex = currentItemIdx;
        // Posted so the page views exist when adjustCardHeights searches the ViewPager2 for the
        // card roots.
        binding.cardBanner.post(() -> {
            onCardPageChanged(currentItemIdx);
        });
        binding.cardBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resizing is posted, so it runs after the selection callback returns.
                binding.cardBanner.post(() -> {
                    selectPage(position);
                });
            }

            private void selectPage(int position) {
                onCardPageChanged(position);
            }
        });
    }

    // 默认卡片
    private void showDefaultCard() {
        // Placeholder card (type 0, code "233") shown by initHeader and after a 1051 error, before
        // or instead of real card data.
        CardInfo wCardInfo = new CardInfo();
        wCardInfo.setCardType(0);
        wCardInfo.setCardCode("233");
        cardList.clear();
        cardList.add(wCardInfo);
        refreshCardBanner();
    }


    private void showCrossPriceDialog(OrderPriceFlagData data) {
        Dialog priceFlagDialog = new OrderPriceFlagDialog.Companion.Builder(activity)
                .setLayout(R.layout.dialog_common_template7)
                .withList(data)
                .create();
        // Key 17 marks this dialog in the manager; initHeader checks that key so it does not
        // request the flag while one is showing or held.
        dialogManager.show(priceFlagDialog, 17);
        // After show, the window gets layout-stable full-screen flags, zero padding and
        // MATCH_PARENT size, so the template covers the whole screen including the area behind the
        // status bar.
        priceFlagDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        priceFlagDialog.getWindow()
                .getDecorView().setPadding(0, 0, 0, 0);
        priceFlagDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SensorUtils.trackWithProperties(this.activity, "Wk_Home_Homepage_Pop_View",
                new String[][]{
                        {"pop_name", "交叉定价签约"}
                });

    }

    private void showTemplateDialog(NewHomeBean.NewHomeBeanData.NewHomeBeanModule data) {

        Dialog templateDialog = new TemplateDialog.Companion.Builder(activity)
                .withLayout(R.layout.dialog_common_template7)
                .withModule(data)
                .build();

        // Key 0 is the alert slot; onPageResume skips loadAlertPopup while a key-0 dialog is
        // showing or held.
        dialogManager.show(templateDialog, 0);
        templateDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        templateDialog.getWindow()
                .getDecorView().setPadding(0, 0, 0, 0);
        templateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SensorUtils.trackWithProperties(this.activity, "wk_sc_pops_view_page",
                new String[][]{
                        {"pop_name", data.adName}
                });
    }

    public void updateSquaredLayout() {
        // Rebinds the grid from the current homeTabs; call this after homeTabs changes so the
        // icons match the click handlers.
        this.binding.squaredLayout.bindData(this.activity, this.homeTabs);
    }

    // 首页方形布局样式
    private void showKingKong(boolean reload) {
        // The home JSON cached by cacheHomeData counts as usable data when offline; with neither
        // network nor cache, the grid is hidden.
        String homeTabsCache = (String) SPUtils.getPreference(activity, "HomeCache", "");
        boolean hasNet = NetUtils.isNetworkAvailable(activity);
        if (hasNet || !TextUtils.isEmpty(homeTabsCache)) {
            // Even with data, the grid is visible only to logged-in users.
            if (UserController.isLogin()) {
                binding.squaredLayout.setVisibility(View.VISIBLE);
            } else {
                binding.squaredLayout.setVisibility(View.GONE);
            }
            this.updateSquaredLayout();

            // The listeners read the homeTabs field at click time, so a rebuild in onHomeUpdated
            // takes effect without registering them again.
            binding.squaredLayout.setItemClickListener(1, (v) -> {
                clickPresenter.onTabOneClick(activity, homeTabs);
            });
            binding.squaredLayout.setItemClickListener(2, (v) -> {
                clickPresenter.onTabTwoClick(activity, fragment.tag, homeTabs, viewPresenter, this);
            });
            binding.squaredLayout.setItemClickListener(3, (v) -> {
                clickPresenter.onTabThreeClick(activity, homeTabs);
            });
            binding.squaredLayout.setItemClickListener(4, (v) -> {
                clickPresenter.onTabFourClick(activity, fragment.tag, homeTabs, viewPresenter, this);
            });
            binding.squaredLayout.setItemClickListener(5, (v) -> {
                clickPresenter.onTabFiveClick(activity, fragment.tag, homeTabs, viewPresenter, this);
            });

            // reload is true from onHomeUpdated and false from initHeader, so listeners and
            // bindings refresh on every call but the five exposure events are sent only from
            // initHeader.
            if (reload) {
                return;
            }
            // get(0) to get(4) rely on buildHomeTabs always returning five entries.
            SensorUtils.trackWithProperties(activity, "Wk_Home_Homepage_King_Kong_View",
                    new String[]{"king_kong_position", "1"},
                    new String[]{"button_name", homeTabs.get(0).adName}
            );
            SensorUtils.trackWithProperties(activity, "Wk_Home_Homepage_King_Kong_View",
                    new String[]{"king_kong_position", "2"},
                    new String[]{"button_name", homeTabs.get(1).adName}
            );
            SensorUtils.trackWithProperties(activity, "Wk_Home_Homepage_King_Kong_View",
                    new String[]{"king_kong_position", "3"},
                    new String[]{"button_name", homeTabs.get(2).adName}
            );
            SensorUtils.trackWithProperties(activity, "Wk_Home_Homepage_King_Kong_View",
                    new String[]{"king_kong_position", "4"},
                    new String[]{"button_name", homeTabs.get(3).adName}
            );
            SensorUtils.trackWithProperties(activity, "Wk_Home_Homepage_King_Kong_View",
                    new String[]{"king_kong_position", "5"},
                    new String[]{"button_name", homeTabs.get(4).adName}
            );
        } else {
            binding.squaredLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Page changes here only resize the cards.
     */
    private void onCardPageChanged(int position) {
        adjustCardHeights(position);
    }

    // 处理缓存的点击事件
    private void dispatchPendingClick() {
        // Constants.Common.certStatus holds a pending button id: 1–5 grid tabs, 6 the top-right
        // logo, 7 sign-in, 8–11 welfare items, 100–109 home banner items; 0 means nothing is
        // pending.
        int btnId = Constants.Common.certStatus;
        if (btnId > 0) {
            switch (btnId) {
                case 1:
                    clickPresenter.onTabOneClick(activity, homeTabs);
                    break;
                case 2:
                    clickPresenter.onTabTwoClick(activity, fragment.tag, homeTabs, viewPresenter, this);
                    break;
                case 3:
                    clickPresenter.onTabThreeClick(activity, homeTabs);
                    break;
                case 4:
                    clickPresenter.onTabFourClick(activity, fragment.tag, homeTabs, viewPresenter, this);
                    break;
                case 5:
                    clickPresenter.onTabFiveClick(activity, fragment.tag, homeTabs, viewPresenter, this);
                    break;
                case 6:
                    ((FirstFragment) fragment).handleLogoRightClick();
                    break;
                case 7:
                    ((FirstFragment) fragment).onSignInClick();
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    // Maps 8–11 to welfare index 0–3, e.g. 10 → 2.
                    shopAdapter.onWelfareItemClick(btnId - 8);
                    break;
                default:
                    break;
            }
            // Checked after the switch because 100–109 reach its default case; e.g. 103 opens
            // banner item 3.
            if (btnId >= 100 && btnId <= 109) {
                // 首页广告banner
                shopAdapter.openBannerItem(btnId - 100);
            }
            // Reset so the same click is not replayed on the next home update.
            Constants.Common.certStatus = 0;
        }
    }

    /**
     * Package accessors used by CardGuideVisibilityListener.
     */
    static FirstHeadBinding getBinding(FirstHeadViewHolder holder) {
        return holder.binding;
    }

    static int getCurrentCardIndex(FirstHeadViewHolder holder) {
        return holder.currentCardIndex;
    }

    @Override
    public void onResponse(Object response, int mill, int id) {
        // Each case casts the response to the class set on its request and catches any exception,
        // so a bad payload for one code does not affect the others.
        switch (id) {

            case 1048:
                try {
                    SplashBannerNew currentData = (SplashBannerNew) response;
                    if (CommonUtils.isSuccessStatus(currentData.getStatus(), true, currentData.data)) {
                        // Recorded before the dialog is shown, so the next alert request lists
                        // this one as already shown.
                        popups.add(currentData.data.addNum);
                        showTemplateDialog(currentData.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1049:
                try {
                    OrderPriceFlagBean priceFlagBean = (OrderPriceFlagBean) response;
                    handleCrossPriceFlag(priceFlagBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1056:
                try {
                    NewHomeBean info = (NewHomeBean) response;
                    if (CommonUtils.isSuccessStatus(info.getStatus(), true, info.data)) {
                        // Floor types 12 (banner) and 13 (welfare) go to the shop adapter, which
                        // initHeader must have set.
                        HomeFloorBean bannerFloor = new HomeFloorBean();
                        bannerFloor.floorType = 12;
                        bannerFloor.indexBanner = info.data.indexBanner;
                        shopAdapter.updateFloor(bannerFloor);

                        HomeFloorBean welfareFloor = new HomeFloorBean();
                        welfareFloor.floorType = 13;
                        welfareFloor.indexWelfare = info.data.indexWelfare;
                        shopAdapter.updateFloor(welfareFloor);

                        // 处理漂浮广告
                        showFloatAd(info.data.indexFloatAdvertisement);

                        // 处理右上角入口
                        ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> indexHeaderBar = info.data.indexHeaderBar;
                        // When no header bar is configured, the fragment receives empty strings
                        // for every logo field.
                        if (indexHeaderBar != null && indexHeaderBar.size() > 0) {
                            ((FirstFragment) fragment).setLogoRight(info.data.indexHeaderBar.get(0).judgeLogin,
                                    info.data.indexHeaderBar.get(0).imgUrl,
                                    info.data.indexHeaderBar.get(0).jumpAddress,
                                    info.data.indexHeaderBar.get(0).urlType + "",
                                    info.data.indexHeaderBar.get(0).adName);
                        } else {
                            ((FirstFragment) fragment).setLogoRight("", "", "", "", "");
                        }

                        // 处理顶部背景
                        ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> indexBackList = info.data.indexBackList;
                        // A background image changes only when its list has a non-null first item;
                        // otherwise the current image stays.
                        if (indexBackList != null && indexBackList.size() > 0 && indexBackList.get(0) != null) {
                            GlideUtils.loadImageWithPlaceholder(activity, indexBackList.get(0).imgUrl,
                                    R.drawable.header_bg, binding.ivTopBg);
                        }

                        ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> cardFaceBackList = info.data.cardFaceBackList;
                        if (cardFaceBackList != null && cardFaceBackList.size() > 0 && cardFaceBackList.get(0) != null) {
                            GlideUtils.loadImageWithPlaceholder(activity, cardFaceBackList.get(0).imgUrl,
                                    R.drawable.home_card_bg, binding.faceCardV2.ivFcBg);
                        }

                        // Cached last, so a payload is saved only if every view update before it
                        // succeeded; showKingKong reads this cache when offline.
                        cacheHomeData(info.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1051:
                try {
                    CardFaceInfo cardFaceInfo = (CardFaceInfo) response;
                    if (cardFaceInfo != null
                            && cardFaceInfo.getData() != null) {
                        cardStyle = cardFaceInfo.getData().getDefaultCard();
                        if ("default".equals(cardStyle)) {
                            binding.ivTopBg.setImageResource(R.drawable.header_bg);
                            binding.faceCardV2.getRoot().setVisibility(View.VISIBLE);
                            binding.cardBanner.setVisibility(View.GONE);
                            binding.indicator.setVisibility(View.GONE);
                            if (cardFaceInfo.getData().getCardFaceV2() != null) {
                                bindFaceCard(cardFaceInfo.getData().getCardFaceV2());
                            } else {
                                // 已登录用户，使用默认卡片，需要显示额度计算中...
                                if (userInfoUpdated) {
                                    showFaceCardLoading();
                                }
                            }
                        } else if ("byj".equals(cardStyle) || "wk".equals(cardStyle)) {
                            binding.ivTopBg.setImageResource(R.drawable.header_bg_dark);
                            binding.faceCardV2.getRoot().setVisibility(View.GONE);
                            binding.cardBanner.setVisibility(View.VISIBLE);

                            // List order sets the page index: the wk card (type 0) first, then the
                            // byj card (type 1). This matches refreshCardBanner's start page and
                            // the positions in adjustCardHeights.
                            cardList.clear();
                            // 首先添加wk卡片信息
                            wkCard = cardFaceInfo.getData().getWkCard();
                            if (wkCard != null) {
                                wkCard.setCardType(0);
                                cardList.add(wkCard);
                            }
                            // 然后显示byj卡片信息
                            CardInfo byjCardInfo = cardFaceInfo.getData().getByjCard();
                            if (byjCardInfo != null) {
                                byjCardInfo.setCardType(1);
                                cardList.add(byjCardInfo);
                            }

                            // Logged in with a wk card not coded "m6": the banner waits for the
                            // pending bill (1058), whose success and error paths both rebuild it.
                            // Otherwise it is rebuilt now.
                            if (UserController.isLogin() && wkCard != null && !"m6".equals(wkCard.getCardCode())) {
                                // 加载待还账单的信息
                                loadPendingBill();
                            } else {
                                refreshCardBanner();
                            }
                        } else {
                            binding.ivTopBg.setImageResource(R.drawable.header_bg_dark);
                            binding.faceCardV2.getRoot().setVisibility(View.GONE);
                            binding.cardBanner.setVisibility(View.VISIBLE);

                            cardList.clear();
                            // 首先添加wk卡片信息
                            CardInfo wCardInfo = cardFaceInfo.getData().getWkCard();
                            if (wCardInfo != null) {
                                // Any other style shows only the wk card, typed 2.
                                wCardInfo.setCardType(2);
                                cardList.add(wCardInfo);
                            }
                            refreshCardBanner();
                        }

                        // 底部文字
                        addBottomText(cardFaceInfo.getData().getHomeBottomText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1057:
                try {
                    FishCardStoreyBean storey = (FishCardStoreyBean) response;
                    bindFishCard(storey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1058:
                try {
                    CardPendingBillBean bean = (CardPendingBillBean) response;

                    // 将待还账单信息填入第一张卡片
                    if (!cardList.isEmpty() && bean != null && bean.getData() != null) {
                        CardInfo cardInfo = cardList.get(0);
                        cardInfo.setBillLeftText(bean.getData().getLeftText());
                        cardInfo.setBillRightText(bean.getData().getRightText());
                        cardInfo.setOverdueDaysText(bean.getData().getOverdueDaysText());
                        cardInfo.setBillOverdueDays(bean.getData().getOverdueDays());
                        cardInfo.setBillJumpUrl(bean.getData().getJumpUrl());
                    }
                    refreshCardBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // 处理交叉定价flag
    private void handleCrossPriceFlag(OrderPriceFlagBean priceFlagBean) {
        // The dialog is shown only when the status succeeds and both the jump URL and the image
        // are non-empty.
        if (CommonUtils.isSuccessStatus(priceFlagBean.getStatus(), true, priceFlagBean.getData())
                && !TextUtils.isEmpty(priceFlagBean.getData().getJumpUrl())
                && !TextUtils.isEmpty(priceFlagBean.getData().getImage())) {
            showCrossPriceDialog(priceFlagBean.getData());
        }
    }


    private void bindFaceCard(CardFaceV2 cardFaceInfo) {
        // null gives the logged-out look used by onPageResume: a fixed headline, 200000 formatted
        // by DateUtils.formatMoney, an activate button, and empty tags and cardFaceJump, so no
        // link from earlier data remains.
        if (cardFaceInfo == null) {
            binding.faceCardV2.tvFcMost.setText("最高可借(元)");
            binding.faceCardV2.tvFcMostMoney.setText(DateUtils.formatMoney("200000"));
            binding.faceCardV2.tvFcMostMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            binding.faceCardV2.btnFcApply.setText("激活额度");
            binding.faceCardV2.btnFcApply.setVisibility(View.VISIBLE);
            binding.faceCardV2.tvFcInfo.setText("急速审核 | 最快1分钟放款");
            binding.faceCardV2.ivFcIcon.setVisibility(View.GONE);
            binding.faceCardV2.tvFcInfo.setTag("");
            binding.faceCardV2.btnFcApply.setTag("");
            cardFaceJump = "";
            return;
        }
        // 头部
        if (StringUtil.isNotEmpty(cardFaceInfo.getUpperText())) {
            binding.faceCardV2.tvFcMost.setText(cardFaceInfo.getUpperText());
        } else {
            binding.faceCardV2.tvFcMost.setText("");
        }

        // 可借额度
        if (StringUtil.isNotEmpty(cardFaceInfo.getQuota())) {
            binding.faceCardV2.tvFcMostMoney.setText(cardFaceInfo.getQuota());
        } else {
            binding.faceCardV2.tvFcMostMoney.setText("");
        }
        // 改变字体大小
        if (cardFaceInfo.getIsNum() == 1) {
            binding.faceCardV2.tvFcMostMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        } else {
            binding.faceCardV2.tvFcMostMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        // 按钮
        if (StringUtil.isNotEmpty(cardFaceInfo.getButtonText())) {
            binding.faceCardV2.btnFcApply.setText(cardFaceInfo.getButtonText());
            binding.faceCardV2.btnFcApply.setVisibility(View.VISIBLE);
        } else {
            binding.faceCardV2.btnFcApply.setVisibility(View.GONE);
        }

        // 底部提示文字
        if (StringUtil.isNotEmpty(cardFaceInfo.getBottomText())) {
            // Only mark "back" turns the hint into a link: the icon is shown and bottomTextJump is
            // stored as the tag that onClick reads.
            if (StringUtil.isNotEmpty(cardFaceInfo.getMark())
                    && cardFaceInfo.getMark().equals("back")) {
                // 提示和图标可点击

                // 对“身份认证信息”六个字增加下划线
                if (cardFaceInfo.getBottomText().contains("身份认证信息")) {
                    SpannableString spannableString = new SpannableString(cardFaceInfo.getBottomText());
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    int start = cardFaceInfo.getBottomText().indexOf("身份认证信息");
                    // 6 is the length of the matched phrase, so the underline covers exactly that
                    // phrase; only its first occurrence is underlined.
                    int end = start + 6;
                    spannableString.setSpan(underlineSpan, start, end, 0);
                    // 显示
                    binding.faceCardV2.tvFcInfo.setText(spannableString);
                } else {
                    // 显示
                    binding.faceCardV2.tvFcInfo.setText(cardFaceInfo.getBottomText());
                }
                binding.faceCardV2.ivFcIcon.setVisibility(View.VISIBLE);
                // 将可点击的信息放在textview里面
                binding.faceCardV2.tvFcInfo.setTag(cardFaceInfo.getBottomTextJump());
            } else {
                binding.faceCardV2.tvFcInfo.setText(cardFaceInfo.getBottomText());
                binding.faceCardV2.ivFcIcon.setVisibility(View.GONE);
                binding.faceCardV2.tvFcInfo.setTag("");
            }
        } else {
            binding.faceCardV2.tvFcInfo.setText("");
            binding.faceCardV2.ivFcIcon.setVisibility(View.GONE);
            binding.faceCardV2.tvFcInfo.setTag("");
        }

        // 面签卡的点击链接，单独保存，作为额度图标的点击事件使用
        cardFaceJump = cardFaceInfo.getCardFaceJump();
        // 按钮的点击跳转
        binding.faceCardV2.btnFcApply.setTag(cardFaceInfo.getButtonJumpTag());
    }

    // 绑定刷卡还的数据
    private void bindFishCard(FishCardStoreyBean storey) {
        // Missing data hides the whole block, the same result as a 1057 error.
        if (storey != null && storey.getData() != null) {
            // 显示并且绑定数据
            binding.fishCardLayout.clFishRoot.setVisibility(View.VISIBLE);
            binding.fishCardLayout.tvFishTitle.setText(
                    storey.getData().getTitle());
            binding.fishCardLayout.tvFishQuotaAmt.setText(
                    storey.getData().getQuotaAmt());
            GlideUtils.loadImageWithPlaceholder(activity, storey.getData().getIcon(),
                    R.drawable.icon_fishcard_logo, binding.fishCardLayout.ivFishIcon);

            binding.fishCardLayout.btnFishWithdraw.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                // The link is read at click time from the bound storey; an empty link does nothing
                // beyond the tracking call.
                String jumpUrl = storey.getData().getJumpUrl();
                if (StringUtil.isNotEmpty(jumpUrl)) {
                    ActivityRouterUtils.routeLink(activity, jumpUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);         }
            });
        } else {
            binding.fishCardLayout.clFishRoot.setVisibility(View.GONE);
        }
    }


    public Activity getActivity() {
        return activity;
    }

    @Override
    public FragmentActivity getActivity2() {
        return (FragmentActivity) activity;
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public void onBefore(Request request, int mill, int id) {

    }

    /**
     * Runs after every request id, so any finished request calls finishRefresh() when a refresh view
     * is set.
     */
    @Override
    public void onAfter(int mill, int id) {
        if (refreshView != null) {
            refreshView.finishRefresh();
        }
    }

    @Override
    public void onError(Call call, Exception e, int mill, int id) {
        // Fallbacks per code: 1051 shows loading or the placeholder card, 1058 shows the cards
        // without bill text, 1057 hides the fish block, 1056 shows a toast; 1048 and 1049 have no
        // case.
        switch (id) {
            case 1051:
                // Loading is shown only for a logged-in default style right after a user info
                // update; otherwise the single placeholder card is shown.
                if (userInfoUpdated && "default".equals(cardStyle)) {
                    showFaceCardLoading();
                } else {
                    showDefaultCard();
                }
                break;
            case 1058:
                if (!cardList.isEmpty() && wkCard != null) {
                    // 刷新页面
                    refreshCardBanner();
                }
                break;
            case 1057:
                binding.fishCardLayout.clFishRoot.setVisibility(View.GONE);
                break;
            case 1056:
                ToastUtils.showToast("网络异常，请检查网络后重试");
                break;
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        String cardFaceJumpUrl;
        switch (v.getId()) {
            // The cases fall through, so the three face-card views share one branch.
            case R.id.btn_fc_apply:
                // 面签卡的按钮
            case R.id.iv_fc_bg:
                // 面签卡图标
            case R.id.tv_fc_info:
                // 面签卡提示文字
                if (!UserController.isLogin()) {
                    // Logged out: the login screen opens instead of any link, throttled by
                    // ClickUtils. Each early return calls trackViewOnClick itself because the
                    // shared call at the end is skipped.
                    if (!ClickUtils.INSTANCE.isClickAllowed()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ActivityRouterUtils.startLoginActivity(activity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 解析所有的点击链接
                if (v instanceof ImageView) {
                    cardFaceJumpUrl = cardFaceJump;
                } else {
                    cardFaceJumpUrl = (String) v.getTag();
                }
                if (StringUtil.isNotEmpty(cardFaceJumpUrl)) {
                    ActivityRouterUtils.routeLink(activity, cardFaceJumpUrl);
                }
                // The click event records the button and hint texts as they are at tap time.
                SensorUtils.trackCardClick(activity, binding.faceCardV2.btnFcApply.getText().toString(),
                        binding.faceCardV2.tvFcInfo.getText().toString());
                break;
            case R.id.notice_layout:
                if (!ClickUtils.INSTANCE.isClickAllowed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (this.rollDetails != null && this.rollDetails.size() > 0) {
                    Intent intent = new Intent(this.activity, NoticeMessageActivity.class);
                    Bundle bundle = new Bundle();
                    // Opens the category of the message the ticker currently shows. getPosition
                    // indexes rollDetails, the same list showDetails used to build the ticker
                    // items, so the two line up.
                    bundle.putString("category", this.rollDetails.get(this.binding.noticeLayout.mvNotice.getPosition()).getMsgCategory());
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    SensorUtils.trackEvent(this.activity,
                            "Wk_Home_Homepage_News_Button_Click");
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void showDetails(MessageDetails messageDetails) {
        if (CommonUtils.isSuccessStatus(messageDetails.getStatus(), true, messageDetails.getData())) {
            this.rollDetails = messageDetails.getData().getRollDetails();
            // The ticker is shown only with a success status, at least one message and rollTotal >
            // 0; every other case hides it.
            if (this.rollDetails != null && this.rollDetails.size() > 0 && messageDetails.getData().getRollTotal() > 0) {
                this.binding.noticeLayout.llBroadcas.setVisibility(View.VISIBLE);
                ArrayList<String> initData = new ArrayList<>();
                for (int i = 0; i < this.rollDetails.size(); i++) {
                    MessageDetails.DataBean.BonusDetailsBean msgModule = this.rollDetails.get(i);
                    // Each ticker item is the label, two spaces, then the title.
                    String title = msgModule.msgLabel + "  " + msgModule.getMsgTitle();
                    initData.add(title);
                }
                if (initData.size() > 0) {
                    binding.noticeLayout.mvNotice.setItems(initData);
                }
                return;
            }
            binding.noticeLayout.llBroadcas.setVisibility(View.GONE);
            return;
        }
        binding.noticeLayout.llBroadcas.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        this.binding.noticeLayout.llBroadcas.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    public void bindViews(View view) {
        // Looked up from the page view rather than the header binding. Call this before
        // showFloatAd, refreshNotice(false) or the logged-out onPageResume path, which use these
        // views.
        refreshLayout = (CommonRefreshLayout) view.findViewById(R.id.common_refresh);
        depositoryLayout = (FrameLayout) view.findViewById(R.id.depository_ll);
        depositoryTitle = (TextView) view.findViewById(R.id.depository_title);
        depositoryCloseIcon = (ImageView) view.findViewById(R.id.ic_depository_close);
    }

    public void initHeader(HomeShopAdapter shopAdapter) {
        this.shopAdapter = shopAdapter;
        // false sends the five grid exposure events here.
        showKingKong(false);
        // The price flag is requested only when logged in and no key-17 dialog is showing or held.
        if (UserController.isLogin() && !dialogManager.isShowing(17) && !dialogManager.isContain(17)) {
            loadOrderPriceFlag();
        }
        // Placeholder card until a 1051 response replaces cardList.
        showDefaultCard();
    }

    public void refreshNotice(boolean isFirstLogin) {
        // true loads the roll messages; false hides the ticker and the floating ad. The card head
        // reloads either way.
        if (isFirstLogin) {
            this.noticePresenter.loadMessages("ROLL", 1);// 滚动消息轮播
        } else {
            this.binding.noticeLayout.llBroadcas.setVisibility(View.GONE);
            this.depositoryLayout.setVisibility(View.GONE);
        }
        viewPresenter.loadFirstHeadCard(fragment.tag, this);
    }

    public void setBackgroundClickListener(OnBrackgroundItemClickListener listener) {
        this.backgroundClickListener = listener;
    }

    @Override
    public void updateUserInfo(boolean isSuccess) {
        // Read by the 1051 handlers to show "calculating" instead of an empty face card;
        // showFaceCardLoading clears it.
        if (UserController.isLogin()) {
            userInfoUpdated = true;
        }
    }

    public void onFirstShow() {
        // Order: card head and grid first, then the logged-in extras (user info, notices, fish
        // card), then face card and alert popup for every user.
        viewPresenter.loadFirstHeadCard(fragment.tag, this);
        refreshPage();

        if (UserController.isLogin()) {
            UserInfo.updateInfo(this, activity, fragment.tag, false);
            UserInfo.updateUnnecessaryUserInfo(null, activity, fragment.tag, false);
            noticePresenter.loadMessages("ROLL", 1);// 滚动消息轮播
            // 加载刷卡还信息
            loadFishCard();
        }
        loadFaceCard();
        loadAlertPopup();
    }

    // 更新首页信息
    public void refreshPage() {
        this.updateSquaredLayout();
    }

    public void onUnused() {
    }

    public void onHiddenChanged2(boolean hidden) {
        this.hidden = hidden;
        // hidden的时候app的状态是4
        if (!hidden) {
            // Becoming visible refreshes user info when logged in, plus the alert, fish card and
            // face card whether logged in or not.
            LogUtil.logDebugWithTag("OneKeyDialog", "FirstHeadViewHolder---onHiddenChanged()---弹出广告弹窗----hasShowOneKeyDialog=" + CustomApplication.isInitialized);
            if (UserController.isLogin()) {
                UserInfo.updateInfo(this, this.activity, fragment.tag, false);
            }
            loadAlertPopup();

            // 刷卡还
            loadFishCard();

            // 面签卡
            loadFaceCard();
        } else {
            Constants.Common.appState = 4;
        }
    }

    public void onPageResume() {
        LogUtil.logDebugWithTag("OneKeyDialog", "FirstHeadViewHolder---onResume()---弹出广告弹窗----hasShowOneKeyDialog=" + CustomApplication.isInitialized);
        this.refreshPage();

        // 判断首页通用弹窗是否存在以及是否弹出
        if (!dialogManager.isShowing(0) && !dialogManager.isContain(0)) {
            loadAlertPopup();
        }

        // Logged in: grid shown, tips hidden, user info and notices refreshed. Logged out: grid
        // hidden, channel tips shown ("oppo" has its own image), load-more turned off and the face
        // card reset by bindFaceCard(null).
        if (UserController.isLogin()) {
            this.binding.squaredLayout.setVisibility(View.VISIBLE);
            // 隐藏
            this.binding.borrowingTips.getRoot().setVisibility(View.GONE);
            UserInfo.updateInfo(this, this.activity, fragment.tag, false);
            UserInfo.updateUnnecessaryUserInfo(null, this.activity, fragment.tag, false);
            this.refreshNotice(true);
        } else {
            this.binding.squaredLayout.setVisibility(View.GONE);
            if ("oppo".equals(AppUtil.getWalleChannel())) {
                // 显示oppo渠道的tips
                this.binding.borrowingTips.ivBorrowingTips.setImageResource(R.drawable.borrowing_tips_image2);
            } else {
                // 显示普通渠道的tips
                this.binding.borrowingTips.ivBorrowingTips.setImageResource(R.drawable.borrowing_tips_image);
            }
            this.binding.borrowingTips.getRoot().setVisibility(View.VISIBLE);

            viewPresenter.loadFirstHeadCard(fragment.tag, this);
            refreshLayout.setEnableLoadMore(false);
            bindFaceCard(null);
        }

        // 首页处于显示状态才加载可用额度
        if (!hidden) {
            // 面签卡
            loadFaceCard();
        }

        // 刷卡还
        loadFishCard();
    }

    public void setRefreshView(CommonRefreshLayout refreshView) {
        this.refreshView = refreshView;
    }

    // 加载面签卡信息
    private void loadFaceCard() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        // The pageSource header marks the request as coming from the home page; the fish card
        // request sends the same header.
        headers.put("pageSource", "homeApp");
        String url = WankaApiUrls.cardFaceInfoUrl;
        CustomOkHttpUtils
                .newPostFormBuilder()
                .setHeaders(headers)
                .setParams(params)
                .setTag("FirstHeadViewHolder")
                .setUrl(url)
                .setTypeCode(1051)
                .setContentType(5)
                .setResponseClass(CardFaceInfo.class)
                .setCallback(this)
                .build();
    }

    // 加载待还款账单信息
    private void loadPendingBill() {
        // Sent only from the 1051 handler for logged-in wk cards not coded "m6"; its reply fills
        // cardList element 0.
        HashMap<String, String> params = new HashMap<>();
        String url = WankaApiUrls.billRevisionCardUrl;
        CustomOkHttpUtils
                .newPostFormBuilder()
                .setParams(params)
                .setTag("FirstHeadViewHolder")
                .setUrl(url)
                .setTypeCode(1058)
                .setContentType(5)
                .setResponseClass(CardPendingBillBean.class)
                .setCallback(this)
                .build();
    }

    // 加载刷卡还信息
    private void loadFishCard() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("pageSource", "homeApp");
        String url = WankaApiUrls.xyStoreyUrl;
        CustomOkHttpUtils
                .newPostFormBuilder()
                .setHeaders(headers)
                .setParams(params)
                .setTag("FirstHeadViewHolder")
                .setUrl(url)
                .setTypeCode(1057)
                .setContentType(5)
                .setResponseClass(FishCardStoreyBean.class)
                .setCallback(this)
                .build();
    }

    // 加载交叉定价
    private void loadOrderPriceFlag() {
        // Sends no params; the reply reaches handleCrossPriceFlag through code 1049.
        String url = WankaApiUrls.priceFlagAlertUrl;
        CustomOkHttpUtils
                .newPostFormBuilder()
                .setTag("FirstHeadViewHolder")
                .setUrl(url)
                .setTypeCode(1049)
                .setContentType(7)
                .setResponseClass(OrderPriceFlagBean.class)
                .setCallback(this)
                .build();
    }


    // 首页入口配置更新后重建方形布局
    @Override
    public void onHomeUpdated() {
        // Rebuilds the tabs, then rebinds with reload true, so listeners and icons refresh without
        // repeating the exposure events.
        homeTabs = buildHomeTabs();
        showKingKong(true);
        // Pending clicks are replayed only when the card_switch_guide preference is true;
        // otherwise certStatus stays set.
        if ((Boolean) SPUtils.getPreference(this.getActivity(), "card_switch_guide", false)) {
            dispatchPendingClick();
        }
    }

    private void showFaceCardLoading() {
        binding.faceCardV2.tvFcMost.setText("最高可借(元)");
        binding.faceCardV2.tvFcMostMoney.setText("额度计算中...");
        binding.faceCardV2.tvFcMostMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        binding.faceCardV2.btnFcApply.setText("");
        binding.faceCardV2.btnFcApply.setVisibility(View.GONE);
        binding.faceCardV2.tvFcInfo.setText("正在为您努力计算您的可用额度，请稍等…");
        binding.faceCardV2.ivFcIcon.setVisibility(View.GONE);
        binding.faceCardV2.tvFcInfo.setTag("");
        binding.faceCardV2.btnFcApply.setTag("");
        cardFaceJump = "";
        // Cleared so the loading look shows once per user info update.
        userInfoUpdated = false;
    }

    // 缓存home接口的数据
    private void cacheHomeData(NewHomeBean.NewHomeBeanData data) {
        String jsonStr = GsonUtils.getGson().toJson(data);
        String originStr = (String) SPUtils.getPreference(activity, "HomeCache", "");
        // Writes only when the JSON differs; an identical payload on refresh causes no preference
        // write.
        if (!jsonStr.equals(originStr)) {
           SPUtils.putPreference(activity, "HomeCache", jsonStr);
        }
    }


    // 显示底部文字
    private void addBottomText(String text) {
        HomeFloorBean floorBean = new HomeFloorBean();
        floorBean.floorType = 15;
        // 文字需要换行
        floorBean.homeBottomText = text.replace("###", "\n");
        shopAdapter.updateFloor(floorBean);
    }

    // 调整卡片的高度
    private void adjustCardHeights(int currentPosition) {
        // v4样式不调整高度
        if ("v4".equals(cardStyle)) {
            return;
        }
        View viewPager2 = binding.cardBanner.getViewPager2();
        // Searches the ViewPager2's page views; a card not yet laid out returns null and is
        // skipped. The selected card wraps its content and the other is fixed at 210dp, e.g. on
        // page 1 the wk card is 210dp and the byj card wraps.
        View wCardRoot = viewPager2.findViewById(R.id.ll_wk_card_root);
        if (wCardRoot != null) {
            // The cast works because the pages are children of the ViewPager2's inner
            // RecyclerView.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) wCardRoot.getLayoutParams();
            if (currentPosition == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = BannerUtils.dp2px(210f);
            }
            wCardRoot.setLayoutParams(layoutParams);
        }

        View byjCardRoot = viewPager2.findViewById(R.id.cl_byj_card_root);
        if (byjCardRoot != null) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) byjCardRoot.getLayoutParams();
            if (currentPosition == 1) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = BannerUtils.dp2px(210f);
            }
            byjCardRoot.setLayoutParams(layoutParams);
        }
    }

    private void startSlideAnimation(View view, int visibility, Animation.AnimationListener animationListener) {
        // visibility is a flag, not a View constant: 1 slides in from the bottom and any other
        // value slides out. The listener, when given, is attached in both cases.
        if (visibility == 1) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.in_from_bottom);
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            view.startAnimation(animation);
            return;
        }
        Animation animation2 = AnimationUtils.loadAnimation(view.getContext(), R.anim.out_from_bottom);
        if (animationListener != null) {
            animation2.setAnimationListener(animationListener);
        }
        view.startAnimation(animation2);
    }


}
