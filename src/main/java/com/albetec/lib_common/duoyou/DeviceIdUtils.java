package com.albetec.lib_common.duoyou;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * Phone identifiers for the game-wall SDKs. Each is "" when the phone-state permission is missing,
 * the system refuses it (as Android 10 and later do for ordinary apps), or the phone has none.
 */
public class DeviceIdUtils {

    /**
     * The IMEI of SIM slot 0 or 1.
     */
    public static String getIMEI(Context context, int slot) {
        TelephonyManager tm = telephony(context);
        try {
            if (tm == null) {
                return "";
            }
            return orEmpty(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMEID(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return "";
            }
            return orEmpty(tm.getMeid());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Null without the permission.
     */
    private static TelephonyManager telephony(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
