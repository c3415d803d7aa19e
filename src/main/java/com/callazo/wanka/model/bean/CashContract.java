package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * Contracts of a cash product: data.contract is the list, each with a title and the content
 * opened in the web view.
 */
public class CashContract extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContractBean> contract;

        public List<ContractBean> getContract() {
            return contract;
        }

        public static class ContractBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
