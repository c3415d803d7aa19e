package com.callazo.wanka.model

import java.io.Serializable

/**
 * 照片，视频实体类
 */
class LocalMedia(path: String) : Serializable {
    /**
     * 时长
     */
    var duration: Long = 0

    /**
     * 最后一次修改时间
     */
    var lastUpdateAt: Long = 0

    /**
     * 路径
     */
    var path: String? = path
}
