// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments platform (MobTech ShareSDK), written from the app's
// callers.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WechatMoments platform: shares go to the client app {@code com.tencent.mm}. */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "com.tencent.mm");
    }
}
