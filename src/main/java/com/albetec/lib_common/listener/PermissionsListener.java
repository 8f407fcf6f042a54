package com.albetec.lib_common.listener;

/**
 * Answer of a permission request: true when every permission asked for is granted.
 */
public interface PermissionsListener {

    void onPermissionsListener(boolean granted);
}
