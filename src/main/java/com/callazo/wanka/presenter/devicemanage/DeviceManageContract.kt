/*
 * Declares the view callback that receives the whole device list response, with an empty presenter
 * role.
 */
package com.callazo.wanka.presenter.devicemanage

import com.callazo.wanka.model.bean.DeviceInfoListBean
import com.callazo.wanka.presenter.IBaseView

interface DeviceManageContract{
    interface View:IBaseView{
        fun showDeviceList(deviceInfoList: DeviceInfoListBean)
    }

    interface Presenter{

    }

}
