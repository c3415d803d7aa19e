// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (MobTech ShareSDK), written from the app's
// callers.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat platform: shares go to the client app {@code com.tencent.mm}. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "com.tencent.mm");
    }
}
