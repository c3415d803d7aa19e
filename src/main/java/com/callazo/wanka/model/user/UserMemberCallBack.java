package com.callazo.wanka.model.user;

/**
 * 更新用户loan会员信息回调函数
 * */

public interface UserMemberCallBack {

    /**
     * 更新会员信息
     * */
    void updateUserMember(boolean isSuccess);


}
