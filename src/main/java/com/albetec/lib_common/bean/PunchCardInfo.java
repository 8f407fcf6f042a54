package com.albetec.lib_common.bean;

/**
 * A check-in result: type 1 = morning, 2 = night; status 2 = failed, 3 = paid out.
 */
public class PunchCardInfo {

    private int status;
    private int type;
    private String awardMoney;
    private String awardTime;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public String getAwardTime() {
        return awardTime;
    }
}
