/*
 * Six lifecycle hooks that a web view host forwards from its screen.
 */
package com.callazo.wanka.h5.jsbridge.callback;

public interface WebViewLifeCircle {
    void onStart ();
    void onReStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
