package com.albetec.lib_common.bean;

/**
 * A line of the user's coin account; payOrIncome 0 = spent, 1 = earned.
 */
public class OrderInfo {

    private int payOrIncome;
    private String money;
    private String createTime;
    private String remark;

    public int getPayOrIncome() {
        return payOrIncome;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
