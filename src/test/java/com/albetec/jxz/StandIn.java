package com.albetec.jxz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Starts the stand-in server once, points the app (and its WeChat sign-in) at it, and waits for its answers. */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ends right
        // after a click drops that runnable with the looper, so clicks start enabled here.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("jxz.baseUrl", server.baseUrl());
        System.setProperty("jxz.wechatApiUrl", server.baseUrl());
        return server;
    }

    /**
     * Signs the phone in on the stand-in (sending and using its SMS code) and stores the login
     * preferences as the login screens do; returns the user id.
     */
    public static String logIn(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            post(client, "restful/sms/sendSmsCode", new FormBody.Builder().add("phone", phone));
            JSONObject data = new JSONObject(post(client, "restful/sms/loginByPhone", new FormBody.Builder()
                    .add("phone", phone).add("code", server().lastSmsCode(phone)))).getJSONObject("data");
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferencesUtil.putBoolean(context, "login", true);
            SharedPreferencesUtil.putString(context, "Authorization", data.getString("token"));
            SharedPreferencesUtil.putString(context, "userId", data.getString("userId"));
            return data.getString("userId");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String post(OkHttpClient client, String path, FormBody.Builder form) throws IOException {
        Request request = new Request.Builder().url(server().baseUrl() + path).post(form.build()).build();
        return client.newCall(request).execute().body().string();
    }

    /**
     * Waits until the stand-in has been idle for 300 ms, counted from this call too (a request of
     * the last tap may not have reached it yet), and runs what its answers posted, so that no
     * answer of one test reaches the main looper while the next one is being set up. Then stops
     * the Rx timers (countdowns) that would tick on into the next test, and clears the app's
     * static dialog and in-memory user.
     */
    public static void settle() {
        StandInServer stub = server();
        long start = System.currentTimeMillis();
        await(() -> stub.quietFor(300) && System.currentTimeMillis() - start >= 300);
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        SweetAlertDialogUtils.dismiss();
        ConstantUtils.setUserInfo(null);
        ConstantUtils.setUserAssetsInfo(new UserAssetsInfo());
    }

    /** Opens the screen that the given one started last, as Android would; checks its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stand-in server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
