/*
 * Result listing the image paths produced by the camera.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

import java.util.ArrayList;

public class CameraH5Resp extends BaseH5Resp {


    /**
     * 所有图片文件的路径
     */
    public ArrayList<String> images;

    /**
     * Wraps one path in a new one-element list; it does not assign images.
     */
    public ArrayList<String> createList(String imagePath) {
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imagePath);
        return imageList;
    }
}
