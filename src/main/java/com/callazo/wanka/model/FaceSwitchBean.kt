/*
 * Response holding an integer data value, a message, status, timestamp and trace id.
 */
package com.callazo.wanka.model

data class FaceSwitchBean(
    val data: Int,
    val message: String,
    val status: String,
    val timestamp: Long,
    val traceId: Any
)
