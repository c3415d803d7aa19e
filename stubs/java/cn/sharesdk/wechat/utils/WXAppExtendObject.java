// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (MobTech ShareSDK's own copy of
// the WeChat app-extend message content), written from the app's callers.
package cn.sharesdk.wechat.utils;

/** App-extend content: {@link #extInfo} is the text the app itself put in the message. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;

    public WXAppExtendObject() {
    }

    public WXAppExtendObject(String extInfo) {
        this.extInfo = extInfo;
    }
}
