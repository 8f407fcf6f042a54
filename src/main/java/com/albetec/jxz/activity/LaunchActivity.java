package com.albetec.jxz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.albetec.lib_common.utils.SharedPreferencesUtil;

/**
 * The app's start: the home screen when the "login" preference is set, else the login screen.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean login = SharedPreferencesUtil.getBoolean(this, "login", false);
        startActivity(new Intent(this, login ? FragmentHomeActivity.class : LoginByAccountActivity.class));
        finish();
    }
}
