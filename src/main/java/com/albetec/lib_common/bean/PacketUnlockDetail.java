package com.albetec.lib_common.bean;

import java.io.Serializable;

/**
 * A friend who unlocked part of the red packet, and how much.
 */
public class PacketUnlockDetail implements Serializable {

    private String remark;
    private String name;
    private String avatar;
    private String unlockMoney;

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUnlockMoney() {
        return unlockMoney;
    }
}
