/*
 * Loads one page of the stored user's orders, filtered by status, and passes a successful reply to
 * the income view. It uses the same chain as the other presenters: read "userId" from
 * SharedPreferences, call orderList on the common API, add RetryWithDelay(0, 2) and the scheduler
 * transformer, then forward code 200 to the view or toast the message.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.IncomeActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class IncomeActivityPre extends IncomeActivityCon.Presenter {

    /**
     * Used for the stored userId, for toasts, and for the RequestCallback.
     */
    private Context context;

    public IncomeActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void orderList(String status, int page, boolean showLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // Arguments go in the order userId, status, page, then a fixed page size of 20. So page 3
        // asks for the third block of that size.
        ServerUtils.getCommonApi().orderList(userId,status,page, 20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<List<OrderInfo>>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<List<OrderInfo>> response) {
                                super.onNext(response);
                                // A null reply is dropped without any toast.
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // On code 200 the whole response, List of OrderInfo included,
                                    // goes to the view.
                                    getView().orderList( response);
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
