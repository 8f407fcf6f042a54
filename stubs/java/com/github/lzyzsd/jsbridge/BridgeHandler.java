// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.BridgeHandler, which no registry
// serves; written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Handles the data a page sends under the handler's name, and answers through the function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
