/*
 * Holds a Context given at construction and has no other members.
 */
package com.callazo.wanka.utils;

import android.content.Context;

/**
 * 获取联系人工具类
 */
public class ContactUtils {

    private Context context;

    public ContactUtils(Context context) {
        this.context = context;
    }
}
