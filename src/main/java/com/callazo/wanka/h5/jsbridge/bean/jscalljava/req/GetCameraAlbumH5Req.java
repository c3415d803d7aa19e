/*
 * Request from the H5 side to pick images from the camera or the album. The constants give the
 * accepted sourceType and dataType strings to compare against.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 * 打开相册相机获取原图或缩略图
 */
public class GetCameraAlbumH5Req extends BaseH5Req {
    /**
     * Starts at 100 when the object is constructed.
     */
    public int compressLevel = 100;

    /**
     * 'camera'-相机
     * 'album'-相册
     */
    public String sourceType[];
    /**
     * 'base64'-base64 字符串
     * 'file'-图片文件路径字符串
     */
    public String dataType;
    /**
     * Held as a string, not a number.
     */
    public String count;


    public static final String SOURCE_TYPE_CAMERA = "camera";
    public static final String SOURCE_TYPE_PHOTOLIBRARY = "album";

    public static final String DATATYPE_BASE64 = "base64";
    public static final String DATATYPE_FILE = "file";


}
