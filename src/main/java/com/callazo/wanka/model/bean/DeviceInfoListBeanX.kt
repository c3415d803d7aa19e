/*
 * Mutable record for one device entry, with its ids, type, name, mobile, customer, string
 * timestamps and login city.
 */
package com.callazo.wanka.model.bean

data class DeviceInfoListBeanX(
    var deviceId: String,
    var deviceType: String,
    var deviceName: String,
    var uuid: String,
    var mobile: String,
    var customerId: String,
    var createTime: String,
    var updatedTime: String,
    var loginCity: String
)
