/*
 * CommonBean subclass carrying a trace id of type Any, a Long timestamp and a nested FaceDataX.
 */
package com.callazo.wanka.model.bean

data class FacePlusResultBean(
    var traceId: Any,
    var timestamp: Long,
    var data: FaceDataX
) : CommonBean()
