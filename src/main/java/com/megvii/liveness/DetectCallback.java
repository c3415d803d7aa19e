/*
 * Detection-result callback that holds an engine, a context and params. On a result, it first
 * tells the engine that liveness finished, then passes the response's data value to
 * BaseEngine.verify. The response and its data must be non-null here.
 */
package com.megvii.liveness;

import android.content.Context;

public class DetectCallback implements DetectResultCallback {

    public final SdkEngine engine;
    public final Context context;
    public final DetectParams params;

    public DetectCallback(SdkEngine engine, Context context, DetectParams params) {
        this.engine = engine;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(String message, DetectResponse response) {
        this.engine.dispatchResult(LivenessResult.LIVENESS_FINISH);
        BaseEngine.verify(this.context, response.data.value, null, this.params);
    }
}
