/*
 * Response bean wrapping the bank card info object from a card scan.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.model.bean.BankCardInfos;

public class ScanBankCardH5Resp extends BaseH5Resp {

    public BankCardInfos bankCard;
}
