/*
 * Mutable result payload with an integer code, string data and a video key; FacePlusResultBean
 * nests it.
 */
package com.callazo.wanka.model.bean

data class FaceDataX(
    var code: Int,
    var data: String,
    var videoKey: String
)
