/*
 * Holds three status values, each kept as a String rather than a Boolean.
 */
package com.callazo.wanka.model.bean

data class Data(
    val isRegist: String,
    val isReadPrivacyPolicy: String,
    val havePwd: String
)
