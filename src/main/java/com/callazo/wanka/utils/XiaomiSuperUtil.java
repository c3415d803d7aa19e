/*
 * Finishes every activity except the main one, but only when the channel key equals one fixed id
 * and the non-empty tag contains "StageSupermarket"; otherwise it does nothing.
 */
package com.callazo.wanka.utils;

import com.callazo.wanka.base.ActivityStack;

/**
 * 小米渠道下，标识含 StageSupermarket 时处理页面栈
 */

public class XiaomiSuperUtil {
    private static String expectedAppId = "xmyysd81a9e88f93516432af52f7f5758bb99e";
    private static String stageTag = "StageSupermarket";

    public static void closeStageActivities(String tag) {
        if (!AppUtil.getChannelKey().equals(expectedAppId))
            return;

        if (!StringUtil.isNotEmpty(tag))
            return;

        if (tag.contains(stageTag)) {
            ActivityStack.getInstance().finishAllExceptMain();
        }

    }
}
