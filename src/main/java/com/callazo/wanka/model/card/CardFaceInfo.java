/*
 * Groups, under one nested DataBean on top of CommonBean, a CardFaceV2, two CardInfo entries held
 * under different names, and two strings. Each accessor stores or returns a reference unchanged,
 * so the holder never copies what it is given.
 */
package com.callazo.wanka.model.card;

import com.callazo.wanka.model.bean.CommonBean;

public class CardFaceInfo extends CommonBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CardFaceV2 cardFaceV2;
        /**
         * Both entries share the CardInfo type but are held independently, so either may be null
         * while the other is set.
         */
        private CardInfo wkCard;
        private CardInfo byjCard;
        /**
         * Plain string; nothing in this class links it to wkCard or byjCard or checks its value.
         */
        private String defaultCard;
        private String homeBottomText;

        public CardInfo getByjCard() {
            return byjCard;
        }

        public CardFaceV2 getCardFaceV2() {
            return cardFaceV2;
        }

        public String getDefaultCard() {
            return defaultCard;
        }

        public String getHomeBottomText() {
            return homeBottomText;
        }

        public CardInfo getWkCard() {
            return wkCard;
        }

        public void setByjCard(CardInfo byjCard) {
            this.byjCard = byjCard;
        }

        public void setCardFaceV2(CardFaceV2 cardFaceV2) {
            this.cardFaceV2 = cardFaceV2;
        }

        public void setDefaultCard(String defaultCard) {
            this.defaultCard = defaultCard;
        }

        public void setHomeBottomText(String homeBottomText) {
            this.homeBottomText = homeBottomText;
        }

        public void setWkCard(CardInfo wkCard) {
            this.wkCard = wkCard;
        }

    }
}
