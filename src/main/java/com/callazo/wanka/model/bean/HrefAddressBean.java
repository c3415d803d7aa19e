/*
 * Holds a result made of a CommonBean base plus one data object, which groups thirteen entries,
 * each under its own key and each carrying an int id, a module name, a module URL, a route name
 * and an untyped remark. Access runs one way: a caller reads getData(), then the getter for the
 * entry it wants, then that entry's fields. No method computes, checks or copies anything. Every
 * field starts at its Java default, so an unset entry reads as null and an unset id as 0, and
 * callers must null-check each level before reading the next.
 */
package com.callazo.wanka.model.bean;

/**
 * Adds one data field to whatever CommonBean declares; with no constructor of its own, the
 * implicit no-argument one leaves data null until setData or a direct write assigns it.
 */
public class HrefAddressBean extends CommonBean {

    /**
     * Public as well as wrapped by getData and setData, so code may write it directly and skip the
     * setter; both paths store the same reference, and null is the starting value.
     */
    public DataBean data;

    /**
     * Returns the stored reference itself, or null before any assignment, so a caller that changes
     * the returned DataBean changes what every later getData call sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument as given, null included, with no checks or copying; a later call
     * replaces the earlier object whole rather than merging its entries.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built with new HrefAddressBean.DataBean() without an
     * enclosing HrefAddressBean instance. It has thirteen entry fields and a getter and setter for
     * each, and nothing else; no entry depends on another, and any subset may be null.
     */
    public static class DataBean {
        /**
         * These thirteen fields carry no access modifier, so classes in
         * com.callazo.wanka.model.bean can read and write them without the accessors, while code
         * outside the package must go through the getters and setters.
         */
        BeforeLendingBillDetailBean beforeLendingBillDetail;
        BillDetailBean billDetail;
        BillListBean billList;
        CashBean cash;
        DistributionTransactionBean distributionTransaction;
        JiuCardExclusiveBean jiuCardExclusive;
        LoanBankCardBean loanBankCard;
        MyMembersBean myMembers;
        OverdueCheckBean overdueCheck;
        QuotaBean quota;
        ScanCardingProcessBean scanCardingProcess;
        ScanPayBean scanPay;
        WelcomeNewBean welcomeNew;

        /**
         * Each getter in DataBean returns its field as stored, null when never set, so a chain
         * such as getData().getBeforeLendingBillDetail().getModulesUrl() throws
         * NullPointerException if either link is missing.
         */
        public BeforeLendingBillDetailBean getBeforeLendingBillDetail() {
            return beforeLendingBillDetail;
        }

        public BillDetailBean getBillDetail() {
            return billDetail;
        }

        public BillListBean getBillList() {
            return billList;
        }

        public CashBean getCash() {
            return cash;
        }

        public DistributionTransactionBean getDistributionTransaction() {
            return distributionTransaction;
        }

        public JiuCardExclusiveBean getJiuCardExclusive() {
            return jiuCardExclusive;
        }

        public LoanBankCardBean getLoanBankCard() {
            return loanBankCard;
        }

        public MyMembersBean getMyMembers() {
            return myMembers;
        }

        public OverdueCheckBean getOverdueCheck() {
            return overdueCheck;
        }

        public QuotaBean getQuota() {
            return quota;
        }

        public ScanCardingProcessBean getScanCardingProcess() {
            return scanCardingProcess;
        }

        public ScanPayBean getScanPay() {
            return scanPay;
        }

        public WelcomeNewBean getWelcomeNew() {
            return welcomeNew;
        }

        /**
         * Each setter in DataBean keeps the passed object without copying, so later changes made
         * through that object's own setters show up here too; passing null clears the entry.
         */
        public void setBeforeLendingBillDetail(BeforeLendingBillDetailBean beforeLendingBillDetail) {
            this.beforeLendingBillDetail = beforeLendingBillDetail;
        }

        public void setBillDetail(BillDetailBean billDetail) {
            this.billDetail = billDetail;
        }

        public void setBillList(BillListBean billList) {
            this.billList = billList;
        }

        public void setCash(CashBean cash) {
            this.cash = cash;
        }

        public void setDistributionTransaction(DistributionTransactionBean distributionTransaction) {
            this.distributionTransaction = distributionTransaction;
        }

        public void setJiuCardExclusive(JiuCardExclusiveBean jiuCardExclusive) {
            this.jiuCardExclusive = jiuCardExclusive;
        }

        public void setLoanBankCard(LoanBankCardBean loanBankCard) {
            this.loanBankCard = loanBankCard;
        }

        public void setMyMembers(MyMembersBean myMembers) {
            this.myMembers = myMembers;
        }

        public void setOverdueCheck(OverdueCheckBean overdueCheck) {
            this.overdueCheck = overdueCheck;
        }

        public void setQuota(QuotaBean quota) {
            this.quota = quota;
        }

        public void setScanCardingProcess(ScanCardingProcessBean scanCardingProcess) {
            this.scanCardingProcess = scanCardingProcess;
        }

        public void setScanPay(ScanPayBean scanPay) {
            this.scanPay = scanPay;
        }

        public void setWelcomeNew(WelcomeNewBean welcomeNew) {
            this.welcomeNew = welcomeNew;
        }

        /**
         * Plain holder of five values, an int id, three Strings and an Object remark, with one
         * getter and one setter per field and no other behaviour; the twelve classes after it
         * repeat exactly this field set under other names.
         */
        public static class BeforeLendingBillDetailBean {

            /**
             * Primitive int, so it is 0 until set and can never be null; a stored id of 0 cannot
             * be told apart from one that was never assigned.
             */
            private int id;
            private String modulesName;
            private String modulesUrl;
            /**
             * Typed as Object, so any value may be stored; code reading it must test the runtime
             * type with instanceof before casting, or a ClassCastException follows.
             */
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            /**
             * Accepts any int, negative and zero included; no range check is made.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            /**
             * Stores the text unchanged; no URL syntax check is made, so a malformed or relative
             * value is kept as it came.
             */
            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            /**
             * Accepts any object, including null or a nested collection; no conversion happens on
             * the way in.
             */
            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Same five fields as BeforeLendingBillDetailBean, but a separate class whose only shared
         * supertype is Object, so a method written for one of these entry types will not accept
         * another, and handling them alike needs one overload or branch per type.
         */
        public static class BillDetailBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Holds its values apart from every other entry; setting modulesUrl here leaves the URL
         * held by BillDetailBean or any sibling unchanged, even when both carry the same text.
         */
        public static class BillListBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Its accessors neither trim, parse nor check the strings they hold, so an empty
         * modulesUrl or routeName passes through unchanged, and any test for usable values falls
         * to the caller.
         */
        public static class CashBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Not marked Serializable, so writing an instance with ObjectOutputStream throws
         * NotSerializableException; it can only travel by other means.
         */
        public static class DistributionTransactionBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * No equals or hashCode override, so two instances with identical field values compare
         * unequal and hash apart; they will not collapse in a HashSet or match as HashMap keys.
         */
        public static class JiuCardExclusiveBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * No toString override, so logging an instance prints the class name and an identity hash
         * rather than its field values.
         */
        public static class LoanBankCardBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Mutable through public setters with no synchronization, so threads that write one shared
         * instance need locking of their own.
         */
        public static class MyMembersBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Its only constructor is the implicit no-argument one, so an instance is filled field by
         * field through the setters after creation, and partly filled states are visible between
         * those calls.
         */
        public static class OverdueCheckBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Each getter returns exactly the last value set on this instance; there is no fallback to
         * another entry or to a default string when a field is null.
         */
        public static class QuotaBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Its fields are private, unlike the package-private entry fields of DataBean, so from
         * outside the class the setters are the only way to change them.
         */
        public static class ScanCardingProcessBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * A freshly built instance reads id 0 and null for the other four fields, so a caller
         * about to use modulesUrl or routeName has to handle that null first.
         */
        public static class ScanPayBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }

        /**
         * Last of the thirteen entry types; since they share no base class, adding a field to
         * every entry means editing all thirteen classes and their accessors one by one.
         */
        public static class WelcomeNewBean {

            private int id;
            private String modulesName;
            private String modulesUrl;
            private Object remark;
            private String routeName;

            public int getId() {
                return id;
            }

            public String getModulesName() {
                return modulesName;
            }

            public String getModulesUrl() {
                return modulesUrl;
            }

            public Object getRemark() {
                return remark;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModulesName(String modulesName) {
                this.modulesName = modulesName;
            }

            public void setModulesUrl(String modulesUrl) {
                this.modulesUrl = modulesUrl;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }
        }
    }
}
