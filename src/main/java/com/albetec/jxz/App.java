/*
 * Sets up process-wide state when the app starts. onCreate first uses reflection to mark the
 * platform's hidden-API warning as already shown. It then initialises the share-tracking SDK, but
 * only in the main process, and initialises the ad and task-wall SDKs in every process with their
 * keys and the app's file-provider authority. isMainProcess finds this process by pid and compares
 * its name with the package name.
 */
package com.albetec.jxz;

import android.app.ActivityManager;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.component.dly.xzzq_ywsdk.YwSDK;
import com.duoyou.ad.openapi.DyAdApi;
import com.albetec.lib_common.base.BaseApplication;
import com.pceggs.workwall.util.PceggsWallUtils;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import jfq.wowan.com.myapplication.PlayMeUtil;

public class App extends BaseApplication {



    @Override
    public void onCreate() {
        super.onCreate();
        closeAndroidPDialog();
        // Application.onCreate runs once in each process the app starts, so this guard keeps share
        // tracking to the main process while every call below still runs everywhere.
        if (isMainProcess()) {
            ShareTrace.init(this);
        }

        DyAdApi.getDyAdApi().init("YOUR_DY_APP_ID","YOUR_DY_APP_SECRET");
        XWAdSdk.init(this, "YOUR_XW_APP_ID", "YOUR_XW_APP_SECRET");
        XWAdSdk.showLOG(false);

        PceggsWallUtils.init(this);
        // The same authority string is passed to both wall utilities here and below.
        PceggsWallUtils.setAuthorities("com.albetec.jxz.fileProvider");

        PlayMeUtil.init(this, "com.albetec.jxz.fileProvider");

        YwSDK.Companion.init(this,"YOUR_YW_APP_SECRET","YOUR_YW_MEDIA_ID","","");

    }



    // Suppresses the hidden-API warning dialog by marking it as already shown
    private static void closeAndroidPDialog(){
        // Each reflection step sits in its own try block, so a failure is only printed and startup
        // carries on to the SDK calls.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static accessor and sets its
            // mHiddenApiWarningShown flag to true on that instance.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The main process is named after the package, so a secondary process such as "pkg:remote"
        // yields false, and so does a pid with no matching entry.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }
}
