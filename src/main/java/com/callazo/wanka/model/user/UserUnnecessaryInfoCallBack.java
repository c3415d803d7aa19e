package com.callazo.wanka.model.user;

/**
 * 非必须展示数据回调
 */
public interface UserUnnecessaryInfoCallBack {
    /**
     * 获取用户信息回调回调
     * @param isSuccess
     */
    void updateUserUnnecessaryInfoCallBack(boolean isSuccess);

}
