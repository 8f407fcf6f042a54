/*
 * Data holder of level configuration: VIP0 to VIP5, LV0 to LV5, base and rate, all Strings with
 * plain getters and setters.
 */
package com.albetec.lib_common.bean;

public class UserLevelConfigInfo {

    /**
     * Only VIP0 and LV0 have defaults, "100" and "0". VIP1 to VIP5 and LV1 to LV5 stay null until
     * set, so callers reading them must handle null.
     */
    private String VIP0 = "100";
    private String VIP1;
    private String VIP2;
    private String VIP3;
    private String VIP4;
    private String VIP5;
    private String LV0 = "0";
    private String LV1;
    private String LV2;
    private String LV3;
    private String LV4;
    private String LV5;
    /**
     * base and rate are Strings as well, and nothing here parses them or combines them with the
     * level entries.
     */
    private String base;
    private String rate;

    public String getVIP0() {
        return VIP0;
    }

    /**
     * Setting VIP0 or LV0 to null drops its default, after which its getter returns null like the
     * others.
     */
    public void setVIP0(String VIP0) {
        this.VIP0 = VIP0;
    }

    public String getLV0() {
        return LV0;
    }

    public void setLV0(String LV0) {
        this.LV0 = LV0;
    }

    public String getVIP1() {
        return VIP1;
    }

    public void setVIP1(String VIP1) {
        this.VIP1 = VIP1;
    }

    public String getVIP2() {
        return VIP2;
    }

    public void setVIP2(String VIP2) {
        this.VIP2 = VIP2;
    }

    public String getVIP3() {
        return VIP3;
    }

    public void setVIP3(String VIP3) {
        this.VIP3 = VIP3;
    }

    public String getVIP4() {
        return VIP4;
    }

    public void setVIP4(String VIP4) {
        this.VIP4 = VIP4;
    }

    public String getVIP5() {
        return VIP5;
    }

    public void setVIP5(String VIP5) {
        this.VIP5 = VIP5;
    }

    public String getLV1() {
        return LV1;
    }

    public void setLV1(String LV1) {
        this.LV1 = LV1;
    }

    public String getLV2() {
        return LV2;
    }

    public void setLV2(String LV2) {
        this.LV2 = LV2;
    }

    public String getLV3() {
        return LV3;
    }

    public void setLV3(String LV3) {
        this.LV3 = LV3;
    }

    public String getLV4() {
        return LV4;
    }

    public void setLV4(String LV4) {
        this.LV4 = LV4;
    }

    public String getLV5() {
        return LV5;
    }

    public void setLV5(String LV5) {
        this.LV5 = LV5;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
