/*
 * Presenter that saves the user's interests string to the server and reports success to its view.
 * The body is a map of the stored userId and the interests text, sent through RetryWithDelay(0, 2)
 * and RxUtils' transformer. Code 200 calls getView().onSuccess, and other codes toast the server
 * message.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.HobbyActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class HobbyActivityPre extends HobbyActivityCon.Presenter {

    private Context context;

    public HobbyActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void updateInterests(String interests, boolean showProgressDialog,boolean isCancelable) {
        // interests is sent as one string in whatever form the caller built it; the userId is read
        // from preferences on each call and is empty when none is stored.
        HashMap<String, String> metaInfo = new HashMap<>();
        metaInfo.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        metaInfo.put("interests", interests);
        ServerUtils.getCommonApi().updateInterests(metaInfo)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        if (value.getCode()==200) {
                            // Success goes to the view's general onSuccess, not to a
                            // request-specific method, with the whole response.
                            getView().onSuccess(value);
                        } else {
                            ToastUtil.showToast(context, value.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
