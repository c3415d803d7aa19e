package com.callazo.wanka.model.bean;

/**
 * Reply to changing the bound card; data only has to be present.
 */
public class ChangeBindcardBean extends CommonBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
