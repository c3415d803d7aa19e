package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * Repayment plan: data is the list of repayment dates written to the calendar.
 */
public class RepaymentPlanBean extends CommonBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
