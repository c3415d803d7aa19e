/*
 * Mutable data class wrapping a single string result, with generated equality and copy.
 */
package com.callazo.wanka.model.bean

data class FaceDataXX(
    var result: String
)
