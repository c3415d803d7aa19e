/*
 * Holds one int, resetSuccess, read and written through plain accessors; it reads 0 until
 * setResetSuccess runs.
 */
package com.callazo.wanka.model;

public class RestPayPwdSuccess {
    private int resetSuccess;

    public int getResetSuccess() {
        return resetSuccess;
    }

    public void setResetSuccess(int resetSuccess) {
        this.resetSuccess = resetSuccess;
    }
}
