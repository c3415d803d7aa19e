package com.callazo.wanka.presenter.firstheadcard;

import com.callazo.wanka.model.NewHomeBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the deployed head-card content as NewHomeBean through a form POST.
 */
public class FirstHeadCardViewPresenterImpl implements IFirstHeadCardViewPresenter {
    /**
     * 获取首页部署内容
     */
    @Override
    public void loadFirstHeadCard(String tag, CustomCallback homeTipDataCallBack) {
        // The map stays empty, so the POST sends no form fields.
        Map<String ,String > params=new HashMap<String , String>();
        CustomOkHttpUtils.newPostFormBuilder()
                .params(params)//请求参数
                .tag(tag)//此次请求的标识符
                .url(WankaApiUrls.indexAdvertisementUrl)//请求路径
                .requestType(1056)//请求类型id
                .maxRequestCount(5)
                .responseClass(NewHomeBean.class)
                .callback(homeTipDataCallBack)//请求结果处理
                .execute();
    }



}
