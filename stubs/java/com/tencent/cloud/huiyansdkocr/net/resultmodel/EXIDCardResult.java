// Stand-in for the Tencent Cloud (WeBank Huiyan) OCR SDK: the result of an ID-card scan.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields read off an ID card: the portrait side (name to address, front image) or the emblem side
 * (office, validity, back image). The image fields are file paths.
 */
public class EXIDCardResult implements Parcelable {

    public static final Parcelable.Creator<EXIDCardResult> CREATOR = new Parcelable.Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };

    public String name;
    public String cardNum;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String frontFullImageSrc;
    public String office;
    public String validDate;
    public String backFullImageSrc;

    public EXIDCardResult() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    private EXIDCardResult(Parcel in) {
        name = in.readString();
        cardNum = in.readString();
        sex = in.readString();
        nation = in.readString();
        birth = in.readString();
        address = in.readString();
        frontFullImageSrc = in.readString();
        office = in.readString();
        validDate = in.readString();
        backFullImageSrc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cardNum);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birth);
        dest.writeString(address);
        dest.writeString(frontFullImageSrc);
        dest.writeString(office);
        dest.writeString(validDate);
        dest.writeString(backFullImageSrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
