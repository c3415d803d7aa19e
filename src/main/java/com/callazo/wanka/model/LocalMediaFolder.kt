package com.callazo.wanka.model

import java.io.Serializable

/**
 * 相册文件夹信息
 */
class LocalMediaFolder : Serializable {
    /**
     * 第一张图片的路径
     */
    var firstImagePath: String? = null

    /**
     * 文件夹名称
     */
    var name: String? = null

    /**
     * 该文件夹路径
     */
    var path: String? = null

    /**
     * 文件夹内图片的数量
     */
    var imageNum: Int = 0

    /**
     * 文件集合
     */
    var images: List<LocalMedia> = ArrayList()
}
