/*
 * Holds the text fields read from both sides of an identity card plus three image URLs, as a
 * mutable bean with one getter and one setter per field. setData builds a new instance from an
 * existing one but copies only the eight text fields, so the image URLs are left null in the copy.
 * No setter validates or trims its input.
 */
package com.callazo.wanka.model.bean;

import java.io.Serializable;

public class WbCardInfos implements Serializable {
    private String name;//姓名
    private String sex;//性别
    private String nation;//民族
    private String birth;//出生日期
    private String address;//地址
    private String idcard;//身份证号码
    private String authority;//签发机关
    private String validDate;//有效期
    private String frontImageUrl; // 人像面身份证照片
    private String backImageUrl; // 国徽面身份证照片
    /**
     * Read and written only through getImageUrl and setImageUrl, and, like the two URLs above it,
     * not copied by setData.
     */
    private String imageUrl;

    /**
     * Returns a fresh object, so later setter calls on either instance do not affect the other; a
     * null argument throws NullPointerException at the first getter call.
     */
    public static WbCardInfos setData(WbCardInfos wBIdCardBean) {
        WbCardInfos wbCardInfos = new WbCardInfos();
        wbCardInfos.setName(wBIdCardBean.getName());
        wbCardInfos.setSex(wBIdCardBean.getSex());
        wbCardInfos.setNation(wBIdCardBean.getNation());
        wbCardInfos.setBirth(wBIdCardBean.getBirth());
        wbCardInfos.setAddress(wBIdCardBean.getAddress());
        wbCardInfos.setIdcard(wBIdCardBean.getIdcard());
        wbCardInfos.setAuthority(wBIdCardBean.getAuthority());
        // The validity date goes through getValidate and setValidate, whose names differ from the
        // validDate field they use.
        wbCardInfos.setValidate(wBIdCardBean.getValidate());
        return wbCardInfos;
    }

    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public String getBirth() {
        return birth;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getSex() {
        return sex;
    }

    public String getValidate() {
        return validDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidate(String validate) {
        validDate = validate;
    }
}
