/*
 * Dialog dismiss listener whose callback does nothing when a dialog closes.
 */
package com.callazo.wanka.ui.activity;

import android.content.DialogInterface;

class MainActivityDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
