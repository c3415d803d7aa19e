/*
 * Holds H5 page addresses joined from baseUrl or wxBaseUrl when the class is initialized, and lets
 * server-supplied addresses replace three of them. billListUrl, quotaUrl and loanBankCardUrl are
 * non-final. updateUrlsFromCache parses the JSON kept in the "hrefAddress" preference, and
 * updateUrlsFromBean takes an already parsed HrefAddressBean. Both methods overwrite each of the
 * three fields only when the matching module URL is non-empty, and neither touches any other
 * field.
 */
package com.callazo.wanka.network.url;

import android.text.TextUtils;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.bean.HrefAddressBean;
import com.callazo.wanka.utils.GsonUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.StringUtil;

/**
 * Initializing this class joins every field below from the current bases. quotaUrl adds
 * quotaPagePath to wxBaseUrl with no slash between them, so that base must end with "/".
 */
public class WankaWxUrls extends WankaBaseUrls {
    //H5接口------------------ 开始

    //额度页面
    public static String quotaUrl = WankaBaseUrls.wxBaseUrl + quotaPagePath;
    //账单
    public static String billListUrl = WankaBaseUrls.baseUrl+ "#/billList";
    //银行卡
    public static String loanBankCardUrl = WankaBaseUrls.baseUrl+ "#/loanBankCard";
    //H5首页
    public static final String homeUrl= WankaBaseUrls.baseUrl+"#/";
    //交易明细
    public static final String transactionsUrl= WankaBaseUrls.baseUrl+"#/transactions";
    public static final String zxxxPageUrl= WankaBaseUrls.baseUrl+"#/zxxxplsqs";
    //存管协议
    public static final String depositAgreementUrl = WankaBaseUrls.baseUrl+"#/depositeAccountAgree?type=agreement";
    //赚钱
    public static final String makeMoneyUrl = WankaBaseUrls.baseUrl+"#/makeMoney";
    //我的优惠券
    public static final String myCouponsUrl = WankaBaseUrls.baseUrl+"#/myCoupons";
    //过渡页面
    public static final String transitionUrl = WankaBaseUrls.baseUrl+"#/transition";
    //授权管理
    public static final String authManagementUrl = WankaBaseUrls.baseUrl+"#/authManagement";
    //更换绑定手机号
    public static final String changeAccountMobileUrl = WankaBaseUrls.baseUrl+"#/changeAccountMobile";
    //展示某些协议
    public final static String agreementPageUrl = WankaBaseUrls.wxBaseUrl+"actives/app_agreementPage.html";
    //信息反馈
    public static final String cashFeedbackUrl= WankaBaseUrls.baseUrl+"#/cashFeedback";
    //隐私政策
    public static String privacyPolicyUrl = WankaBaseUrls.wxBaseUrl + "wkstatic/privacy-policy.html";
    /**
     * Reads privacyPolicyUrl's value during initialization, so if privacyPolicyUrl is reassigned
     * later, this field and privacyPolicyXmfcUrl keep the earlier address with "?agrType=huawei"
     * or "?agrType=xmfc" appended.
     */
    public static String privacyPolicyHuaweiUrl = privacyPolicyUrl + "?agrType=huawei";
    public static String privacyPolicyXmfcUrl = privacyPolicyUrl + "?agrType=xmfc";

    public static final String registerArgUrl = WankaBaseUrls.wxBaseUrl + "wkstatic/register-arg.html";
    /**
     * Uses the same query suffix pattern as the privacy variants, but registerArgUrl is final, so
     * these three always stay consistent.
     */
    public static final String registerArgHuaweiUrl = registerArgUrl + "?agrType=huawei";
    public static final String registerArgXmfcUrl = registerArgUrl + "?agrType=xmfc";
    //QQ红包活动
    public static String qqRedPacketUrl = WankaBaseUrls.wxBaseUrl + "market/qq-red-packet";

    /**
     * Non-final like quotaUrl and privacyPolicyUrl, yet neither update method in this class
     * changes it.
     */
    public static String customerServiceUrl = WankaBaseUrls.baseUrl + "#/myCustomerService";
    //提现
    public static final String withdrawalUrl = WankaBaseUrls.wxBaseUrl + "market/withdrawal";
    //营业执照
    public static final String businessLicenseUrl = WankaBaseUrls.baseUrl + "#/businessLicense";
    //其他协议
    public static final String otherAgreementUrl = WankaBaseUrls.baseUrl + "#/otherAgr";
    //我的积分
    public static final String integralUrl = WankaBaseUrls.wxBaseUrl + "market/integral";
    //我的优惠券
    public static final String vouchersListUrl= WankaBaseUrls.wxBaseUrl+ "h5/#/vouchersList";

    public static final String yxqyHistoryUrl= WankaBaseUrls.wxBaseUrl+ "web/#/market/yxqy/history";
    //我的VIP
    public static final String vipUrl =WankaBaseUrls.wxBaseUrl+"market/wkvip";

    //注销流程申请
    public final static String logoutApplyUrl = wxBaseUrl + "web/#/logout/apply";

    //新人的代金券领取
    public final static String newPeopleCouponUrl = wxBaseUrl + "market/newpeople-getcoupon";

    // Pages the callers name that no field above covers.
    //资讯文章详情
    public static final String ARTICLE_DETAIL = WankaBaseUrls.baseUrl + "#/articleDetail";
    //商户合作页
    public static final String COMMERCIAL_URL = WankaBaseUrls.baseUrl + "#/commercial";

    //H5接口------------------ 结束

    public static void updateUrlsFromCache(){
        // Any Throwable while reading, parsing or applying the cached JSON lands in the catch
        // below instead of propagating to loadUrlConfig.
        try{
            String string = (String) SPUtils.getPreference(CustomApplication.getInstance(), "hrefAddress", "");
            if(StringUtil.isNotEmpty(string)){
                // A JSON value that does not fit HrefAddressBean makes Gson throw, which leads to
                // the cache being cleared below.
                HrefAddressBean hrefAddressBean = GsonUtils.getGson().fromJson(string,HrefAddressBean.class);
                HrefAddressBean.DataBean data= hrefAddressBean.getData();
                if (null != data) {
                    // Each module is applied on its own: for example, a cached quota with
                    // modulesUrl "" keeps the built-in quotaUrl, while a non-empty billList URL
                    // still replaces billListUrl.
                    if (null != data.getBillList() && null != data.getBillList().getModulesUrl()){
                        if (!TextUtils.isEmpty(data.getBillList().getModulesUrl())){
                            billListUrl = data.getBillList().getModulesUrl();
                        }
                    }
                    if (null != data.getQuota() && null != data.getQuota().getModulesUrl()){
                        if (!TextUtils.isEmpty(data.getQuota().getModulesUrl())) {
                            quotaUrl = data.getQuota().getModulesUrl();
                        }
                    }

                    if (null != data.getLoanBankCard() && null != data.getLoanBankCard().getModulesUrl()){
                        if (!TextUtils.isEmpty(data.getLoanBankCard().getModulesUrl())) {
                            loanBankCardUrl = data.getLoanBankCard().getModulesUrl();
                        }
                    }

                }
            }
        }catch (Throwable e){
            // Storing an empty string makes the next call skip parsing, so a bad cached value is
            // dropped after one failure.
            SPUtils.putPreference(CustomApplication.getInstance(), "hrefAddress", "");
        }
    }

    /**
     * Applies the same per-module rules as updateUrlsFromCache to an already parsed bean, but with
     * no try block and no write to the "hrefAddress" preference. hrefAddressBean must be non-null
     * because getData is called on it directly.
     */
    public static void updateUrlsFromBean(HrefAddressBean hrefAddressBean){
        HrefAddressBean.DataBean data= hrefAddressBean.getData();
        // A null data leaves all three addresses unchanged.
        if (null != data) {
            if (null != data.getBillList() && null != data.getBillList().getModulesUrl()){
                if (!TextUtils.isEmpty(data.getBillList().getModulesUrl())){
                    billListUrl = data.getBillList().getModulesUrl();
                }
            }
            if (null != data.getQuota() && null != data.getQuota().getModulesUrl()){
                if (!TextUtils.isEmpty(data.getQuota().getModulesUrl())) {
                    quotaUrl = data.getQuota().getModulesUrl();
                }
            }

            if (null != data.getLoanBankCard() && null != data.getLoanBankCard().getModulesUrl()){
                if (!TextUtils.isEmpty(data.getLoanBankCard().getModulesUrl())) {
                    loanBankCardUrl = data.getLoanBankCard().getModulesUrl();
                }
            }

        }
    }
}
