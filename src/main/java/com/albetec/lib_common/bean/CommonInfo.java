/*
 * Serializable holder of status and money values, kept as boxed or String fields with plain
 * getters and setters and no derived values.
 */
package com.albetec.lib_common.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape. Adding or
 * removing a field breaks reading instances serialized before the change.
 */
public class CommonInfo implements Serializable {


    private Boolean joinMorningNextStatus;
    private String punchCardMoney;
    private String nowTime;
    /**
     * This is an Integer, unlike the Boolean join flags beside it, and this class does not
     * interpret its values.
     */
    private Integer joinNowStatus;
    private Boolean joinNightNextStatus;

    private String joinPunchCardNum;


    /**
     * sumIncome, sumPay and punchCardMoney are Strings, so callers must parse them before any
     * arithmetic.
     */
    private String sumIncome;
    private String sumPay;

    public String getJoinPunchCardNum() {
        return joinPunchCardNum;
    }

    public void setJoinPunchCardNum(String joinPunchCardNum) {
        this.joinPunchCardNum = joinPunchCardNum;
    }

    /**
     * Boolean getters return null when the value was never set, and using such a result directly
     * in a condition throws NullPointerException.
     */
    public Boolean getJoinMorningNextStatus() {
        return joinMorningNextStatus;
    }

    public void setJoinMorningNextStatus(Boolean joinMorningNextStatus) {
        this.joinMorningNextStatus = joinMorningNextStatus;
    }

    public Boolean getJoinNightNextStatus() {
        return joinNightNextStatus;
    }

    public void setJoinNightNextStatus(Boolean joinNightNextStatus) {
        this.joinNightNextStatus = joinNightNextStatus;
    }

    public Integer getJoinNowStatus() {
        return joinNowStatus;
    }

    public void setJoinNowStatus(Integer joinNowStatus) {
        this.joinNowStatus = joinNowStatus;
    }

    public String getPunchCardMoney() {
        return punchCardMoney;
    }

    public void setPunchCardMoney(String punchCardMoney) {
        this.punchCardMoney = punchCardMoney;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(String sumIncome) {
        this.sumIncome = sumIncome;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }
}
