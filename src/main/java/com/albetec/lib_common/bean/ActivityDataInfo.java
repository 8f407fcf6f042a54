/*
 * Plain data holder for one period: two Integer counters and two ActivityReward lists, each
 * reached through an unchecked getter and setter.
 */
package com.albetec.lib_common.bean;

import java.util.List;

public class ActivityDataInfo {


    /**
     * 期数
     */
    private String periods;
    /**
     * 最后计算时间
     */
    private String endTime;
    /**
     * 充值金额
     */
    private Integer rechargeCount;
    /**
     * 试玩时长
     */
    private Integer tryCount;
    /**
     * 充值金额奖励
     */
    private List<ActivityReward> rechargeList;
    /**
     * 试玩时长奖励
     */
    private List<ActivityReward> tryList;


    /**
     * All fields start null, so each getter returns null until a setter or a deserializer fills
     * it. Unboxing a null Integer result throws NullPointerException.
     */
    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(Integer rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public Integer getTryCount() {
        return tryCount;
    }

    public void setTryCount(Integer tryCount) {
        this.tryCount = tryCount;
    }

    public List<ActivityReward> getRechargeList() {
        return rechargeList;
    }

    /**
     * The list reference is stored as given and not copied, so later changes to the caller's list
     * show through getRechargeList. setTryList behaves the same way.
     */
    public void setRechargeList(List<ActivityReward> rechargeList) {
        this.rechargeList = rechargeList;
    }

    public List<ActivityReward> getTryList() {
        return tryList;
    }

    public void setTryList(List<ActivityReward> tryList) {
        this.tryList = tryList;
    }
}
