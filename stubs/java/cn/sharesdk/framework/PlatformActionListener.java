// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (MobTech ShareSDK), written
// from the app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how an action of a {@link Platform} (a share) ended. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
