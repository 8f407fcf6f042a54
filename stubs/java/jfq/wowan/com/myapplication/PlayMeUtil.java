/*
 * Stand-in for the JuXiangWan offer-wall SDK (no registry serves it). It records its settings,
 * opens no wall and fetches no offers: a token request answers with a failure (code 0, not 1),
 * and a list request with an empty list.
 */
package jfq.wowan.com.myapplication;

import android.content.Context;

public class PlayMeUtil {

    /** Receives an answer as the JSON text of the wall's server. */
    public interface Callback {
        void onResult(String json);
    }

    static Context context;
    static String authorities;

    public static void init(Context appContext, String fileProviderAuthorities) {
        context = appContext;
        authorities = fileProviderAuthorities;
    }

    /** The wall and its game pages don't exist here: nothing starts. */
    public static void open(Context context) {
    }

    public static void openDetail(Context context, String adId) {
    }

    public static void getToken(String deviceId, String oaid, Callback callback) {
        callback.onResult("{\"code\":0,\"msg\":\"offer wall unavailable\"}");
    }

    public static void loadList(String utoken, Callback callback) {
        callback.onResult("{\"data\":[]}");
    }
}
