// Stand-in for Walle's com.meituan.android.walle.WalleChannelReader (Meituan Walle channel reader),
// written from the app's callers.
package com.meituan.android.walle;

import android.content.Context;

/**
 * Reads the distribution channel the package was built for. A build made here carries no channel
 * block; the channel is the one the system property {@value #CHANNEL_PROPERTY} names, and without
 * it the caller's default.
 */
public final class WalleChannelReader {

    public static final String CHANNEL_PROPERTY = "walle.channel";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = System.getProperty(CHANNEL_PROPERTY);
        if (channel == null || channel.trim().isEmpty()) {
            return defaultChannel;
        }
        return channel.trim();
    }
}
