// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform (MobTech ShareSDK), written from the app's
// callers.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The SinaWeibo platform: shares go to the client app {@code com.sina.weibo}. */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME, "com.sina.weibo");
    }
}
