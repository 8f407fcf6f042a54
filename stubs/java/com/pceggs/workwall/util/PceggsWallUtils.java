/*
 * Stand-in for the PCEggs offer-wall SDK (no registry serves it). It records its settings, opens
 * no wall and fetches no offers: a list request answers with an empty list.
 */
package com.pceggs.workwall.util;

import android.app.Application;
import android.content.Context;

public class PceggsWallUtils {

    /** Receives an answer as the JSON text of the wall's server. */
    public interface Callback {
        void onResult(String json);
    }

    static Application application;
    static String authorities;

    public static void init(Application app) {
        application = app;
    }

    public static void setAuthorities(String fileProviderAuthorities) {
        authorities = fileProviderAuthorities;
    }

    /** The wall and its game pages don't exist here: nothing starts. */
    public static void open(Context context, String deviceId, String deviceIds) {
    }

    public static void openDetail(Context context, String adId) {
    }

    public static void loadList(String deviceId, Callback callback) {
        callback.onResult("{\"data\":{\"items\":[]}}");
    }
}
