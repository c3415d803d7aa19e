/*
 * Defines the display strings of one hot-borrow product. HotBorrowInfoBean adds no data field to
 * the envelope, so ProductsBean is reached only as a nested type.
 */
package com.callazo.wanka.model.bean;

/**
 * Hot-borrow products; ProductsBean is the product shown in the list.
 */
public class HotBorrowInfoBean extends CommonBean {

    /**
     * Declares no fields itself; it only groups ProductsBean.
     */
    public static class DataBean {

        public static class ProductsBean {

            private String icon;
            private String productName;
            private String rateDescription;
            private String productDesc;

            public String getIcon() {
                return icon;
            }

            public String getProductName() {
                return productName;
            }

            public String getRateDescription() {
                return rateDescription;
            }

            public String getProductDesc() {
                return productDesc;
            }
        }
    }
}
