/*
 * Read-only pair of a string payload and an integer code; WebankResultBean nests it.
 */
package com.callazo.wanka.model.bean

data class WebankData(
    val data: String,
    val code: Int
)
