/*
 * Pairs a single CustomerInfoBeanX payload with the CommonBean supertype.
 */
package com.callazo.wanka.model.bean

data class CustomerInfoBean(
    val data: CustomerInfoBeanX
):CommonBean()
