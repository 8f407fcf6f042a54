package com.albetec.lib_common.bean;

import java.io.Serializable;

/**
 * The red-packet activity: when it ends ("yyyy-MM-dd HH:mm:ss") and the money unlocked so far.
 */
public class PacketData implements Serializable {

    private String endTime;
    private String unlockMoney;

    public String getEndTime() {
        return endTime;
    }

    public String getUnlockMoney() {
        return unlockMoney;
    }
}
