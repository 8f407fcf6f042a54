/*
 * Carries a numeric status and a nested Data holding a single token string.
 */
package com.albetec.lib_common.bean;

/**
 * Token answer of the Taojin game wall, read with fastjson; errorCode 0 is success.
 */
public class TaoJinTokenInfo {

    private int errorCode;
    /**
     * Unlike the game lists, this starts null, so getData() on a fresh object returns null.
     */
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
