/*
 * Stand-in for the Alipay SDK's authorisation task (no registry serves that SDK, and there is no
 * Alipay app here). It makes up no auth code: every request answers "not installed" (4001) with an
 * empty bundle, never OK.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {

    public static final int OK = 9000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        // 4001: the Alipay app is not installed.
        callback.onResult(4001, "Alipay is not installed", new Bundle());
    }
}
