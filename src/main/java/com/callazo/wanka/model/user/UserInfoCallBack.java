/*
 * Tells a caller, through one boolean, whether fetching the user info succeeded.
 */
package com.callazo.wanka.model.user;

public interface UserInfoCallBack {

    /**
     * 更新获取用户信息成功回调
     * @param isSuccess
     */
    void updateUserInfo(boolean isSuccess);

}
