/*
 * Wraps an android Uri and reads named query parameters from it: the page id, the app and login
 * flags, a bill list type, a jumpUrl tail, and the remaining parameters joined back into a
 * query-style string. The constructor caches the set of parameter names, and the four
 * single-parameter getters return null whenever that cache is null. Both fields are transient, so
 * writeObject stores the Uri as its string form and readObject parses it back and rebuilds the
 * name set.
 */
package com.callazo.wanka.model.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

public class SmsHrefParams implements Serializable {
    private static final long serialVersionUID = -2775656261222552992L;
    private static final String NAME_IS_APP = "isApp";
    private static final String NAME_NEED_TO_LOGIN = "ifNeedLogin";
    public static final String NAME_PAGEID = "pageId";
    private static final String BILL_LIST_TYPE = "billListType";
    private static final String JUMP_URL = "jumpUrl";
    private transient Uri mUri;
    /**
     * Filled by the constructor or by readObject; it stays null after reading back an instance
     * that had no Uri.
     */
    private transient Set<String> mParameterNames;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Written after the default fields, so readObject must read it at the same position; null
        // stands for no Uri.
        out.writeObject(mUri != null ? mUri.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uri = (String) in.readObject();
        // A null string leaves both transient fields null.
        if (uri != null) {
            mUri = Uri.parse(uri);
            mParameterNames = mUri.getQueryParameterNames();
        }
    }

    public SmsHrefParams(Uri uri) {
        this.mUri = uri;
        // The uri is dereferenced here, so it must not be null.
        this.mParameterNames = uri.getQueryParameterNames();
    }

    public boolean hasSmsHref() {
        String isApp = getIsApp();
        String pageId = getPageId();
        String needToLogin = getIfNeedLogin();
        // True when all three parameters appear in the query, whatever their values; an empty
        // value such as pageId= still counts as present.
        return isApp != null && pageId != null && needToLogin != null;
    }


    /***
     * 获得协议头
     * @return
     */
    public String getScheme() {
        if (mUri != null)
            return mUri.getScheme();
        return null;
    }

    /***
     *
     * 除去isApp，pageId，ifNeedLogin，jumpUrl，组织成剩余的参数拼接字符串
     * @return 剩余参数为&key1=value1&key2=value2格式
     */

    public String formatParams() {
        String params = "";
        if (mParameterNames != null && mParameterNames.size() > 0) {
            String temp = "";
            // Names come once each in first-occurrence order, so a repeated key adds only its
            // first value.
            for (String key : mParameterNames) {
                // billListType is not skipped, so it appears in the result too.
                if (key.equals(NAME_IS_APP) || key.equals(NAME_NEED_TO_LOGIN) || key.equals(NAME_PAGEID) || key.equals(JUMP_URL)) {
                    continue;
                }
                // Keys and values come back decoded and are re-encoded, so "a=x%26y" yields "&a=x%26y".
                temp = Uri.encode(key) + "=" + Uri.encode(mUri.getQueryParameter(key));
                // Each kept pair gets an & prefix, so ?isApp=1&pageId=7&a=b&billListType=2 gives
                // &a=b&billListType=2.
                params = params + "&" + temp;
            }

        }

        // Empty string, not null, when there are no names or every name is skipped.
        return params;
    }

    public String getJumpUrl() {
        // Removes every space, then returns everything after the first "jumpUrl="; returns null
        // if it is absent.
        String uri = mUri.toString().replace(" ", "");
        // Plain text search, so it also matches inside a longer name such as xjumpUrl=, and the
        // tail keeps any later parameters.
        int index = uri.indexOf(JUMP_URL + "=");
        if (index < 0) {
            return null;
        }
        return uri.substring(index + JUMP_URL.length() + 1);
    }

    /**
     * 获得url中是否是app
     *
     * @return 返回 isApp 或者 null
     */

    private String getIsApp() {
        String isApp = null;
        if (mParameterNames == null) {
            return isApp;
        } else {
            isApp = mUri.getQueryParameter(NAME_IS_APP);
        }
        return isApp;
    }


    /**
     * 获得url中是否需要登陆参数信息
     *
     * @return 返回 ifNeedLogin 或者 null
     */

    private String getIfNeedLogin() {
        String needLogin = null;
        if (mParameterNames == null) {
            return needLogin;
        } else {
            needLogin = mUri.getQueryParameter(NAME_NEED_TO_LOGIN);
        }
        return needLogin;
    }

    public String getPageId() {
        String pageId = null;
        if (mParameterNames == null) {
            return pageId;
        } else {
            pageId = mUri.getQueryParameter(NAME_PAGEID);
        }
        return pageId;
    }

    public boolean needToLogin() {
        String needToLoin = getIfNeedLogin();
        if (TextUtils.isEmpty(needToLoin)) {
            return false;
        }
        // Only "1" means login is needed; a missing, empty or other value gives false.
        return "1".equals(needToLoin);
    }


    public boolean isApp() {
        String isApp = getIsApp();
        // Same rule as needToLogin: true just for the exact value "1".
        if (TextUtils.isEmpty(isApp) || !"1".equals(isApp)) {
            return false;
        }
        return true;
    }

    public String getBillListType() {
        String billListType = null;
        if (mParameterNames == null) {
            return billListType;
        } else {
            // Gives the first value, an empty string when the key has no value, or null when it is
            // absent.
            billListType = mUri.getQueryParameter(BILL_LIST_TYPE);
        }
        return billListType;
    }
}
