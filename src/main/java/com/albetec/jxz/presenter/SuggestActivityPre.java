/*
 * Submits a message with a type and content for the stored user. saveMessage puts userId, type and
 * content into a form map and sends it through RetryWithDelay and RxUtils' scheduler transformer.
 * On code 200 the BaseResponse goes to the view, and other codes show the server message as a
 * toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.SuggestActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class SuggestActivityPre extends SuggestActivityCon.Presenter {

    private Context context;

    public SuggestActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void saveMessage(String type, String content, boolean isLoading, boolean cancelable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("type", type);
        map.put("content", content);
        ServerUtils.getCommonApi().saveMessage(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // A null reply ends the call quietly, so the view gets neither a result
                        // nor a toast.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().saveMessage(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
