package com.callazo.wanka.event;

/**
 * @ClassName BankRpNotice
 */
public class BankRpNotice {
}
