/*
 * Response bean: a CommandRulesData payload plus timestamp, on top of CommonBean.
 */
package com.callazo.wanka.model.bean

data class CommandRulesBean(
        var data: CommandRulesData,
        var timestamp: Long) : CommonBean()
