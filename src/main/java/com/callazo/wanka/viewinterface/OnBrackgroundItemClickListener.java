/*
 * Callback that receives an item click as three strings: object, flag and extra data.
 */
package com.callazo.wanka.viewinterface;

public interface OnBrackgroundItemClickListener {

    void onItemClick(String obj, String flag, String extraData);

}
