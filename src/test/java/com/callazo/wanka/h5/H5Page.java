package com.callazo.wanka.h5;

import static com.callazo.wanka.ScreenDriver.idle;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.fragment.CommWebFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page shown in WebViewActivity, driven the way its script drives the bridge: a message to
 * {@code JsBridgeNative.onPageMessage} in, the scripts the app evaluates in the view out.
 */
class H5Page {

    /** Keeps every script evaluated in a WebView (Robolectric's own shadow keeps only the last). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private static final String FROM_NATIVE = "WebViewJavascriptBridge._handleMessageFromNative(";

    final ActivityController<WebViewActivity> controller;
    final WebViewActivity activity;
    final CommWebFragment fragment;
    final BridgeWebView web;
    private int seq;

    H5Page(String url) {
        RecordingWebView.scripts.clear();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("showNavBar", "YES");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bundle_param", bundle);
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        activity = controller.get();
        fragment = activity.getWebFragment();
        web = fragment.getWebView();
    }

    /** The page calls {@code handler} with {@code data} (JSON text); returns the answer, or null. */
    String call(String handler, String data) throws JSONException {
        String id = "cb_" + (++seq);
        web.onPageMessage("{\"handlerName\":\"" + handler + "\",\"data\":" + data + ",\"callbackId\":\"" + id + "\"}");
        idle();
        for (JSONObject message : messages()) {
            if (id.equals(message.optString("responseId"))) {
                return message.optString("responseData", null);
            }
        }
        return null;
    }

    /** The {@code data} of the answer (an H5 answer is {code, message, data}). */
    JSONObject callForData(String handler, String data) throws JSONException {
        JSONObject answer = new JSONObject(call(handler, data));
        assertSuccess(answer);
        return answer.getJSONObject("data");
    }

    static void assertSuccess(JSONObject answer) throws JSONException {
        org.junit.Assert.assertEquals("000000", answer.getString("code"));
    }

    /** The data of every call native made to the page's handler {@code name}, in order. */
    static List<String> callsTo(String name) throws JSONException {
        List<String> data = new ArrayList<>();
        for (JSONObject message : messages()) {
            if (name.equals(message.optString("handlerName"))) {
                data.add(message.optString("data", null));
            }
        }
        return data;
    }

    static List<JSONObject> messages() throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        for (String script : RecordingWebView.scripts) {
            if (script.startsWith(FROM_NATIVE)) {
                String literal = script.substring(FROM_NATIVE.length(), script.lastIndexOf(");"));
                messages.add(new JSONObject(new JSONArray("[" + literal + "]").getString(0)));
            }
        }
        return messages;
    }
}
