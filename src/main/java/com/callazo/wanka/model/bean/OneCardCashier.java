/*
 * Carries a cashier response whose payload is one DataBean of order, amount and QR code fields,
 * set and read only through accessors. Both this wrapper and DataBean implement Serializable, so
 * the wrapper can be serialized together with its payload. The two int constants give the values 1
 * and 2 for comparing against DataBean's scanType.
 */
package com.callazo.wanka.model.bean;

import java.io.Serializable;

public class OneCardCashier extends CommonBean implements Serializable {

    /**
     * When scanType is never set it stays at the int default 0, which equals neither constant, so
     * a check such as getScanType() == TYPE_SCAN is false for a payload that omitted it.
     */
    public static final int TYPE_SCAN = 1;
    public static final int TYPE_SCANED = 2;


    /**
     * Every field except scanType is a String, including those named as amounts, so callers must
     * parse values such as txnAmt before doing arithmetic and must handle null when a field was
     * never set.
     */
    public static class DataBean implements Serializable{

    	private String cashPeriod;
    	private String cashPeriodAmt;
    	private String cashierPlanDate;
    	private String cashierTotalValue;
    	private String couponAmt;
    	private String disOrderNo;
    	private String displayAmt;
    	private String mercNM;
    	private String noBankAmt;
    	private String orderNo;
    	private String productId;
    	private String qrCode;
    	private String redAmt;
    	private String redId;
    	private int    scanType;
    	private String turnResultPeriod;
        private String turnResultTotal;
    	private String txnAmt;
    	
		public String getCashPeriod() {
			return cashPeriod;
		}
		public String getCashPeriodAmt() {
			return cashPeriodAmt;
		}
		public String getCashierPlanDate() {
			return cashierPlanDate;
		}
		public String getCashierTotalValue() {
			return cashierTotalValue;
		}
		public String getCouponAmt() {
			return couponAmt;
		}
		public String getDisOrderNo() {
			return disOrderNo;
		}
		public String getDisplayAmt() {
			return displayAmt;
		}
		public String getMercNM() {
			return mercNM;
		}
		public String getNoBankAmt() {
			return noBankAmt;
		}
		public String getOrderNo() {
			return orderNo;
		}
		public String getProductId() {
			return productId;
		}
		public String getQrCode() {
			return qrCode;
		}
		public String getRedAmt() {
			return redAmt;
		}
		public String getRedId() {
			return redId;
		}
		/**
		 * Returns 0, not null, when unset, since scanType is a primitive int.
		 */
		public int getScanType() {
			return scanType;
		}
		public String getTurnResultPeriod() {
			return turnResultPeriod;
		}
		public String getTurnResultTotal() {
			return turnResultTotal;
		}
		public String getTxnAmt() {
			return txnAmt;
		}
		public void setCashPeriod(String cashPeriod) {
			this.cashPeriod = cashPeriod;
		}
		public void setCashPeriodAmt(String cashPeriodAmt) {
			this.cashPeriodAmt = cashPeriodAmt;
		}
		public void setCashierPlanDate(String cashierPlanDate) {
			this.cashierPlanDate = cashierPlanDate;
		}
		public void setCashierTotalValue(String cashierTotalValue) {
			this.cashierTotalValue = cashierTotalValue;
		}
		public void setCouponAmt(String couponAmt) {
			this.couponAmt = couponAmt;
		}
		public void setDisOrderNo(String disOrderNo) {
			this.disOrderNo = disOrderNo;
		}
		public void setDisplayAmt(String displayAmt) {
			this.displayAmt = displayAmt;
		}
		public void setMercNM(String mercNM) {
			this.mercNM = mercNM;
		}
		public void setNoBankAmt(String noBankAmt) {
			this.noBankAmt = noBankAmt;
		}
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
		public void setProductId(String productId) {
			this.productId = productId;
		}
		public void setQrCode(String qrCode) {
			this.qrCode = qrCode;
		}
		public void setRedAmt(String redAmt) {
			this.redAmt = redAmt;
		}
		public void setRedId(String redId) {
			this.redId = redId;
		}
		public void setScanType(int scanType) {
			this.scanType = scanType;
		}
		public void setTurnResultPeriod(String turnResultPeriod) {
			this.turnResultPeriod = turnResultPeriod;
		}
		public void setTurnResultTotal(String turnResultTotal) {
			this.turnResultTotal = turnResultTotal;
		}
		public void setTxnAmt(String txnAmt) {
			this.txnAmt = txnAmt;
		}    	
    	
    }


	/**
	 * Left null when no payload has been set, so callers should check getData() before reading
	 * DataBean fields.
	 */
	private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
