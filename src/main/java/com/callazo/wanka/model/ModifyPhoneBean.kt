/*
 * Phone-change response: ModifyPhoneData plus a timestamp, extending CommonBean.
 */
package com.callazo.wanka.model

import com.callazo.wanka.model.bean.CommonBean

data class ModifyPhoneBean(
        val data: ModifyPhoneData,
        val timestamp: String
) : CommonBean()
