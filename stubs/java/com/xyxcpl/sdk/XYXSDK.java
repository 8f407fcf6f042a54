/*
 * Stand-in for the XLX offer-wall SDK (no registry serves it). It records its settings, opens no
 * wall and fetches no offers: a list request answers with an empty list.
 */
package com.xyxcpl.sdk;

import android.content.Context;

public class XYXSDK {

    /** Receives an answer as the JSON text of the wall's server. */
    public interface Callback {
        void onResult(String json);
    }

    static String appId;
    static String appKey;
    static String userId;

    public static void init(String id, String key, String user) {
        appId = id;
        appKey = key;
        userId = user;
    }

    /** The wall and its game pages don't exist here: nothing starts. */
    public static void open(Context context) {
    }

    public static void openDetail(Context context, String stageId) {
    }

    public static void loadList(String deviceId, Callback callback) {
        callback.onResult("{\"data\":[]}");
    }
}
