/*
 * Four non-null string settings carried inside a command rules response.
 */
package com.callazo.wanka.model.bean

data class CommandRulesData(
        var avoidLogin: String,
        var loginCommand: String,
        var exchangeAddress: String,
        var exchangeRemind: String)
