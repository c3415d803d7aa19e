/*
 * Gathers four String registration inputs into one Serializable object; the fields use an m prefix
 * while the accessors drop it.
 */
package com.callazo.wanka.model.bean;

import java.io.Serializable;

public class RegisterParamsBean implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized forms readable after compatible edits to the
     * class; changing the value makes earlier serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -6594981956351477763L;

    private String mHasContract;
    private String mInviteCode;
    private String mPhoneNum;
    private String mVerifyCode;

    public String getHasContract() {
        return mHasContract;
    }

    public String getInviteCode() {
        return mInviteCode;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public String getVerifyCode() {
        return mVerifyCode;
    }

    public void setHasContract(String hasContract) {
        mHasContract = hasContract;
    }

    public void setInviteCode(String inviteCode) {
        mInviteCode = inviteCode;
    }

    public void setPhoneNum(String phoneNum) {
        mPhoneNum = phoneNum;
    }

    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }
}
