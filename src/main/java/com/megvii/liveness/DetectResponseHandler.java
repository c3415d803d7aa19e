/*
 * ResponseCallback whose constructor and onResponse do nothing with their arguments.
 */
package com.megvii.liveness;

public class DetectResponseHandler implements ResponseCallback {

    @Override
    public void onResponse(int code, String message) {
    }

    public DetectResponseHandler(ResponseSource source) {
    }

}
