/*
 * Sends one form POST as soon as a CustomPostForm is constructed, parses the reply with Gson into
 * a chosen bean class, and hands it to a CustomCallback along with the request's typeCode. The
 * constructor fills in defaults and picks one of four request methods by whether contentType and
 * system are set. Each method wraps the reply in a GenericsCallback<String> that logs it, parses
 * it, runs checkCommonBean for app-wide status handling and only then forwards the bean. Without a
 * caller callback the shared defaultCallback is used, and its onAfter clears the signed-in user's
 * state for typeCode 1003.
 */
package com.callazo.wanka.network.net;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.RefreshPage;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.LogUtil;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CustomPostForm {
    /**
     * Shared fallback callback. Responses, errors and the before hook are ignored, so a request
     * built without a callback has an effect only through onAfter.
     */
    public static CustomCallback defaultCallback = new CustomCallback() {
        @Override
        public void onResponse(Object response, int callId, int typeCode) {

        }

        @Override
        public void onError(Call call, Exception e, int callId, int typeCode) {

        }

        @Override
        public void onBefore(Request request, int callId, int typeCode) {

        }

        @Override
        public void onAfter(int callId, int typeCode) {
            // Type code 1003 clears the stored user state
            if (typeCode == 1003) {
                UserInfo.clear(CustomApplication.getInstance());
                JPushInterface.deleteAlias(CustomApplication.getInstance(), 1);
                EventBus.getDefault().post(new RefreshUserInfo());
                GestureUtils.clearGesture(CustomApplication.getInstance());
            }
        }
    };
    /**
     * Caller-chosen code passed back on every callback so that one handler can tell requests
     * apart. A value of 0 means unset and stops the request from being sent.
     */
    private int typeCode;
    private String url;
    private String tag;
    private int contentType;
    private String system;
    private boolean needCache;
    /**
     * Passed to execute together with needCache. A null or empty sign is turned into an empty
     * string and switches needCache off.
     */
    private String sign;

    /**
     * Target type for Gson. It defaults to CommonBean so that status handling applies when the
     * caller names no class.
     */
    private Class responseClass;

    public CustomPostForm(HashMap<String, String> headers, HashMap<String, String> params, String url, String tag, int typeCode, CustomCallback callback, int contentType, String system, Class responseClass,boolean needCache,String sign) {
        this.headers = headers;
        this.url = url;
        this.tag = tag;
        this.typeCode = typeCode;
        this.responseClass = responseClass;
        this.params = params;
        this.callback = callback;
        this.contentType = contentType;
        this.system = system;
        this.needCache = needCache;
        this.sign = sign;
        // A null params map becomes an empty one, so the builders always receive a map.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // A null url or a zero typeCode only logs and returns: no request is sent and no callback
        // of any kind fires.
        if (this.url == null) {
            LogUtil.logDebugWithTag("log_net", "Url is NullPoint");
            return;
        }
        if (this.typeCode == 0) {
            LogUtil.logDebugWithTag("log_net", "url:" + this.url + "  -->errorMessage:Please set TypeCode");
            return;
        }

        if (this.tag == null) {
            this.tag = "";
        }

        if (this.responseClass == null) {
            this.responseClass = CommonBean.class;
        }
        // Caching is tied to the sign: with the sign null or empty the request is never cached,
        // whatever needCache was set to.
        if(this.sign==null||"".equals(this.sign)){
            this.needCache = false;
            this.sign = "";
        }
        // contentType 0 with a null system goes to requestPost. A nonzero contentType with a null
        // system goes to requestPostWithContentType, the only path that sends the caller's
        // headers. Any non-null system selects one of the two system variants.
        if (contentType != 0) {
            if (this.system == null) {
                requestPostWithContentType(contentType);
            } else {
                requestPostWithContentTypeAndSystem(contentType, system);
            }
        } else {
            if (this.system == null) {
                requestPost();
            } else {
                requestPostWithSystem(this.system);
            }
        }


    }

    /**
     * Decides whether the parsed bean reaches the caller's onResponse. Null gives false, and a
     * bean that is not a CommonBean passes unchecked. A CommonBean passes only when it has a
     * status and CommonUtils.handleErrorCode returns true for it. A false result drops the reply
     * silently, calling neither onResponse nor onError.
     */
    private boolean checkCommonBean(Object o) {
        if (o == null) {
            return false;
        }
        try {
            if (!(o instanceof CommonBean)) {
                LogUtil.logDebugWithTag("log_net", "url:" + this.url + "  -->warnMessage:This Interface not support public handle");
                return true;
            }
            CommonBean commonBean = (CommonBean) o;
            // A CommonBean with no status is dropped, for example a reply whose JSON leaves the
            // status out.
            if (commonBean.getStatus() == null) {
                return false;
            }
            // Status "1008" clears the stored user and posts RefreshPage. It still goes through
            // handleErrorCode below, which decides whether the caller sees the bean.
            if(commonBean.getStatus().equals("1008")){
                UserInfo.clear(CustomApplication.getInstance());
                EventBus.getDefault().post(new RefreshPage());
            }
            if (!CommonUtils.handleErrorCode(commonBean.getStatus(), commonBean.getMessage(), CustomApplication.getInstance())) {
                return false;
            } else {

                return true;

            }
        } catch (Throwable e) {
            // Any throw during the checks is logged and falls through to the final return true, so
            // the bean is still forwarded.
            LogUtil.logDebugWithTag("log_net", "url:" + this.url + "  -->errorMessage:UnExcept Type");
        }
        return true;
    }

    private void requestPost() {
        final CustomCallback tmpCallback = callback == null ? defaultCallback : callback;
        // The trailing arguments true, needCache and sign are passed to the library's execute
        // unchanged. The other three request methods repeat this body and differ only in how the
        // builder is set up.
        CustomOkHttpUtils.postFormBuilder(url, tag).params(params).build().execute(new GenericsCallback<String>() {
            @Override
            public void onResponse(String response, int codeId) {
                // A null body is dropped. A reply Gson cannot parse goes to the caller's onError
                // with a null call.
                if (response == null) return;
                LogUtil.logDebugWithTag("log_net", "url:" + url + "   -->response:" + response);
                Object bean;
                try {
                    // Gson returns null for an empty body. checkCommonBean then rejects it, so
                    // that reply reaches neither onResponse nor onError.
                    bean = new Gson().fromJson(response, responseClass);
                } catch (Throwable e) {
                    tmpCallback.onError(null, new Exception(e), codeId, typeCode);
                    return;
                }
                if (checkCommonBean(bean)) {
                    tmpCallback.onResponse(bean, codeId, typeCode);
                }
            }

            @Override
            public void onAfter(int callId) {
                // Each hook runs the parent's version first, then forwards to the caller with
                // typeCode added.
                super.onAfter(callId);
                tmpCallback.onAfter(callId, typeCode);
            }

            @Override
            public void onBefore(Request request, int callId) {
                super.onBefore(request, callId);
                tmpCallback.onBefore(request, callId, typeCode);
            }

            @Override
            public void onError(Call call, Exception e, int codeId) {
                LogUtil.logDebugWithTag("log_net", "url:" + url + "  -->warnMessage:This Interface is Error");
                tmpCallback.onError(call, e, codeId, typeCode);
            }
        },true,needCache,sign);
    }

    /**
     * Built from postFormBuilder, so only the common headers are sent and the headers field is not
     * used here.
     */
    private void requestPostWithContentTypeAndSystem(int contentType, String system) {
        final CustomCallback tmpCallback = callback == null ? defaultCallback : callback;
        CustomOkHttpUtils.postFormBuilder(url, tag).params(params).contentType(contentType).system(system).build().execute(new GenericsCallback<String>() {
            @Override
            public void onResponse(String response, int codeId) {
                if (response == null) return;
                LogUtil.logDebugWithTag("log_net", "url:" + url + "   -->response:" + response);
                Object bean;
                try {
                    bean = new Gson().fromJson(response, responseClass);
                } catch (Throwable e) {
                    tmpCallback.onError(null, new Exception(e), codeId, typeCode);
                    return;
                }
                if (checkCommonBean(bean)) {
                    tmpCallback.onResponse(bean, codeId, typeCode);
                }
            }

            @Override
            public void onAfter(int callId) {
                super.onAfter(callId);
                tmpCallback.onAfter(callId, typeCode);
            }

            @Override
            public void onBefore(Request request, int callId) {
                super.onBefore(request, callId);
                tmpCallback.onBefore(request, callId, typeCode);
            }

            @Override
            public void onError(Call call, Exception e, int codeId) {
                LogUtil.logDebugWithTag("log_net", "url:" + url + "  -->warnMessage:This Interface is Error");
                tmpCallback.onError(call, e, codeId, typeCode);
            }
        },true,needCache,sign);
    }

    /**
     * The only path that merges the caller's headers map into the common headers before sending.
     */
    private void requestPostWithContentType(int contentType) {
        final CustomCallback tmpCallback = callback == null ? defaultCallback : callback;
        CustomOkHttpUtils.postFormBuilderWithHeaders(headers, url, tag).params(params).contentType(contentType).build().execute(new GenericsCallback<String>() {
            @Override
            public void onResponse(String response, int codeId) {
                if (response == null) return;
                LogUtil.logDebugWithTag("log_net", "url:" + url + "   -->response:" + response);
                Object bean;
                try {
                    bean = new Gson().fromJson(response, responseClass);
                } catch (Throwable e) {
                    tmpCallback.onError(null, new Exception(e), codeId, typeCode);
                    return;
                }
                if (checkCommonBean(bean)) {
                    tmpCallback.onResponse(bean, codeId, typeCode);
                }
            }

            @Override
            public void onAfter(int callId) {
                super.onAfter(callId);
                tmpCallback.onAfter(callId, typeCode);
            }

            @Override
            public void onBefore(Request request, int callId) {
                super.onBefore(request, callId);
                tmpCallback.onBefore(request, callId, typeCode);
            }

            @Override
            public void onError(Call call, Exception e, int codeId) {
                LogUtil.logDebugWithTag("log_net", "url:" + url + "  -->warnMessage:This Interface is Error");
                tmpCallback.onError(call, e, codeId, typeCode);
            }
        },true,needCache,sign);
    }

    /**
     * Same flow as requestPost with system set on the builder. Caller headers are not sent.
     */
    private void requestPostWithSystem(String system) {
        final CustomCallback tmpCallback = callback == null ? defaultCallback : callback;
        CustomOkHttpUtils.postFormBuilder(url, tag).params(params).system(system).build().execute(new GenericsCallback<String>() {
            @Override
            public void onResponse(String response, int codeId) {
                if (response == null) return;
                LogUtil.logDebugWithTag("log_net", "url:" + url + "   -->response:" + response);
                Object bean;
                try {
                    bean = new Gson().fromJson(response, responseClass);
                } catch (Throwable e) {
                    tmpCallback.onError(null, new Exception(e), codeId, typeCode);
                    return;
                }
                if (checkCommonBean(bean)) {
                    tmpCallback.onResponse(bean, codeId, typeCode);
                }
            }

            @Override
            public void onAfter(int callId) {
                super.onAfter(callId);
                tmpCallback.onAfter(callId, typeCode);
            }

            @Override
            public void onBefore(Request request, int callId) {
                super.onBefore(request, callId);
                tmpCallback.onBefore(request, callId, typeCode);
            }

            @Override
            public void onError(Call call, Exception e, int codeId) {
                LogUtil.logDebugWithTag("log_net", "url:" + url + "  -->warnMessage:This Interface is Error");
                tmpCallback.onError(call, e, codeId, typeCode);
            }
        },true,needCache,sign);
    }

    /**
     * Filled in by the constructor. params is never null after it runs, but headers and callback
     * may be.
     */
    private HashMap<String, String> params;
    private HashMap<String, String> headers;
    private CustomCallback callback;

}
