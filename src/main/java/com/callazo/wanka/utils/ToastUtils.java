/*
 * Shows short messages through one shared static Toast, which is created on first use from the
 * application instance and is afterwards reused by replacing its text. Reusing it means a new
 * message replaces the one on screen instead of queuing behind it. init cancels and drops that
 * Toast, so the next message builds a new one. showToast and showToastById place it at the bottom,
 * 64 dp up, and showToastCentered moves it to the middle. Each of the three sets the gravity again
 * on every call because the shared instance keeps whatever the last call set.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.callazo.wanka.base.CustomApplication;

/**
 * Toast
 *
 */
public class ToastUtils {

    private static Toast toast;

    /**
     * Called as a page starts: drops the shared Toast, so the page's first message is shown on a
     * fresh one instead of updating the text of one still on screen from an earlier page.
     */
    public static void init(Context context) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /** The outcome of an upload the user is waiting for. */
    public static void showResult(Context context, boolean success) {
        showToast(success ? "上传成功" : "上传失败");
    }

    public static void showNetworkErrorToast(Context context){
        // Shows the message only when the network is unavailable; otherwise the call does nothing.
        if (!NetUtils.isNetworkAvailable(context)){
            showToast("网络异常，请检查网络后重试");
        }
    }
    public static void showToastById(int resId) {
        // Uses the application instance rather than a caller's context, so the Toast does not hold
        // on to any one page; if the instance is null, nothing is shown.
        if (CustomApplication.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(CustomApplication.getInstance(), CustomApplication.getInstance().getResources().getString(resId), Toast.LENGTH_SHORT);
            } else {
                toast.setText(CustomApplication.getInstance().getResources().getString(resId));
            }
            toast.setGravity(Gravity.BOTTOM, 0, AbScreenUtils.dpToPx(CustomApplication.getInstance(), 64.0F));
            toast.show();
        }
    }

    public static void showToast(String text) {
        // TextUtils.isEmpty is true for both null and "", so either returns before the shared
        // Toast is touched.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (CustomApplication.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(CustomApplication.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.BOTTOM, 0, AbScreenUtils.dpToPx(CustomApplication.getInstance(), 64.0F));
            toast.show();
        }
    }

    public static void showToastCentered(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (CustomApplication.getInstance() != null) {
            if (toast == null) {
                toast = Toast.makeText(CustomApplication.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            // The centre gravity stays on the shared Toast only until the next showToast or
            // showToastById call puts it back at the bottom.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
