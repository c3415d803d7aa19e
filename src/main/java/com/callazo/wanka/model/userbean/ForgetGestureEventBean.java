package com.callazo.wanka.model.userbean;

/**
 * Description:忘记手势修改密码
 */
public class ForgetGestureEventBean {
}
