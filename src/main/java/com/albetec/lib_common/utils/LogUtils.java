package com.albetec.lib_common.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "jxz";

    public static void i(String msg) {
        // Log refuses a null message.
        Log.i(TAG, String.valueOf(msg));
    }
}
