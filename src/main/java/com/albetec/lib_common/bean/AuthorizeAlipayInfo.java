package com.albetec.lib_common.bean;

/**
 * Answer of an Alipay sign-in; bindMobileStatus "0" means no phone number is bound yet.
 */
public class AuthorizeAlipayInfo {

    private String token;
    private String userId;
    private String bindMobileStatus;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getBindMobileStatus() {
        return bindMobileStatus;
    }
}
