// Stand-in for the Megvii FaceID liveness SDK (MegLive v5): where the liveness data was saved on the device.
package com.megvii.lv5.sdk.bean;

public class MegliveLocalFileInfo {
    private String filePath;

    public MegliveLocalFileInfo() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
