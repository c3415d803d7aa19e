/*
 * Contract for the five head-card tab taps, one method per tab in display order. Tabs two, four
 * and five also receive a sign status, the view presenter and a data callback. Tabs one and three
 * take only the context and the deployed tab list.
 */
package com.callazo.wanka.presenter.firstheadcard;

import android.content.Context;

import com.callazo.wanka.model.bean.DeployHomeBean;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.List;

public interface IFirstHeadCardClickPresenter {
    /**
     * Implementations read the list by tab position, so it must hold an entry for each tab they
     * handle.
     */
    void onTabOneClick(Context context, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList);
    void onTabTwoClick(Context context, String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList, IFirstHeadCardViewPresenter homeTipViewPresenter, CustomCallback homeTipDataCallBack);
    void onTabThreeClick(Context context, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList);
    void onTabFourClick(Context context, String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList, IFirstHeadCardViewPresenter homeTipViewPresenter, CustomCallback homeTipDataCallBack);
    void onTabFiveClick(Context context, String signStatus, List<DeployHomeBean.DataBean.HomeTabBean> homeTabList, IFirstHeadCardViewPresenter homeTipViewPresenter, CustomCallback homeTipDataCallBack);

}
