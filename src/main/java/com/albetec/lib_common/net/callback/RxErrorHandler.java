/*
 * Logs a failed request's exception, then shows one of five fixed messages in a toast.
 * RequestCallback calls handleError from onError after closing its loading dialog. A single shared
 * instance serves every caller and keeps no state between calls.
 */
package com.albetec.lib_common.net.callback;

import android.content.Context;

import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Tells the user, in a short toast, why a request failed.
 */
public class RxErrorHandler {

    private static final RxErrorHandler INSTANCE = new RxErrorHandler();

    public static RxErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handleError(Context context, Throwable e) {
        LogUtils.i("request failed: " + e);
        ToastUtil.showToast(context, messageOf(e));
    }

    /**
     * The checks run in order and the first match wins; instanceof also catches subclasses.
     * Anything unmatched gets the generic message.
     */
    private static String messageOf(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            // An HTTP 500 answer shows as 服务器错误(500).
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
