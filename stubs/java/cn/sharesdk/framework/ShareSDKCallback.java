// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDKCallback (MobTech ShareSDK), written from
// the app's callers.
package cn.sharesdk.framework;

/** Receives the answer of an asynchronous ShareSDK query. */
public interface ShareSDKCallback<T> {

    void onCallback(T result);
}
