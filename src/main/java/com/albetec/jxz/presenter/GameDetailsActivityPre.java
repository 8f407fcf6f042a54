/*
 * Presenter for a game detail screen that fetches one game by id and hands the result to its view.
 * The request is a map holding only the id. It is sent through ServerUtils' common API with
 * RetryWithDelay(0, 2) and RxUtils' transformer, and the answer comes back on a RequestCallback
 * built from the stored Context and the caller's flags.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.GameDetialsActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class GameDetailsActivityPre extends GameDetialsActivityCon.Presenter {

    private Context context;

    public GameDetailsActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void gameDetail(String id, boolean showProgressDialog,boolean isCancelable) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);

        ServerUtils.getCommonApi().gameDetail(hashMap)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<GameInfo>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<GameInfo> value) {
                        super.onNext(value);


                        if (null == value) {
                            return;
                        }
                        // Code 200 forwards the full response to getView().gameDetail; any other
                        // code shows msg with ToastUtil.showToast, and a null response does
                        // neither.
                        if (value.getCode() != 200) {
                            ToastUtil.showToast(context, value.getMsg());
                        } else {
                            getView().gameDetail(value);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures call no view method.
                        super.onError(e);
                    }
                });
    }
}
