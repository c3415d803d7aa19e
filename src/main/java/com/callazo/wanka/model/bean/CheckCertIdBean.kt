/*
 * Wraps a single Boolean result in a type that extends CommonBean.
 */
package com.callazo.wanka.model.bean

data class CheckCertIdBean(
    val data: Boolean
) : CommonBean()
