/*
 * Models one headline page from the backend: the envelope's data is a DataBean holding the article
 * list plus its paging values, and each ListBean is one article. There are only getters, so values
 * arrive when a reply is mapped onto these fields. A missing list stays null rather than empty, so
 * callers check it before iterating.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * One page of home headlines. lastUpdateTime is sent back with the next request; updateStatus 0
 * means nothing new since then.
 */
public class HeadNewsBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Declared long, so a row count past the int range still fits; it defaults to 0 when the
         * reply leaves it out.
         */
        private long totalRow;
        private String lastUpdateTime;
        /**
         * An int that defaults to 0 when the reply omits it, which reads the same as nothing new.
         */
        private int updateStatus;

        public List<ListBean> getList() {
            return list;
        }

        public long getTotalRow() {
            return totalRow;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        /**
         * An article: its own content (opened by id) or a sourceLink, which opens by id too when
         * isInnerLink is "1". recommendStatus "1" pins it.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String columnName;
            private String coverPictureUrl;
            private String content;
            private String sourceLink;
            private String isInnerLink;
            private String recommendStatus;
            private String modifyTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getColumnName() {
                return columnName;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            /**
             * Treats null and an empty string alike: both give false, so a link-only article needs
             * no null check by the caller.
             */
            public boolean hasContent() {
                return content != null && content.length() > 0;
            }

            public String getSourceLink() {
                return sourceLink;
            }

            public String getIsInnerLink() {
                return isInnerLink;
            }

            public String getRecommendStatus() {
                return recommendStatus;
            }

            public String getModifyTime() {
                return modifyTime;
            }
        }
    }
}
