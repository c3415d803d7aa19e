package com.callazo.wanka.utils;

import android.content.Context;

/**
 * Whether the payment apps the H5 pages hand over to are installed.
 */
public class CheckAppInstalUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isAlipayInstalled(Context context) {
        return AppUtil.isPackageInstalled(context, ALIPAY_PACKAGE);
    }

    public static boolean isWechatInstalled(Context context) {
        return AppUtil.isPackageInstalled(context, WECHAT_PACKAGE);
    }
}
