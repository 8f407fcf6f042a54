/*
 * Serializable holder of a PacketData, a curTime String and a list of PacketUnlockDetail entries,
 * with plain getters and setters.
 */
package com.albetec.lib_common.bean;

import java.io.Serializable;
import java.util.List;

public class PacketInfo implements Serializable {


    /**
     * Java serialization of this object fails with NotSerializableException if a non-null
     * PacketData or list element is not itself Serializable.
     */
    private PacketData packetActivity;
    private String curTime;
    private List<PacketUnlockDetail> packetUnlockDetail;

    public PacketData getPacketActivity() {
        return packetActivity;
    }

    public void setPacketActivity(PacketData packetActivity) {
        this.packetActivity = packetActivity;
    }

    public List<PacketUnlockDetail> getPacketUnlockDetail() {
        return packetUnlockDetail;
    }

    public void setPacketUnlockDetail(List<PacketUnlockDetail> packetUnlockDetail) {
        this.packetUnlockDetail = packetUnlockDetail;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
