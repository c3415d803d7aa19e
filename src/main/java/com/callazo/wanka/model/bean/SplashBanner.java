/*
 * Holds a home banner response: an int code and a list of DataBean banner entries, each with image
 * URLs, titles, timing values, display flags, optional buttons and an optional product list. The
 * product list reuses HotBorrowInfoBean's ProductsBean type, and NewHotBorrowBean reuses DataBean
 * for its own list. Values are only stored and returned; nothing here filters, sorts or checks
 * them.
 */
package com.callazo.wanka.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 首页焦点图接口返回数据
 */

public class SplashBanner extends CommonBean {

    /**
     * A primitive int, so it reads 0 when never set, and callers cannot tell that apart from a
     * returned 0.
     */
    private int code;
    /**
     * Null until set; only a non-null list is safe to iterate, so check for null before looping,
     * while an empty list needs no special case.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One banner entry. Unset ints and longs read 0 and unset Strings read null, and sortId is
     * stored but never applied to the list order by this class.
     */
    public static class DataBean {

        private String ad_address_url;
        private String ad_others_url;
        /**
         * Typed as Object, unlike the other ad_ fields, so its runtime type depends on what was
         * assigned; inspect it before casting.
         */
        private Object ad_type;
        private String ad_user;
        private String add_num;
        /**
         * allowclose, is_link and float_effect are ints while is_use is a String, so the first
         * three are compared as numbers and is_use as text.
         */
        private int allowclose;
        private String bg_color;
        /**
         * Declared as ArrayList rather than List, so setButtons accepts only an ArrayList, and
         * getButtons returns the stored list itself, so changes to it show up in this entry.
         */
        private ArrayList<ButtonBean> buttons;
        private int conn_num;
        private int countdown;          // 倒计时
        /**
         * Stored separately from countdown; both are ints that read 0 when unset, and this class
         * does not relate one to the other.
         */
        private int countdown_second;
        /**
         * The four date fields are longs stored as given; no ordering between start_date and
         * end_date is checked here, so callers that need a valid window must check it themselves.
         */
        private long create_date;
        private long end_date;
        private int exposure;
        private int float_effect;
        private String full_img_url;
        private int id;
        private String img_url;
        private int is_link;
        private String is_use;
        private String main_title;
        private String max_img_url;
        private String name;
        private String platformrId;
        private String pro_id;
        /**
         * The field is named productList but its accessors are getProductsBeanList and
         * setProductsBeanList, so code that binds by field name and code that binds by accessor
         * name see different keys.
         */
        private List<HotBorrowInfoBean.DataBean.ProductsBean> productList;
        /**
         * Typed as Object, so any value can be held; check its runtime type before use.
         */
        private Object recommendations;
        /**
         * The only double in this entry; every other numeric value is an int or a long.
         */
        private double register_minute;
        private String remarks;
        /**
         * Kept as a String although countdown and countdown_second are ints, so show_duration must
         * be parsed before it can be used as a number.
         */
        private String show_duration;
        private int sortId;
        private long start_date;
        private String sub_title;
        private long update_date;
        private String window_title;

        public String getAd_address_url() {
            return ad_address_url;
        }

        public String getAd_others_url() {
            return ad_others_url;
        }

        public Object getAd_type() {
            return ad_type;
        }

        public String getAd_user() {
            return ad_user;
        }

        public String getAdd_num() {
            return add_num;
        }

        public int getAllowclose() {
            return allowclose;
        }

        public String getBg_color() {
            return bg_color;
        }

        public ArrayList<ButtonBean> getButtons() {
            return buttons;
        }

        public int getConn_num() {
            return conn_num;
        }

        public int getCountdown() {
            return countdown;
        }

        public int getCountdown_second() {
            return countdown_second;
        }

        public long getCreate_date() {
            return create_date;
        }

        public long getEnd_date() {
            return end_date;
        }

        public int getExposure() {
            return exposure;
        }

        public int getFloat_effect() {
            return float_effect;
        }

        public String getFull_img_url() {
            return full_img_url;
        }

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getIs_link() {
            return is_link;
        }

        public String getIs_use() {
            return is_use;
        }

        public String getMain_title() {
            return main_title;
        }

        public String getMax_img_url() {
            return max_img_url;
        }

        public String getName() {
            return name;
        }

        public String getPlatformrId() {
            return platformrId;
        }

        public String getPro_id() {
            return pro_id;
        }

        /**
         * Returns the productList field itself, which may be null; its element type is the nested
         * ProductsBean of HotBorrowInfoBean.
         */
        public List<HotBorrowInfoBean.DataBean.ProductsBean> getProductsBeanList() {
            return productList;
        }

        public Object getRecommendations() {
            return recommendations;
        }

        public double getRegister_minute() {
            return register_minute;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShow_duration() {
            return show_duration;
        }

        public int getSortId() {
            return sortId;
        }

        public long getStart_date() {
            return start_date;
        }

        public String getSub_title() {
            return sub_title;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public String getWindow_title() {
            return window_title;
        }

        public void setAd_address_url(String ad_address_url) {
            this.ad_address_url = ad_address_url;
        }

        public void setAd_others_url(String ad_others_url) {
            this.ad_others_url = ad_others_url;
        }

        public void setAd_type(Object ad_type) {
            this.ad_type = ad_type;
        }

        public void setAd_user(String ad_user) {
            this.ad_user = ad_user;
        }

        public void setAdd_num(String add_num) {
            this.add_num = add_num;
        }

        public void setAllowclose(int allowclose) {
            this.allowclose = allowclose;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setButtons(ArrayList<ButtonBean> buttons) {
            this.buttons = buttons;
        }

        public void setConn_num(int conn_num) {
            this.conn_num = conn_num;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setCountdown_second(int countdown_second) {
            this.countdown_second = countdown_second;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public void setExposure(int exposure) {
            this.exposure = exposure;
        }

        public void setFloat_effect(int float_effect) {
            this.float_effect = float_effect;
        }

        public void setFull_img_url(String full_img_url) {
            this.full_img_url = full_img_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_link(int is_link) {
            this.is_link = is_link;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public void setMax_img_url(String max_img_url) {
            this.max_img_url = max_img_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatformrId(String platformrId) {
            this.platformrId = platformrId;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public void setProductsBeanList(List<HotBorrowInfoBean.DataBean.ProductsBean> productsBeanList) {
            this.productList = productsBeanList;
        }

        public void setRecommendations(Object recommendations) {
            this.recommendations = recommendations;
        }

        public void setRegister_minute(double register_minute) {
            this.register_minute = register_minute;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShow_duration(String show_duration) {
            this.show_duration = show_duration;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public void setWindow_title(String window_title) {
            this.window_title = window_title;
        }

        /**
         * One button on a banner: button_type is an int that reads 0 when unset, and button_name
         * and button_value are Strings that stay null until set.
         */
        public static class ButtonBean {
            private String button_name;
            private int button_type;
            private String button_value;

            public String getButton_name() {
                return button_name;
            }

            public int getButton_type() {
                return button_type;
            }

            public String getButton_value() {
                return button_value;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public void setButton_type(int button_type) {
                this.button_type = button_type;
            }

            public void setButton_value(String button_value) {
                this.button_value = button_value;
            }
        }
    }
}
