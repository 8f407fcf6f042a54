package com.albetec.lib_common.net.callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server request. Subclasses read the answer in onNext and call through super.
 * With showLoading a loading dialog shows from subscription to the end; with cancelable the user
 * may close it, which drops the request. Errors go to the RxErrorHandler.
 */
public class RequestCallback<T> implements Observer<T> {

    private final Context context;
    private final RxErrorHandler errorHandler;
    private final boolean showLoading;
    private final boolean cancelable;
    private SweetAlertDialog loadingDialog;

    public RequestCallback(Context context, RxErrorHandler errorHandler, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.errorHandler = errorHandler;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // A dialog needs a live activity window.
        if (!showLoading || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                d.dispose();
            }
        });
        loadingDialog.show();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        errorHandler.handleError(context, e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
