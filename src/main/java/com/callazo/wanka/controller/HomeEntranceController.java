/*
 * Holds the home-page icon and tab lists fetched from the server, and notifies a home listener and
 * a tab listener when they change. loadDeployHome asks for both ad types at once; on a successful
 * reply it replaces both lists in place, then calls whichever listeners are set. The getters hand
 * out the same list objects, so holders see new contents without fetching them again. clearData
 * empties the lists and drops both listeners.
 */
package com.callazo.wanka.controller;

import android.content.Context;

import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HomeEntranceController {
    /**
     * Only cleared and refilled in this class, never reassigned, so a reference returned by
     * getIndexTopIcons stays current.
     */
    private List<DeployHomeBean.DataBean.HomeTabBean> indexTopIcons = new ArrayList<>();//icon数据
    private List<DeployHomeBean.DataBean.HomeTabBean> tabIcons = new ArrayList<>();//tab数据

    private HomeEntranceController(){

    }

    /**
     * 单例获取对象
     */
    private static volatile HomeEntranceController instance;

    /**
     * Double-checked locking: volatile on instance makes a fully built object visible to threads
     * that skip the synchronized block.
     */
    public static HomeEntranceController getInstance() {
        if (instance == null) {
            synchronized (HomeEntranceController.class) {
                if (instance == null) {
                    instance = new HomeEntranceController();
                }
            }
        }
        return instance;
    }

    /**
     * 清除数据
     */
    public void clearData(){
        indexTopIcons.clear();
        tabIcons.clear();
        // With the listeners dropped, a later loadDeployHome updates the lists silently until the
        // setters are called again.
        this.homeResponse = null;
        this.tabResponse = null;
    }

    /**
     * 获取首页icon数据
     */
    public List<DeployHomeBean.DataBean.HomeTabBean> getIndexTopIcons()
    {
        return indexTopIcons;
    }

    /**
     * 获取tab数据
     */
    public List<DeployHomeBean.DataBean.HomeTabBean> getTabIcons()
    {
        return tabIcons;
    }


    /**
     * reqCode is passed through to the request builder; a failed status or network error leaves
     * both lists and listeners unchanged.
     */
    public void loadDeployHome(String reqCode, final Context context) {
        final Map<String, String> params = new HashMap<>();
        params.put("adType", "tab,indexTopIcon");
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.tabAdvertisementUrl, reqCode).params(params).
                contentType(5).build().execute(new GenericsCallback<DeployHomeBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(DeployHomeBean response, int id) {
                if (!CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                    return;
                }
                // Both lists are cleared before refilling, so a null list in the reply leaves the
                // matching list empty rather than stale.
                indexTopIcons.clear();
                tabIcons.clear();
                if (response.getData().indexTopIconList != null) {
                    indexTopIcons.addAll(response.getData().indexTopIconList);
                }
                if (response.getData().tabIconList != null) {
                    tabIcons.addAll(response.getData().tabIconList);
                }

                // Listeners are called only after both lists are refilled, so each callback sees
                // consistent data.
                if (null != HomeEntranceController.this.homeResponse) {
                    HomeEntranceController.this.homeResponse.onHomeUpdated();
                }
                if (null != HomeEntranceController.this.tabResponse) {
                    HomeEntranceController.this.tabResponse.onTabUpdated();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**********************************START 首页更新**************************************/
    public interface DeployHomeResponse {
        public void onHomeUpdated();
    }

    private DeployHomeResponse homeResponse;

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public void setHomeResponse(DeployHomeResponse response) {
        this.homeResponse = response;
    }

    /**********************************END**********************************/

    /**********************************START 标签更新**************************************/
    //选中的tab id
    public String selectedTabId = "0";
    //选中的子tab id
    public String selectedSubTabId = "0";

    public interface DeployTabResponse {
        public void onTabUpdated();
    }

    private DeployTabResponse tabResponse;

    public void setTabResponse(DeployTabResponse response) {
        this.tabResponse = response;
    }

}
