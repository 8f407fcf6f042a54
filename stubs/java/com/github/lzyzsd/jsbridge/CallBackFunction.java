// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.CallBackFunction, which no
// registry serves; written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Sends a handler's answer back to the page that called it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
