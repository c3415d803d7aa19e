/*
 * Holds a response code and a list of Advertise entries. Each entry is a flat record of String
 * fields named in snake case, with matching getX_y/setX_y accessors. No field is converted or
 * checked: dates, the link flag and the jump type all stay as text, so callers decide how to parse
 * and compare them. The list and any field can be null when never set.
 */
package com.callazo.wanka.model.bean;

import java.util.List;

public class Advertisement extends CommonBean {

    /**
     * An int declared on this subclass; it reads 0 until setCode is called.
     */
    private int code;
    /**
     * Here data is a List directly rather than a nested DataBean, so callers index entries without
     * an extra getter.
     */
    private List<Advertise> data;

    public int getCode() {
        return code;
    }

    public List<Advertise> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Advertise> data) {
        this.data = data;
    }

    /**
     * A static nested class, so entries can be built without an Advertisement instance.
     */
    public static class Advertise {
        private String ad_address_url;
        private String ad_type;
        private String ad_user;
        /**
         * create_date, end_date and start_date are plain Strings, so comparing dates as text
         * depends on the format the sender uses.
         */
        private String create_date;
        private String end_date;
        private String img_url;
        /**
         * is_link and jump_type are Strings, so checks on them are text comparisons made by
         * callers.
         */
        private String is_link;
        private String jump_type;
        private String name;
        private String recommendations;
        private String remarks;
        private String show_page;
        private String start_date;

        public String getAd_address_url() {
            return ad_address_url;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_user() {
            return ad_user;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getIs_link() {
            return is_link;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getName() {
            return name;
        }

        public String getRecommendations() {
            return recommendations;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShow_page() {
            return show_page;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setAd_address_url(String ad_address_url) {
            this.ad_address_url = ad_address_url;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setAd_user(String ad_user) {
            this.ad_user = ad_user;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_link(String is_link) {
            this.is_link = is_link;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendations(String recommendations) {
            this.recommendations = recommendations;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShow_page(String show_page) {
            this.show_page = show_page;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }
}
