package com.albetec.lib_common.utils;

import com.albetec.lib_common.bean.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app-wide events; FragmentHomeActivity handles the codes (1001 game tab, 1002 log out,
 * 1003 friend tab, 1004 activity tab).
 */
public class EventBusUtils {

    public static void sendMessage(int code) {
        EventBus.getDefault().post(new BaseEvent(code));
    }
}
