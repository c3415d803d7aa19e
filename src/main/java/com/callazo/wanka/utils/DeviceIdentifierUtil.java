/*
 * Fetches the device's OAID, VAID and AAID through the MSA SDK and keeps the OAID in shared
 * preferences. initFromReflect starts the SDK with this object as its listener. The SDK later
 * calls OnSupport, which fills the fields, seeds Constants.Common.avatarUrl if it is still empty,
 * and saves the OAID under "oaid_number". getOAID reads only that preference, so it returns an
 * empty string until some OnSupport call, in this run or an earlier one, has stored a non-empty
 * OAID.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;

public class DeviceIdentifierUtil implements IIdentifierListener {
    private boolean isSupported;
    private String aaid;
    private String vaid;
    private String oaid;


    // 初始化MSA SDK，返回结果码
    private int initSdk(Context context) {
        // Passing this registers OnSupport as the callback that later receives the identifiers.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private DeviceIdentifierUtil() {
    }


    /**
     * The instance is created when getInstance first touches this holder class, and JVM class
     * initialisation makes that happen once, even across threads.
     */
    private static class SingletonInstance {
        private static final DeviceIdentifierUtil instance = new DeviceIdentifierUtil();

        static DeviceIdentifierUtil get() {
            return instance;
        }
    }

    public static DeviceIdentifierUtil getInstance() {
        return SingletonInstance.get();
    }

    private void onSdkInit(int code) {
    }


    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        // A null supplier leaves every field as an earlier callback left it.
        if (idSupplier == null) {
            return;
        }

        oaid = idSupplier.getOAID();
        vaid = idSupplier.getVAID();
        aaid = idSupplier.getAAID();
        // The supported flag comes from the supplier, not from the callback parameter.
        isSupported = idSupplier.isSupported();
        // The other identifiers are already updated here, but an empty OAID is neither logged nor
        // saved.
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        // avatarUrl is seeded only when empty, so a value set elsewhere is kept; the OAID is still
        // saved below either way.
        if (TextUtils.isEmpty(Constants.Common.avatarUrl)) {
            Constants.Common.avatarUrl = oaid;
        }

        LogUtil.logErrorWithTag("deviceId", "------OnSupport oaid = " + oaid);
        LogUtil.logDebug("OnSupport vaid = " + vaid);
        LogUtil.logDebug("OnSupport aaid = " + aaid);
        LogUtil.logDebug("OnSupport isSupported = " + isSupported);
        LogUtil.logDebug("OnSupport wkOaid = " + Constants.Common.avatarUrl);
        SPUtils.putPreference(CustomApplication.getInstance(), "oaid_number", oaid);

    }

    public String getOAID() {
        String oaid_number = (String) SPUtils.getPreference(CustomApplication.getInstance(), "oaid_number", "");
        LogUtil.logErrorWithTag("deviceId", "------getOAID = " + oaid_number);

        return oaid_number;
    }

    public void initFromReflect(Context context) {
        // The result code is only logged and passed to onSdkInit; the identifiers themselves
        // arrive later through OnSupport.
        int code = initSdk(context);
        LogUtil.logDebug("OnSupport callFromReflect = " + code);
        onSdkInit(code);
    }
}
