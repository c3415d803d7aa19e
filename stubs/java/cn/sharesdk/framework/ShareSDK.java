// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (MobTech ShareSDK), written from the
// app's callers.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Entry point: hands out the {@link Platform} for a platform name. Known: {@link Wechat#NAME},
 * {@link WechatMoments#NAME}, {@link QQ#NAME} and {@link SinaWeibo#NAME}; other names have no
 * platform (null).
 */
public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        return null;
    }

    /** The running application: the app never initialises this SDK with a context. */
    static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
