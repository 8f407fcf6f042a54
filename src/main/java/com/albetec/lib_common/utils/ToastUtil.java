package com.albetec.lib_common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without a context: uses the application's.
     */
    public static void initToast(String msg) {
        showToast(ConstantUtils.getAPPContext(), msg);
    }

    /**
     * Callable from any thread: the toast is posted to the main thread. Durations above two
     * seconds show the long toast.
     */
    public static void showInThread(final Context context, final String msg, final int millis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg,
                        millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
