/*
 * signedIn has no setter here and defaults to false.
 */
package com.callazo.wanka.event;

public class SignInEvent {
    boolean signedIn;

    public boolean getSignedIn() {
        return signedIn;
    }
}
