/*
 * Stand-in for the Taojin offer-wall SDK (no registry serves it). It records its settings, opens
 * no wall and fetches no offers: a token request answers with a failure (errorCode 1, not 0), and
 * a list request with an empty list.
 */
package com.fc.tjcpl.sdk;

import android.content.Context;

public class TJSDK {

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

    public static void openDetail(Context context, String taskId) {
    }

    public static void getToken(String oaid, Callback callback) {
        callback.onResult("{\"errorCode\":1,\"msg\":\"offer wall unavailable\"}");
    }

    public static void loadList(String token, Callback callback) {
        callback.onResult("{\"data\":{\"list\":[]}}");
    }
}
