/*
 * Order price details: image, jump URL, loan and repay amounts, period and repay day.
 */
package com.callazo.wanka.model

data class OrderPriceFlagData(
    val image: String,
    val jumpUrl: String,
    val loanAmount: String,
    val period: Int,
    val repayAmount: String,
    val repayDay: String
)
