package com.callazo.wanka.model.bean

/**
 * CommonBean subclass carrying a single read-only Data value as its payload.
 */
data class UserRegisterStatus(val data: Data) : CommonBean()
