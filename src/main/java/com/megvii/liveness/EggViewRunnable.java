/*
 * Runnable that wraps an EggView; each run calls update() on that view's updater.
 */
package com.megvii.liveness;

import com.evvemex.csg.lv5.sdk.view.EggView;

public class EggViewRunnable implements Runnable {

    public final EggView view;

    public EggViewRunnable(EggView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updater.update();
    }
}
