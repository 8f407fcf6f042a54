/*
 * Stand-in for the AppCPX screenshot-task ad (no registry serves it). The app makes one to open
 * the task; there is no task page here, so nothing starts. The app passes null for both Object
 * arguments.
 */
package com.appcpx.sdk.category.gaoead;

import android.content.Context;

public class JieTuAd {

    public JieTuAd(Context context, Object first, String appId, String userId, Object second, boolean flag, String deviceId) {
    }
}
