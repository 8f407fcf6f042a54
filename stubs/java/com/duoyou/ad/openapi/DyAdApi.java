/*
 * Stand-in for the Duoyou offer-wall SDK (no registry serves it). It records its settings, opens
 * no wall and fetches no offers: a list request answers with an empty list.
 */
package com.duoyou.ad.openapi;

import android.content.Context;

public class DyAdApi {

    /** Receives an answer as the JSON text of the wall's server. */
    public interface Callback {
        void onResult(String json);
    }

    private static final DyAdApi INSTANCE = new DyAdApi();

    String appId;
    String appSecret;
    String userId;
    String oaid;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setUser(String userId, String oaid) {
        this.userId = userId;
        this.oaid = oaid;
    }

    /** The wall and its game pages don't exist here: nothing starts. */
    public void open(Context context) {
    }

    public void openDetail(Context context, String advertId) {
    }

    public void loadList(Callback callback) {
        callback.onResult("{\"data\":[]}");
    }
}
