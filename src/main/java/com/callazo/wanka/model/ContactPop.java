/*
 * Holds one boolean flag, isPop, which stays false until setPop is called.
 */
package com.callazo.wanka.model;

public class ContactPop {
    private boolean isPop;

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }
}
