/*
 * Holds a user's profile as text fields, from contact and payout accounts to income figures and an
 * address. The fields come in three kinds: some have only a getter, some have a getter and a
 * setter, and province, city, address, code and interests have only a setter. Those last five can
 * be written here but not read back through this type. Being Serializable, it carries every field,
 * the write-only ones included, when it is passed on.
 */
package com.albetec.lib_common.bean;

import java.io.Serializable;

/**
 * The user's profile, also an entry of the rank and apprentice lists. Serializable: screens
 * hand it on in an Intent.
 */
public class UserInfo implements Serializable {

    private String avatar;
    private String name;
    /**
     * Stored as given. ComUtil.phoneReplace masks it for display, turning 13812345678 into
     * 138****5678.
     */
    private String phone;
    private String birthday;
    private String sex;
    private String alipayId;
    private String alipayNo;
    private String alipayName;
    private String weixinId;
    private String szxUserId;
    private String userId;
    /**
     * A separate field beside userId and szxUserId; setting one leaves the others unchanged.
     */
    private String uid;
    /**
     * Amounts are kept as text. ComUtil.decimalFormatMoney shows "12.5" as "12.50", and unreadable
     * text as "0.00".
     */
    private String income;
    private String dayIncome;
    private String total;
    private String balance;
    private String province;
    private String city;
    private String address;
    private String code;
    private String interests;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public String getAlipayNo() {
        return alipayNo;
    }

    public void setAlipayNo(String alipayNo) {
        this.alipayNo = alipayNo;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public String getSzxUserId() {
        return szxUserId;
    }

    public void setSzxUserId(String szxUserId) {
        this.szxUserId = szxUserId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIncome() {
        return income;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public String getTotal() {
        return total;
    }

    public String getBalance() {
        return balance;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }
}
