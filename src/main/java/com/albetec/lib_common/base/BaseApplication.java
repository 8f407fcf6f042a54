package com.albetec.lib_common.base;

import android.app.Application;

import com.albetec.lib_common.utils.ConstantUtils;

/**
 * Application base: makes the application context available to code that has none at hand
 * (ConstantUtils.getAPPContext()).
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantUtils.setAPPContext(this);
    }
}
