/*
 * Carries one vehicle license recognition result as public string fields and passes it between
 * Android components as a Parcelable. writeToParcel writes every field as a string in a fixed
 * order. The private Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must always be edited together. reset nulls the recognition fields so
 * the instance can be filled again. toString lists every field on one line for logging.
 */
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleLicenseResult implements Parcelable {

    /**
     * Rebuilds an instance on the receiving side by passing the Parcel to the private constructor,
     * which consumes the strings in write order. newArray only allocates an array of the given
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<VehicleLicenseResult> CREATOR
            = new Parcelable.Creator<VehicleLicenseResult>() {
        @Override
        public VehicleLicenseResult createFromParcel(Parcel in) {
            return new VehicleLicenseResult(in);
        }

        @Override
        public VehicleLicenseResult[] newArray(int size) {
            return new VehicleLicenseResult[size];
        }
    };
    /**
     * Every field is a nullable string. Parcel.writeString and readString carry null through
     * unchanged, so a field that was never set arrives as null rather than as an empty string.
     */
    public String originalCode;
    public String transcriptCode;
    public String originalMsg;
    public String transcriptMsg;
    public String orderNo;
    public String ocrId;
    public String plateNo;
    public String vehicleType;
    public String owner;
    public String address;
    public String useCharacter;
    public String model;
    public String vin;
    public String engineNo;
    public String registeDate;
    public String issueDate;
    public String licenseStamp;
    public String vehicleLicenseSide;
    public String authorizedCarryCapacity;
    public String authorizedLoadQuality;
    public String fileNumber;
    public String total;
    public String inspectionRecord;
    public String externalDimensions;
    public String totalQuasiTractionMass;
    public String curbWeright;
    public String licensePlateNum;
    public String retry;
    public String sign;

    /**
     * 原始图片
     */
    public String originalImageSrc;
    /**
     * 裁剪图片
     */
    public String transcriptImageSrc;

    /**
     * Reads in the order writeToParcel writes, which is not declaration order: originalMsg is read
     * second and transcriptCode third. Reading any field out of place shifts every later value by
     * one slot. For example, swapping the second and third reads would put the message text into
     * originalCode and the code into originalMsg.
     */
    private VehicleLicenseResult(Parcel in) {
        originalCode = in.readString();
        originalMsg = in.readString();
        transcriptCode = in.readString();
        transcriptMsg = in.readString();
        orderNo = in.readString();
        ocrId = in.readString();
        plateNo = in.readString();
        vehicleType = in.readString();
        owner = in.readString();
        address = in.readString();
        useCharacter = in.readString();
        model = in.readString();
        vin = in.readString();
        engineNo = in.readString();
        registeDate = in.readString();
        issueDate = in.readString();
        licenseStamp = in.readString();
        vehicleLicenseSide = in.readString();
        authorizedCarryCapacity = in.readString();
        authorizedLoadQuality = in.readString();
        fileNumber = in.readString();
        total = in.readString();
        inspectionRecord = in.readString();
        externalDimensions = in.readString();
        totalQuasiTractionMass = in.readString();
        curbWeright = in.readString();
        licensePlateNum = in.readString();
        retry = in.readString();
        sign = in.readString();
        originalImageSrc = in.readString();
        transcriptImageSrc = in.readString();
    }

    /**
     * Leaves every field null. Callers fill the public fields directly, and no field is required
     * before parceling.
     */
    public VehicleLicenseResult() {

    }

    /**
     * Returns 0 because the parcel holds only strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the recognition fields back to null but does not touch originalImageSrc or
     * transcriptImageSrc. Image paths set before the call therefore stay on the object afterwards.
     */
    public void reset() {
        originalCode = null;
        transcriptCode = null;
        originalMsg = null;
        transcriptMsg = null;
        orderNo = null;
        ocrId = null;

        plateNo = null;

        vehicleType = null;
        owner = null;
        address = null;
        useCharacter = null;
        model = null;
        vin = null;
        engineNo = null;
        registeDate = null;
        issueDate = null;
        licenseStamp = null;
        vehicleLicenseSide = null;
        authorizedCarryCapacity = null;
        authorizedLoadQuality = null;
        fileNumber = null;
        total = null;
        inspectionRecord = null;
        externalDimensions = null;
        totalQuasiTractionMass = null;
        curbWeright = null;
        licensePlateNum = null;
        retry = null;
        sign = null;
    }

    /**
     * Quotes each value. A null field prints as the text null, because StringBuffer.append writes
     * "null" for a null String.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("VehicleLicenseResult{");
        sb.append("originalCode='").append(originalCode).append('\'');
        sb.append(", transcriptCode='").append(transcriptCode).append('\'');
        sb.append("originalMsg='").append(originalMsg).append('\'');
        sb.append(", transcriptMsg='").append(transcriptMsg).append('\'');
        sb.append(", orderNo='").append(orderNo).append('\'');
        sb.append(", ocrId='").append(ocrId).append('\'');
        sb.append(", plateNo='").append(plateNo).append('\'');
        sb.append(", vehicleType='").append(vehicleType).append('\'');
        sb.append(", owner='").append(owner).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", useCharacter='").append(useCharacter).append('\'');
        sb.append(", model='").append(model).append('\'');
        sb.append(", vin='").append(vin).append('\'');
        sb.append(", engineNo='").append(engineNo).append('\'');
        sb.append(", registeDate='").append(registeDate).append('\'');
        sb.append(", issueDate='").append(issueDate).append('\'');
        sb.append(", licenseStamp='").append(licenseStamp).append('\'');
        sb.append(", vehicleLicenseSide='").append(vehicleLicenseSide).append('\'');
        sb.append(", authorizedCarryCapacity='").append(authorizedCarryCapacity).append('\'');
        sb.append(", authorizedLoadQuality='").append(authorizedLoadQuality).append('\'');
        sb.append(", fileNumber='").append(fileNumber).append('\'');
        sb.append(", total='").append(total).append('\'');
        sb.append(", inspectionRecord='").append(inspectionRecord).append('\'');
        sb.append(", externalDimensions='").append(externalDimensions).append('\'');
        sb.append(", totalQuasiTractionMass='").append(totalQuasiTractionMass).append('\'');
        sb.append(", curbWeright='").append(curbWeright).append('\'');
        sb.append(", licensePlateNum='").append(licensePlateNum).append('\'');
        sb.append(", retry='").append(retry).append('\'');
        sb.append(", sign='").append(sign).append('\'');
        sb.append(", originalImageSrc='").append(originalImageSrc).append('\'');
        sb.append(", transcriptImageSrc='").append(transcriptImageSrc).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Writes all 31 strings and ignores flags. The order must match the private constructor field
     * by field, including originalMsg before transcriptCode. Adding a field means adding one write
     * here and one read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalCode);
        dest.writeString(originalMsg);
        dest.writeString(transcriptCode);
        dest.writeString(transcriptMsg);
        dest.writeString(orderNo);
        dest.writeString(ocrId);
        dest.writeString(plateNo);
        dest.writeString(vehicleType);
        dest.writeString(owner);
        dest.writeString(address);
        dest.writeString(useCharacter);
        dest.writeString(model);
        dest.writeString(vin);
        dest.writeString(engineNo);
        dest.writeString(registeDate);
        dest.writeString(issueDate);
        dest.writeString(licenseStamp);
        dest.writeString(vehicleLicenseSide);
        dest.writeString(authorizedCarryCapacity);
        dest.writeString(authorizedLoadQuality);
        dest.writeString(fileNumber);
        dest.writeString(total);
        dest.writeString(inspectionRecord);
        dest.writeString(externalDimensions);
        dest.writeString(totalQuasiTractionMass);
        dest.writeString(curbWeright);
        dest.writeString(licensePlateNum);
        dest.writeString(retry);
        dest.writeString(sign);
        dest.writeString(originalImageSrc);
        dest.writeString(transcriptImageSrc);
    }
}
