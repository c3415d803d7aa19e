/*
 * NetworkClient subclass that adds only two constructors, one with a RequestStack and one without.
 */
package com.megvii.liveness;

public class BaseRequestImpl extends NetworkClient {

    public BaseRequestImpl() {
    }

    public BaseRequestImpl(RequestStack stack) {
        super(stack);
    }
}
