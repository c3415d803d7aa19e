package com.callazo.wanka.model.bean;

/**
 * Reply to saving the device permission states; only the envelope is read.
 */
public class AuthStatusBean extends CommonBean {
}
