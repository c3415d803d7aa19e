/*
 * Payload of the phone-change response, holding a status code and a result string.
 */
package com.callazo.wanka.model

data class ModifyPhoneData(
        val status: Int,
        val result: String
)
