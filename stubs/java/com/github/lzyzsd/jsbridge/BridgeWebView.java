// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.BridgeWebView, which no registry
// serves; written from the app's callers. Its page interface is this stand-in's own.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages call the app's handlers by name. A page calls
 * {@code AndroidBridge.callHandler(name, data, callback)}, data being a string (the app's handler
 * reads JSON); the handler registered under that name gets the data on the main thread, and its
 * answer comes back to the page as a call of the global function named by callback, with the
 * answer as a string argument. No callback (null or empty) drops the answer; an unknown name does
 * nothing.
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new PageInterface(), "AndroidBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Called by the page's script, off the main thread. */
    private class PageInterface {
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String answer) {
                                if (callback != null && !callback.isEmpty()) {
                                    evaluateJavascript(callback + "(" + JSONObject.quote(answer) + ")", null);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
