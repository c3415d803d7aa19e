package com.callazo.wanka.h5.jsbridge.utils;

import android.text.TextUtils;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.BaseJsCallJavaResp;
import com.callazo.wanka.utils.LogUtil;
import com.google.gson.Gson;

/**
 * JSON helper of the JS bridge: parses the page's request data and builds the answers and events
 * sent back to the page.
 */
public class JsUtils {

    /** Code of an answer that carries no error; failures carry their own code (e.g. "100000"). */
    public static final String SUCCESS_CODE = "000000";
    public static final String SUCCESS_MESSAGE = "success";

    private static final Gson gson = new Gson();

    /**
     * @return the page's data as an object of the given class, or null when the data is empty or
     * is not JSON of that shape
     */
    public static <T> T parseJson(Class<T> clazz, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.logErrorWithTag("JsUtils", "parseJson " + clazz.getSimpleName() + " failed: " + json);
            return null;
        }
    }

    /**
     * @return the answer to a page call: {"code":"000000","message":"success","data":resp}
     */
    public static String toH5Json(BaseH5Resp resp) {
        return toH5Json(resp, SUCCESS_CODE, SUCCESS_MESSAGE);
    }

    /**
     * @return the answer to a page call with the given code and message:
     * {"code":code,"message":msg,"data":resp}
     */
    public static String toH5Json(BaseH5Resp resp, String code, String msg) {
        BaseJsCallJavaResp<BaseH5Resp> h5Resp = new BaseJsCallJavaResp<>();
        h5Resp.code = code;
        h5Resp.message = msg;
        h5Resp.data = resp;
        return gson.toJson(h5Resp);
    }

    /**
     * @return the JSON of an event (or event data) sent from native to the page
     */
    public static String toH5EventJson(Object event) {
        return gson.toJson(event);
    }

    /**
     * @return the JSON of the object, or "" for null
     */
    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object);
    }
}
