/*
 * Keeps the shared base addresses as mutable static strings and fills them in loadUrlConfig from
 * the "urlConfig.properties" asset. The subclasses join these bases when they are initialized, so
 * loadUrlConfig needs to run before they are first used.
 */
package com.callazo.wanka.network.url;

import android.content.Context;

import com.callazo.wanka.utils.PropertiesUtil;

import java.util.Properties;

public class WankaBaseUrls {
    /**
     * Starts true and is cleared at the very start of loadUrlConfig, before any key is read.
     */
    public static boolean useDefaultUrls = true;
    /**
     * Read only by loadUrlConfig, as the fallback for netBaseUrl when the NET key is missing.
     */
    public static String defaultWxBaseUrl = "https://api.lending.example";

    public static String netBaseUrl;
    public static String newNetBaseUrl;
    public static String operationNetNewUrl;
    public static String operationNetYyUrl;
    public static String baseUrl;
    public static String wxBaseUrl;
    public static String apiAuthUrl;
    public static String userPrivateUrl;
    public static String quotaPagePath = "credit/quota?fromModule=wk_android";
    /**
     * Each constant's name() is the property key that is looked up, so NET reads the entry named
     * "NET"; renaming a constant changes the key the file must use.
     */
    private enum BASE_URLS_ENUM{
        NET,
        BASE_URL,
        WX_BASE,
        OPERATION_NET_NEW,
        OPERATION_NET_YY,
        API_AUTH_URL,
        USER_PRIVATE_URL,
        NEW_NET,
    }

    public static void loadUrlConfig(Context context){
        useDefaultUrls = false;
        Properties properties = PropertiesUtil.loadAssetProperties(context, "urlConfig.properties");
        if(properties.containsKey(BASE_URLS_ENUM.NET.name())){
            netBaseUrl = properties.getProperty(BASE_URLS_ENUM.NET.name());
        }else{
            netBaseUrl = defaultWxBaseUrl;
        }
        // Unlike NET, the remaining keys have no fallback: a missing key leaves the field as it
        // was, which is null on the first call.
        if(properties.containsKey(BASE_URLS_ENUM.NEW_NET.name())){
            newNetBaseUrl = properties.getProperty(BASE_URLS_ENUM.NEW_NET.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.OPERATION_NET_NEW.name())){
            operationNetNewUrl = properties.getProperty(BASE_URLS_ENUM.OPERATION_NET_NEW.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.OPERATION_NET_YY.name())){
            operationNetYyUrl = properties.getProperty(BASE_URLS_ENUM.OPERATION_NET_YY.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.BASE_URL.name())){
            baseUrl = properties.getProperty(BASE_URLS_ENUM.BASE_URL.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.WX_BASE.name())){
            wxBaseUrl = properties.getProperty(BASE_URLS_ENUM.WX_BASE.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.API_AUTH_URL.name())){
            apiAuthUrl = properties.getProperty(BASE_URLS_ENUM.API_AUTH_URL.name());
        }
        if(properties.containsKey(BASE_URLS_ENUM.USER_PRIVATE_URL.name())){
            userPrivateUrl = properties.getProperty(BASE_URLS_ENUM.USER_PRIVATE_URL.name());
        }
        // Runs after every base is assigned. If WankaWxUrls is not yet initialized, this call
        // initializes it, so its page addresses are joined from the freshly loaded bases before
        // the cached overrides are applied.
        WankaWxUrls.updateUrlsFromCache();
    }
}
