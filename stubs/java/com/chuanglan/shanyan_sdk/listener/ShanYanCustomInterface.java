// Stand-in for the ShanYan (Chuanglan) one-key login SDK: click callback of a custom view on the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Called when a view added with {@code ShanYanUIConfig.Builder.addCustomView} is clicked.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
