/*
 * Opens the bill list web page for a given bill type through WebViewRouter. The singleton is held
 * in a nested holder class, so it is built when getInstance is first called.
 */
package com.callazo.wanka.controller;

import android.content.Context;

import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.network.url.WankaWxUrls;

public class BillJumpController {

    //单例模式
    private BillJumpController()
    {

    }

    public static BillJumpController getInstance(){

        return SingletonInstance.getInstance();
    }

    /**
     * Class initialisation of the holder runs once under the JVM's lock, which makes the creation
     * lazy and thread-safe without synchronization.
     */
    private static class SingletonInstance {
        private static final BillJumpController instance = new BillJumpController();
        static BillJumpController getInstance(){
            return instance;
        }
    }


    public void openBillList(Context context, String type){
        // The type is appended without encoding. For example, "repay" yields billListUrl +
        // "?loadApp=user&billListType=repay".
        WebViewRouter.startWebViewActivity(context, WankaWxUrls.billListUrl+"?loadApp=user&billListType="+type, false);
    }
}
