package com.albetec.lib_common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;

/**
 * What the screens share in memory: the application context, the signed-in user, the user's
 * assets and the level table, as the last server answers gave them.
 */
public class ConstantUtils {

    private static Context appContext;
    private static UserInfo userInfo;
    /**
     * Starts empty rather than null, so screens can read and update it before the first answer.
     */
    private static UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
    private static UserLevelConfigInfo userLevelConfigInfo;

    public static Context getAPPContext() {
        return appContext;
    }

    /**
     * Set by BaseApplication when the app starts.
     */
    public static void setAPPContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The installed version name, e.g. "1.2.0"; "" when it can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static UserAssetsInfo getUserAssetsInfo() {
        return userAssetsInfo;
    }

    public static void setUserAssetsInfo(UserAssetsInfo info) {
        userAssetsInfo = info;
    }

    public static void setUserLevelConfigInfo(UserLevelConfigInfo info) {
        userLevelConfigInfo = info;
    }
}
