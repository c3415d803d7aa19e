package com.callazo.wanka.h5.hotfix.utils;

import android.net.Uri;

/**
 * Splits an H5 url into the parts the hot-fix rules match on.
 */
public class RouterUrlProcessUtils {

    /**
     * @return the host of the url ("app.example" for "https://app.example:8080/fc/#/home"), or ""
     * when it has none
     */
    public static String getRouterHost(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * @return the path of the url, without query and fragment ("/fc/" for
     * "https://app.example/fc/#/home?a=1"), or "" when it has none
     */
    public static String getRouterPath(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }
}
