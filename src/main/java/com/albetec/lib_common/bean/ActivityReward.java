package com.albetec.lib_common.bean;

/**
 * A reward step of the weekly activity: status 0 = go and play, 1 = to claim, 2 = claimed;
 * money in coins.
 */
public class ActivityReward {

    private int status;
    private int num;
    private String money;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
