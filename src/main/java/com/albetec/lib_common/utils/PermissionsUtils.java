package com.albetec.lib_common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.albetec.lib_common.listener.PermissionsListener;

/**
 * Runtime permissions. A request that is not yet granted asks the user; the activity hands the
 * answer to onPermissionsResult.
 */
public class PermissionsUtils {

    public static final String[] permissionsREADAndCamera = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final String[] permissionsTel = {Manifest.permission.READ_PHONE_STATE};
    private static final int REQUEST_CODE = 2001;

    /**
     * The listener of the request waiting for the user's answer.
     */
    private static PermissionsListener pendingListener;

    private final Activity activity;

    private PermissionsUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionsUtils from(Activity activity) {
        return new PermissionsUtils(activity);
    }

    /**
     * True when all are granted already; otherwise asks for them and returns false, so the
     * caller acts on a later tap.
     */
    public boolean setPermissions(String[] permissions) {
        if (isGranted(activity, permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        return false;
    }

    /**
     * Phone-state permission: the listener hears true at once when it is granted, otherwise
     * after the user answers.
     */
    public static void requestTelPermissions(Activity activity, PermissionsListener listener) {
        if (isGranted(activity, permissionsTel)) {
            listener.onPermissionsListener(true);
            return;
        }
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, permissionsTel, REQUEST_CODE);
    }

    /**
     * Finishes this class's pending request; with showTip a refusal is explained in a toast.
     */
    public static void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, boolean showTip) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted && showTip) {
            ToastUtil.initToast("请在系统设置中允许所需权限");
        }
        PermissionsListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onPermissionsListener(granted);
        }
    }

    private static boolean isGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
