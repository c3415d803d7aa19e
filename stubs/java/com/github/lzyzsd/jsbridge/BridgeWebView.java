// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (lzyzsd JsBridge, in the
// customised form the app calls: with a three-step OnScrollChangeListener), written from the app's
// callers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a message bridge between the page and native handlers.
 *
 * <h3>Protocol</h3>
 * Every message is one JSON object.
 * <ul>
 *   <li><b>Page to native</b>: the page calls the JavaScript interface object
 *       {@value #NATIVE_INTERFACE} with {@code JsBridgeNative.onPageMessage(json)} (the method
 *       {@link #onPageMessage(String)} below). {@code json} is either
 *       <ul>
 *         <li>a call: {@code {"handlerName":"name","data":...,"callbackId":"id"}}. It goes to the
 *             handler registered under {@code handlerName} ({@link #registerHandler}), or to the
 *             default handler ({@link #setDefaultHandler}) when none is. {@code data} reaches the
 *             handler as a string (a JSON object or array as its JSON text; absent: null). When
 *             {@code callbackId} is given, the handler's {@link CallBackFunction} answers the page
 *             with {@code {"responseId":"id","responseData":"answer"}}; without it the answer is
 *             dropped.</li>
 *         <li>an answer to {@link #callHandler}: {@code {"responseId":"id","responseData":...}},
 *             which goes to the {@link CallBackFunction} given with that call.</li>
 *       </ul></li>
 *   <li><b>Native to page</b>: {@code WebViewJavascriptBridge._handleMessageFromNative("json")} is
 *       evaluated in the page (the argument is the message's JSON text as a string literal), with a
 *       call {@code {"handlerName","data","callbackId"}} or an answer
 *       {@code {"responseId","responseData"}}.</li>
 * </ul>
 * The page side ({@code window.WebViewJavascriptBridge} with {@code registerHandler(name, fn)},
 * {@code callHandler(name, data, callback)}) is the script {@link #PAGE_SCRIPT}, installed by
 * {@link BridgeWebViewClient} when a page has finished loading; native-to-page messages sent while
 * a page is loading wait until then (or until the page sends a message, which shows its bridge is
 * there). Handlers run on the main thread; answers may be given from any thread.
 *
 * <p>A test drives a page-to-native message by calling {@link #onPageMessage(String)} with the JSON
 * above (on the main thread it is handled at once); the answer to the page is then the last
 * script evaluated in the view.
 */
public class BridgeWebView extends WebView {

    static final String NATIVE_INTERFACE = "JsBridgeNative";

    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function send(m){window." + NATIVE_INTERFACE + ".onPageMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='cb_'+(++seq)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}else{reply();}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    /**
     * Scroll steps of the view: {@code a} on every scroll change, {@code b} when the scroll reaches
     * the top of the page, {@code c} when it reaches the bottom.
     */
    public interface OnScrollChangeListener {

        void a(int l, int t, int oldl, int oldt);

        void b(int l, int t, int oldl, int oldt);

        void c(int l, int t, int oldl, int oldt);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private OnScrollChangeListener onScrollChangeListener;
    /** Messages for a page whose bridge script is not installed yet; null once it is. */
    private List<String> pendingMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler {@code handlerName}; its answer comes back to {@code callBack}. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message.toString());
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /** The page's entry into the bridge: one message as described at the top. */
    @JavascriptInterface
    public void onPageMessage(final String messageJson) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dispatchPageMessage(messageJson);
            }
        });
    }

    private void dispatchPageMessage(String messageJson) {
        // A page that sends a message has its bridge script: what waited for it can go now.
        flushPendingMessages();
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(valueAsString(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction responseFunction = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                sendToPage(response.toString());
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(valueAsString(message, "data"), responseFunction);
        }
    }

    private static String valueAsString(JSONObject message, String key) {
        if (!message.has(key) || message.isNull(key)) {
            return null;
        }
        Object value = message.opt(key);
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    private void sendToPage(final String messageJson) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (pendingMessages != null) {
                    pendingMessages.add(messageJson);
                } else {
                    evaluateMessage(messageJson);
                }
            }
        });
    }

    private void evaluateMessage(String messageJson) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(messageJson) + ");", null);
    }

    /** A new page is loading: it has no bridge script until it has finished. */
    void onBridgePageStarted() {
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>();
        }
    }

    /** The page has finished loading: install its bridge script and send what waited. */
    void onBridgePageFinished() {
        evaluateJavascript(PAGE_SCRIPT, null);
        flushPendingMessages();
    }

    private void flushPendingMessages() {
        List<String> waiting = pendingMessages;
        pendingMessages = null;
        if (waiting != null) {
            for (String messageJson : waiting) {
                evaluateMessage(messageJson);
            }
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        onScrollChangeListener.a(l, t, oldl, oldt);
        if (t == 0) {
            onScrollChangeListener.b(l, t, oldl, oldt);
        }
        float contentBottom = getContentHeight() * getScale();
        if (contentBottom > 0 && t + getHeight() >= contentBottom - 1) {
            onScrollChangeListener.c(l, t, oldl, oldt);
        }
    }
}
