/*
 * Stand-in for the MSA device-id SDK (no registry serves that SDK). It reads no device id: it
 * reports to the listener that this device is not supported, and returns a non-zero code.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 1;
    }
}
