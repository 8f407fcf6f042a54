/*
 * Holds seven text fields. Only balance has a setter; the rest have getters only.
 */
package com.albetec.lib_common.bean;

/**
 * The user's assets and account numbers. Amounts are numeric text, in coins.
 */
public class UserAssetsInfo {

    /**
     * Numeric text, not a number. Convert it before doing sums, for example with
     * ComUtil.coinToRMB, which turns "12345" into "1.23".
     */
    private String balance;
    private String totalDay;
    private String money;
    private String level;
    private String packageNo;
    private String uid;
    private String relationNo;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public String getMoney() {
        return money;
    }

    public String getLevel() {
        return level;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getUid() {
        return uid;
    }

    public String getRelationNo() {
        return relationNo;
    }
}
