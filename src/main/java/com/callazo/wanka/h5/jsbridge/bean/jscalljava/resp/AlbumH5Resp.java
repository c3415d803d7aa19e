/*
 * Result listing the file paths of the selected album images.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

import java.util.ArrayList;

public class AlbumH5Resp extends BaseH5Resp {

    /**
     * 所有图片文件的路径
     */
    public ArrayList<String> images;
}
