/*
 * Carries one string, isFinish, which is null until setIsFinish stores a value.
 */
package com.callazo.wanka.model;

/**
 * 关闭当前页面
 */

public class FinishActivity {
    private String isFinish;

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
