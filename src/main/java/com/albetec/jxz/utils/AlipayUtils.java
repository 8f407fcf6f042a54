package com.albetec.jxz.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay account authorisation: the Alipay app asks the user and answers the callback with a
 * result code (9000 OK) and a bundle holding app_id, scope, state and auth_code.
 */
public class AlipayUtils {

    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    /**
     * The scheme the Alipay app returns to when it is done.
     */
    private static final String SCHEME = "jxzalipayauth";

    public static void openAuthScheme(Activity activity, OpenAuthTask.Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + APP_ID
                + "&scope=auth_user&state=init");
        new OpenAuthTask(activity).execute(SCHEME, OpenAuthTask.BizType.AccountAuth, params, callback, true);
    }

    /**
     * One "key => value" line per entry, for logs and the failure toast.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append(" => ").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
}
