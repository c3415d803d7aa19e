/*
 * Requests the home page's deployed head-card content with a form POST to indexAdvertisementUrl.
 * The response is parsed as NewHomeBean and delivered to the caller's callback, under the caller's
 * request tag.
 */
package com.callazo.wanka.presenter.firstheadcard;

import com.callazo.wanka.model.NewHomeBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.HashMap;
import java.util.Map;

public class FirstHeadCardViewPresenterImpl implements IFirstHeadCardViewPresenter {
    /**
     * 获取首页部署内容
     */
    @Override
    public void loadFirstHeadCard(String tag, CustomCallback homeTipDataCallBack) {
        // The map stays empty, so the POST carries no form fields.
        HashMap<String ,String > params=new HashMap<String , String>();
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(params)//请求参数
                .setTag(tag)//此次请求的标识符
                .setUrl(WankaApiUrls.indexAdvertisementUrl)//请求路径
                .setTypeCode(1056)//请求类型id
                .setContentType(5)
                .setResponseClass(NewHomeBean.class)
                .setCallback(homeTipDataCallBack)//请求结果处理
                .build();
    }



}
