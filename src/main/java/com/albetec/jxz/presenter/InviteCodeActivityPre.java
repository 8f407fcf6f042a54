/*
 * Submits an invitation code, named relationNo, for the stored user and passes a successful reply
 * to the invite-code view, or toasts the server message otherwise. The request goes through
 * RetryWithDelay(0, 2) and the scheduler transformer before RequestCallback receives it.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.InviteCodeActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class InviteCodeActivityPre extends InviteCodeActivityCon.Presenter {

    /**
     * Used for the stored userId, for toasts, and for the RequestCallback.
     */
    private Context context;

    public InviteCodeActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void inviteCode(String relationNo, boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        // The map body carries "userId" read from SharedPreferences. If none is stored, the
        // default passed to getString is sent instead.
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("relationNo", relationNo);
        ServerUtils.getCommonApi().inviteCode(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    // A null reply ends here with no toast and no view call.
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().inviteCode( response);
                                } else {
                                    // Any code other than 200 shows getMsg and leaves the view
                                    // uncalled.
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
