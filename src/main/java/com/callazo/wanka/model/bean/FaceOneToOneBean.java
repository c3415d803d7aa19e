package com.callazo.wanka.model.bean;

/**
 * faceAppDataUrl reply for the WeBank one-to-one check; data is the string the face verification
 * is started from.
 */
public class FaceOneToOneBean extends CommonBean {

    private String data;

    public String getData() {
        return data;
    }
}
