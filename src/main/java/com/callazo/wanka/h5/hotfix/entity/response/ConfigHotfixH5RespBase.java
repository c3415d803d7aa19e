/*
 * Response wrapper that adds a ConfigHotfixH5Resp payload to the fields of CommonBean; the payload
 * is null until setData assigns it.
 */
package com.callazo.wanka.h5.hotfix.entity.response;

import com.callazo.wanka.model.bean.CommonBean;

public class ConfigHotfixH5RespBase extends CommonBean {

    private ConfigHotfixH5Resp data;

    public ConfigHotfixH5Resp getData() {
        return data;
    }

    public void setData(ConfigHotfixH5Resp data) {
        this.data = data;
    }
}
