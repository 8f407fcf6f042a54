package com.albetec.lib_common.base;

/**
 * The server's answer envelope, filled by Gson by field name: {"code":200,"msg":"...","data":...}.
 * 200 is success; any other code comes with a message for the user.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
