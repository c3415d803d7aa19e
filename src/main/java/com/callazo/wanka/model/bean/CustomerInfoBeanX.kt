/*
 * Holds one customer's account, identity and contact values, nearly all as Strings, with isNew as
 * an Int and the bound cards as a list.
 */
package com.callazo.wanka.model.bean

data class CustomerInfoBeanX(
    val accountId: String,
    val authMobile: String,
    val bindCards: List<CustomerInfoBeanXX>,
    val birthDay: String,
    val certId: String,
    val customerId: String,
    val isLableMember: String,
    val isLocalRealNamed: String,
    val isNew: Int,
    val lable: String,
    val loginName: String,
    val mobile: String,
    val name: String,
    val sex: String,
    val source: String,
    val ucrealnamed: String,
    val uuid: String
)
