// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (MobTech ShareSDK's own copy of
// the WeChat message type), written from the app's callers.
package cn.sharesdk.wechat.utils;

/** A message WeChat hands to the app; {@link #mediaObject} is its content, when it has one. */
public class WXMediaMessage {

    /** Content of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
