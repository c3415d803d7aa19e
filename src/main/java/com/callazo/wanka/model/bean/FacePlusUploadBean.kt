/*
 * CommonBean subclass whose data payload is typed Any, so callers must check or cast it.
 */
package com.callazo.wanka.model.bean

data class FacePlusUploadBean(val data: Any) : CommonBean()
