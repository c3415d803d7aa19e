// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (MobTech ShareSDK), written from the app's
// callers.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ platform: shares go to the client app {@code com.tencent.mobileqq}. */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME, "com.tencent.mobileqq");
    }
}
