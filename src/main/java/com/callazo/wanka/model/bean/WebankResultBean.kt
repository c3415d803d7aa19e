/*
 * CommonBean subclass holding nested WebankData, a Long timestamp and a trace id typed Any.
 */
package com.callazo.wanka.model.bean

data class WebankResultBean(val data: WebankData,val timestamp:Long,val traceId:Any):CommonBean()
