/*
 * Response bean extending CommonBean that wraps a read-only list of DeviceInfoListBeanX entries.
 */
package com.callazo.wanka.model.bean

data class DeviceInfoListBean(
    val data: List<DeviceInfoListBeanX>
) : CommonBean()
