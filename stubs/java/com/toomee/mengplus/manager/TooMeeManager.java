/*
 * Stand-in for the TooMee ad SDK's set-up (no registry serves that SDK): init records its
 * arguments; no ad is shown, so the image loader is never asked for an image.
 */
package com.toomee.mengplus.manager;

import android.content.Context;

import com.toomee.mengplus.common.widget.TooMeeImageLoader;

public class TooMeeManager {

    static Context context;
    static String appKey;
    static String userId;
    static String deviceId;
    static TooMeeImageLoader imageLoader;

    public static void init(Context appContext, String key, String user, String device, TooMeeImageLoader loader) {
        context = appContext;
        appKey = key;
        userId = user;
        deviceId = device;
        imageLoader = loader;
    }
}
