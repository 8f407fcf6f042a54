package com.albetec.lib_common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * The app's settings (user id, login token, invite code, device ids, dates of shown dialogs),
 * all in one private preferences file.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "jxz";

    /**
     * A field initializer passes a fragment's getContext() before the fragment is attached, a null
     * context, or an activity not yet attached to its base: the app's context stands in for them.
     */
    private static SharedPreferences prefs(Context context) {
        if (context == null || context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
            context = ConstantUtils.getAPPContext();
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
