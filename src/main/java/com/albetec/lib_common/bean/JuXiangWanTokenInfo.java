package com.albetec.lib_common.bean;

/**
 * Token answer of the JuXiangWan game wall, read with fastjson; code 1 is success.
 */
public class JuXiangWanTokenInfo {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String utoken;

        public String getUtoken() {
            return utoken;
        }

        public void setUtoken(String utoken) {
            this.utoken = utoken;
        }
    }
}
