/*
 * Describes one bound card: bank, card numbers, mobile, source and type, all as Strings.
 */
package com.callazo.wanka.model.bean

data class CustomerInfoBeanXX(
    val bankName: String,
    val bankNo: String,
    val cardNo: String,
    val mobile: String,
    val orgCardNo: String,
    val source: String,
    val type: String
)
