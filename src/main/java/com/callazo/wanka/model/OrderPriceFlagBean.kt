/*
 * Response wrapping OrderPriceFlagData, extending CommonBean.
 */
package com.callazo.wanka.model

import com.callazo.wanka.model.bean.CommonBean

data class OrderPriceFlagBean(
    val data: OrderPriceFlagData
) : CommonBean()
