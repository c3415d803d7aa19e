/*
 * Single-method callback that LottieComponent calls when its guide view is clicked.
 */
package com.callazo.wanka.ui.widget.guideview.callback;

public interface OnGuideOkListener {

    void onDismiss();
}
