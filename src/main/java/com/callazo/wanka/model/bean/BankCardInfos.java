package com.callazo.wanka.model.bean;

/**
 * Bank card read by the OCR scan, handed to the web page as JSON.
 */
public class BankCardInfos {

    private String cardNumbers;
    private String bankId;
    private String imageUrl;

    public void setCardNumbers(String cardNumbers) {
        this.cardNumbers = cardNumbers;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
