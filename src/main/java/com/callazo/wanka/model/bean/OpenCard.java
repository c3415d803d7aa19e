package com.callazo.wanka.model.bean;

/**
 * Reply to setting the trade password that opens the card; only the envelope is read
 * ("1000" asks for real-name verification first).
 */
public class OpenCard extends CommonBean {
}
