/*
 * Base for OkHttpUtils callbacks that turns the response body into the callback's type argument T.
 * A String callback gets the raw text, and any other type is parsed as JSON through GsonUtils. The
 * Response overload also logs the URL and the body.
 */
package com.callazo.wanka.network.net;

import com.callazo.wanka.utils.GsonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {

    private T parse(String response) {
        // T is read from the subclass's declared generic superclass, so a subclass must fix it.
        // For example, new GenericsCallback<String>(){...} yields String.class. A raw subclass has
        // no ParameterizedType, and the cast throws.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Class<T> entityClass = (Class<T>) params[0];
        if (entityClass == String.class) {
            return (T) response;
        }
        return GsonUtils.fromJson(response, entityClass);
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public T parseNetworkResponse(int id, String response) throws Exception {
        return parse(response);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // The body is read once into a string, which is both parsed and logged. A failed URL
        // lookup is only printed and leaves the URL empty in the log.
        String string = response.body().string();
        T bean = parse(string);
        String urlStr = "";
        try {
            urlStr = response.request().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.logDebugWithTag("wanka_net_log", "url--->" + urlStr + " response-->" + string);
        return bean;
    }

}
