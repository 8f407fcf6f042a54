/*
 * Stand-in for the Xianwan offer-wall SDK (no registry serves it). It records its settings, opens
 * no wall and fetches no offers: a list request answers with an empty list.
 */
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public class XWAdSdk {

    /** Receives an answer as the JSON text of the wall's server. */
    public interface Callback {
        void onResult(String json);
    }

    static String appId;
    static String appSecret;
    static boolean log;

    public static void init(Context context, String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    public static void showLOG(boolean show) {
        log = show;
    }

    /** The wall and its game pages don't exist here: nothing starts. */
    public static void open(Context context, String oaid) {
    }

    public static void openDetail(Context context, String adId) {
    }

    public static void loadList(String deviceId, Callback callback) {
        callback.onResult("{\"items\":[]}");
    }
}
