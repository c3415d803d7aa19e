/*
 * Carries a set of feature switches inside a nested DataBean, all stored as Strings. Some switches
 * are handed back raw for callers to interpret. Others are turned into booleans that are true only
 * when the stored text is exactly "open", case-sensitive. For those, null or empty gives false.
 * The outer class adds only the data accessors to CommonBean and is declared Serializable.
 */
package com.callazo.wanka.model;

import android.text.TextUtils;

import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.utils.StringUtil;

import java.io.Serializable;

public class SwitchModel extends CommonBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields with raw String getters, such as orderSwitch and ocrSwitch, leave the on/off meaning
     * to callers; the boolean getters below fix that meaning here.
     */
    public static class DataBean {
        private String logoutSwitch;
        private String androidSaoMaSwitch;
        private String androidBillListSwitch;
        private String beiSaoMaSwitch;
        private String rn_billList_android;
        private String orderSwitch;
        private String oneAccountSwitch;
        private String ocrSwitch;
        private String modifyPhoneSwitch;

        private String saoMaSwitch;
        private String saoMaPaySwitch;
        private String HuaweiSwitch;

        /**
         * No setter exists, so outside this class the field can be filled only by writing it
         * directly, as reflection does.
         */
        private String ShopfenqiSwitchAndroid;

        private String superOrBillSwitch;
        public String getSuperOrBillSwitch() {
            return superOrBillSwitch;
        }

        public void setSuperOrBillSwitch(String superOrBillSwitch) {
            this.superOrBillSwitch = superOrBillSwitch;
        }

        /**
         * The literal comes first in "open".equals(...), so a null field gives false instead of a
         * NullPointerException. "Open" or " open" also give false.
         */
        public boolean getShopfenqiSwitchAndroid() {
            if("open".equals(ShopfenqiSwitchAndroid)){
                return true;
            } else {
                return false;
            }
        }

        /**
         * equals runs only after StringUtil.isEmpty returns false; whenever it returns true, the result
         * is false. Otherwise only the exact "open" gives true.
         */
        public boolean getHuaweiSwitch() {
            if (StringUtil.isEmpty(HuaweiSwitch))
                return false;
            else if (HuaweiSwitch.equals("open"))
                return true;
            else
                return false;
        }

        /**
         * Same null-safe, literal-first test as getShopfenqiSwitchAndroid: only exactly "open"
         * yields true.
         */
        public boolean getModifyPhoneSwitch() {
            if ("open".equals(modifyPhoneSwitch)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the raw String; no "open" test is applied to this switch.
         */
        public String getRn_billList_android() {
            return rn_billList_android;
        }

        public String getOrderSwitch() {
            return orderSwitch;
        }

        public void setOrderSwitch(String orderSwitch) {
            this.orderSwitch = orderSwitch;
        }

        public void setRn_billList_android(String rn_billList_android) {
            this.rn_billList_android = rn_billList_android;
        }

        public String getBeiSaoMaSwitch() {
            return beiSaoMaSwitch;
        }

        public void setBeiSaoMaSwitch(String beiSaoMaSwitch) {
            this.beiSaoMaSwitch = beiSaoMaSwitch;
        }

        public String getAndroidSaoMaSwitch() {
            return androidSaoMaSwitch;
        }

        public void setAndroidSaoMaSwitch(String androidSaoMaSwitch) {
            this.androidSaoMaSwitch = androidSaoMaSwitch;
        }

        public String getAndroidBillListSwitch() {
            return androidBillListSwitch;
        }

        public void setAndroidBillListSwitch(String androidBillListSwitch) {
            this.androidBillListSwitch = androidBillListSwitch;
        }

        /**
         * Reads logoutSwitch despite the method name. Same rule as getHuaweiSwitch: false when
         * StringUtil.isEmpty is true, otherwise true only for the exact "open".
         */
        public boolean isOpen() {
            if (StringUtil.isEmpty(logoutSwitch))
                return false;
            else if (logoutSwitch.equals("open"))
                return true;
            else
                return false;
        }

        public String getOneAccountSwitch() {
            return oneAccountSwitch;
        }

        public void setOneAccountSwitch(String oneAccountSwitch) {
            this.oneAccountSwitch = oneAccountSwitch;
        }

        public String getOcrSwitch() {
            return ocrSwitch;
        }

        public void setOcrSwitch(String ocrSwitch) {
            this.ocrSwitch = ocrSwitch;
        }
        /**
         * Null or "" stop at TextUtils.isEmpty before equals runs. For any other text the result
         * is whether it equals "open": "open" gives true and "close" gives false.
         */
        public boolean saoMaPayOpened() {
            return !TextUtils.isEmpty(saoMaPaySwitch) && "open".equals(saoMaPaySwitch);
        }

        public String getSaoMaSwitch() {
            return saoMaSwitch;
        }

        public void setSaoMaSwitch(String saoMaSwitch) {
            this.saoMaSwitch = saoMaSwitch;
        }

        /**
         * saoMaPaySwitch has this setter but no String getter; its value is read back only through
         * saoMaPayOpened.
         */
        public void setSaoMaPaySwitch(String saoMaPaySwitch) {
            this.saoMaPaySwitch = saoMaPaySwitch;
        }
    }
}
