/*
 * Holds an agreed flag that starts false and can only be written.
 */
package com.callazo.wanka.event;

/**
 * @ClassName PrivacyAgreementDialogInfo
 */
public class PrivacyAgreementDialogInfo {

    private boolean agreed = false;

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }
}
