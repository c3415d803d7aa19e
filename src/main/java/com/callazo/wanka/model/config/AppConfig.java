/*
 * Holds the app-wide configuration values in one lazily created shared instance. init copies six
 * fields from a fetched Config's data into it, and getInstance hands the same object to every
 * reader, so callers see unset fields until init has run.
 */
package com.callazo.wanka.model.config;

import android.annotation.SuppressLint;

import com.callazo.wanka.model.bean.Config;

import java.util.List;

/**
 * description: App配置信息
 */

public class AppConfig {

    // 首页跑马灯
    public List<String> homePageRoll;
    // 合规文案
    public String complianceCopy;
    // 消费者投诉电话
    public String consumerHotline;
    // 消费者投诉邮箱
    public String complaintEmail;
    // 闪烁等待时间
    public int flickerWaitTime;
    // 首页 Jdy 地址
    public String homeJdyAddress;

    @SuppressLint("StaticFieldLeak")
    private volatile static AppConfig instance = null;


    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }

        return instance;
    }

    // 用配置结果初始化 AppConfig 实例
    public static void init(Config mConfig) {
        // Creates the instance when init runs before any getInstance call; otherwise the existing
        // object is overwritten in place, so references already handed out see the new values.
        if (instance == null) {
            instance = new AppConfig();
        }

        instance.homePageRoll = mConfig.getData().getHomePageRoll();
        instance.complianceCopy = mConfig.getData().getComplianceCopy();
        instance.consumerHotline = mConfig.getData().getConsumerHotline();
        instance.complaintEmail = mConfig.getData().getComplaintEmail();
        instance.flickerWaitTime = mConfig.getData().getFlickerWaitTime();
        instance.homeJdyAddress = mConfig.getData().getHomeJdyAddress();
    }
}
