package com.callazo.wanka.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.callazo.wanka.base.CustomApplication;

/**
 * Facts about the phone's system.
 */
public class Rom {

    /**
     * The name the user gave this phone (the one shown to Bluetooth devices), or the model name
     * when none is set. It is the device name the backend lists for this phone.
     */
    public static String getSystemBluetoothName() {
        String name = Settings.Secure.getString(CustomApplication.getInstance().getContentResolver(), "bluetooth_name");
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }
}
