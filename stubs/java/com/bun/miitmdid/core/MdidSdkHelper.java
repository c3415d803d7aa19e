// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper (MIIT mobile device
// identifier SDK), written from the app's callers.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Plain device stand-in for the MSA identifier service. The device's identifiers are the ones the
 * system properties {@value #OAID_PROPERTY}, {@value #VAID_PROPERTY} and {@value #AAID_PROPERTY}
 * give; a device without an OAID property does not support the service and reports empty ids.
 * The outcome reaches the listener on the main thread after {@link #InitSdk} has returned.
 */
public class MdidSdkHelper {

    public static final String OAID_PROPERTY = "msa.oaid";
    public static final String VAID_PROPERTY = "msa.vaid";
    public static final String AAID_PROPERTY = "msa.aaid";

    /** Result codes of {@link #InitSdk}: the ids follow through the listener / no service here. */
    private static final int INIT_RESULT_DELIVERED_LATER = 0;
    private static final int INIT_DEVICE_NOT_SUPPORTED = 1;

    private static final String TAG = "MdidSdkHelper";

    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        final String oaid = property(OAID_PROPERTY);
        final boolean supported = !oaid.isEmpty();
        final String vaid = supported ? property(VAID_PROPERTY) : "";
        final String aaid = supported ? property(AAID_PROPERTY) : "";
        if (isLogOn) {
            Log.d(TAG, "InitSdk: device " + (supported ? "supports" : "does not support") + " OAID");
        }
        if (listener != null) {
            final IdSupplier supplier = new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }

                @Override
                public String getVAID() {
                    return vaid;
                }

                @Override
                public String getAAID() {
                    return aaid;
                }

                @Override
                public boolean isSupported() {
                    return supported;
                }
            };
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.OnSupport(supported, supplier);
                }
            });
        }
        return supported ? INIT_RESULT_DELIVERED_LATER : INIT_DEVICE_NOT_SUPPORTED;
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        return value == null ? "" : value.trim();
    }
}
