package com.albetec.lib_common.bean;

/**
 * An app-wide EventBus event; the code says what happened (see EventBusUtils).
 */
public class BaseEvent {

    private int code;

    public BaseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
