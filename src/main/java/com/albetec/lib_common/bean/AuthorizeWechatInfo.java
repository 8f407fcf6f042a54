package com.albetec.lib_common.bean;

/**
 * Answer of a sign-in (password, WeChat, QQ, SMS code); bindMobileStatus "0" means no
 * phone number is bound yet.
 */
public class AuthorizeWechatInfo {

    private String userId;
    private String token;
    private String bindMobileStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBindMobileStatus() {
        return bindMobileStatus;
    }
}
