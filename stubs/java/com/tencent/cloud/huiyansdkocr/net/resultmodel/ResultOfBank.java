// Stand-in for the Tencent Cloud (WeBank Huiyan) OCR SDK: the result of a bank-card scan.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card number read off a bank card, the id of the recognition, and the card image (Base64).
 */
public class ResultOfBank implements Parcelable {

    public static final Parcelable.Creator<ResultOfBank> CREATOR = new Parcelable.Creator<ResultOfBank>() {
        @Override
        public ResultOfBank createFromParcel(Parcel in) {
            return new ResultOfBank(in);
        }

        @Override
        public ResultOfBank[] newArray(int size) {
            return new ResultOfBank[size];
        }
    };

    public String bankcardNo;
    public String ocrId;
    public String bankcardNoPhoto;

    public ResultOfBank() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    private ResultOfBank(Parcel in) {
        bankcardNo = in.readString();
        ocrId = in.readString();
        bankcardNoPhoto = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankcardNo);
        dest.writeString(ocrId);
        dest.writeString(bankcardNoPhoto);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
