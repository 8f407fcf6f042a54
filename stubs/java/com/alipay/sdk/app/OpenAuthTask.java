/*
 * Stand-in for the Alipay SDK's authorisation task (no registry serves that SDK, and there is no
 * Alipay app here). It plays the Alipay app of this device: where the package
 * com.eg.android.AlipayGphone is installed it answers as Alipay does when its user agrees, OK
 * (9000) with app_id, scope and state of the request and an auth_code that stands for the device's
 * one Alipay account (made from the device's ANDROID_ID, so the same on every request from one
 * device); where the package is missing it answers "not installed" (4001) with an empty bundle.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    public static final int OK = 9000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        try {
            activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 4001: the Alipay app is not installed.
            callback.onResult(4001, "Alipay is not installed", new Bundle());
            return;
        }
        Uri request = Uri.parse(params.get("url"));
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Bundle result = new Bundle();
        result.putString("app_id", request.getQueryParameter("app_id"));
        result.putString("scope", request.getQueryParameter("scope"));
        result.putString("state", request.getQueryParameter("state"));
        result.putString("auth_code", UUID.nameUUIDFromBytes(("alipay:" + device).getBytes(StandardCharsets.UTF_8)).toString());
        callback.onResult(OK, "success", result);
    }
}
