// Stand-in for AlertView's com.bigkoo.alertview.OnItemClickListener (Bigkoo Android-AlertView),
// written from the app's callers.
package com.bigkoo.alertview;

/**
 * Told which button of an {@link AlertView} was pressed: {@code o} is the AlertView,
 * {@code position} the button's index (destructive buttons first, then the others) or
 * {@link AlertView#CANCELPOSITION} for the cancel button.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
