/*
 * Builds and holds the set of bridge handlers attached to one BridgeWebView. initBridge empties
 * the list, then creates each bridge with the same context and view and appends it. Some bridges
 * are also kept in fields for direct getters, while the trigger and broadcast bridges are found by
 * scanning the list. clearData empties only the list, so list scans return null afterwards while
 * the field getters still return the last-built instances.
 */
package com.callazo.wanka.h5.jsbridge.manager;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bridge.BroadcastEventBridge;
import com.callazo.wanka.h5.jsbridge.bridge.FaceBridge;
import com.callazo.wanka.h5.jsbridge.bridge.LoadTimeBridge;
import com.callazo.wanka.h5.jsbridge.bridge.NativeFunctionBridge;
import com.callazo.wanka.h5.jsbridge.bridge.OCRBridge;
import com.callazo.wanka.h5.jsbridge.bridge.PageEventBridge;
import com.callazo.wanka.h5.jsbridge.bridge.PayBridge;
import com.callazo.wanka.h5.jsbridge.bridge.RouterBridge;
import com.callazo.wanka.h5.jsbridge.bridge.ShareBridge;
import com.callazo.wanka.h5.jsbridge.bridge.StorageBridge;
import com.callazo.wanka.h5.jsbridge.bridge.TitleStyleBridge;
import com.callazo.wanka.h5.jsbridge.bridge.TriggerEventBridge;
import com.callazo.wanka.h5.jsbridge.bridge.UserInfoBridge;

import java.util.ArrayList;

public class BridgeManager {
    /**
     * Keeps insertion order and is the only place the TriggerEventBridge instance is held.
     */
    private ArrayList<BaseBizBridge> list = new ArrayList<>();// bridge 列表
    private PayBridge payBridge;

    private RouterBridge routerBridge;
    private StorageBridge storageBridge;
    private FaceBridge faceBridge;

    private PageEventBridge pageEventBridge;

    private TitleStyleBridge titleStyleBridge;

    private UserInfoBridge userInfoBridge;
    private NativeFunctionBridge nativeFunctionBridge;

    private BroadcastEventBridge broadcastEventBridge;
    private ShareBridge shareBridge;

    private OCRBridge ocrBridge;

    private LoadTimeBridge loadTimeBridge;

    public void clearData(){
        list.clear();
    }
    /**
     * Returns the live list itself, raw-typed, so changes made by callers affect the scans below.
     */
    public ArrayList getList() {
        return list;
    }

    /**
     * A linear scan that returns the first match. Two BroadcastEventBridge instances are added,
     * and this returns the one also held in the broadcastEventBridge field because it is added
     * earlier.
     */
    public BroadcastEventBridge getFunRegisterBridge() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof BroadcastEventBridge) {
                return (BroadcastEventBridge) list.get(i);
            }
        }
        return null;
    }

    /**
     * Returns null before initBridge or after clearData; JsBridgePlugin checks for that before
     * sending.
     */
    public TriggerEventBridge getTriggerEventBridge() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof TriggerEventBridge) {
                return (TriggerEventBridge) list.get(i);
            }
        }
        return null;
    }
    public OCRBridge getOcrBridge() {
        return ocrBridge;
    }

    public FaceBridge getFaceBridge() {
        return faceBridge;
    }

    public NativeFunctionBridge getNativeFunctionBridge() {
        return nativeFunctionBridge;
    }

    public void initBridge(Context context, BridgeWebView webView) {
        // Clearing first keeps a second call from leaving bridges built for an earlier view in the
        // list.
        list.clear();

        titleStyleBridge = new TitleStyleBridge(context, webView);
        list.add(titleStyleBridge);

        broadcastEventBridge = new BroadcastEventBridge(context,webView);
        list.add(broadcastEventBridge);

        faceBridge = new FaceBridge(context,webView);
        list.add(faceBridge);

        nativeFunctionBridge = new NativeFunctionBridge(context,webView);
        list.add(nativeFunctionBridge);

        list.add(userInfoBridge = new UserInfoBridge(context,webView));
        list.add(ocrBridge = new OCRBridge(context,webView));
        list.add(pageEventBridge = new PageEventBridge(context,webView));
        list.add(payBridge = new PayBridge(context,webView));
        list.add(routerBridge = new RouterBridge(context,webView));
        list.add(shareBridge = new ShareBridge(context,webView));
        list.add(storageBridge = new StorageBridge(context,webView));
        list.add(new TriggerEventBridge(context,webView));
        list.add(new BroadcastEventBridge(context,webView));
        list.add(loadTimeBridge = new LoadTimeBridge(context,webView));
    }
}
