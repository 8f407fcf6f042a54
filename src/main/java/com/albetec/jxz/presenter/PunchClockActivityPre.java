/*
 * Talks to the common API about punch-clock signing. It asks whether the stored user has signed,
 * signs for them, and fetches their sign records. Each method reads the userId from shared
 * preferences through the held Context. It sends one request through RetryWithDelay and RxUtils'
 * scheduler transformer, then subscribes a RequestCallback built from the caller's isLoading and
 * cancelable flags. A reply with code 200 goes to the matching view method, and any other code
 * shows the server's message as a toast. The three methods share only the Context field.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PunchClockActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.PunchClockInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class PunchClockActivityPre extends PunchClockActivityCon.Presenter {

    /**
     * Used for the preference reads, for each RequestCallback and for the toasts. It is kept for
     * as long as the presenter lives.
     */
    private Context context;

    public PunchClockActivityPre(Context context) {
        this.context = context;
    }

    /**
     * Asks whether the stored user has signed. The Boolean answer stays wrapped in the
     * BaseResponse handed to the view.
     */
    @Override
    public void isSignCalc(boolean isLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().isSignCalc(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<Boolean>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<Boolean>>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        // The base callback runs first, before any check here, so its handling
                        // happens even when the reply is null or carries a failure code.
                        super.onNext(response);
                        // A null reply ends here with neither a toast nor a view call.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().isSignCalc(response);
                        } else {
                            // For example, a reply with code 500 reaches only this toast and the
                            // view is never told.
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike the other two calls, the userId goes into a form map under the key userId rather than
     * being passed as a direct argument.
     */
    @Override
    public void signCalc(boolean isLoading, boolean cancelable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().signCalc(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().signCalc(response);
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

    /**
     * Fetches the user's sign records as a List of PunchClockInfo inside the BaseResponse.
     */
    @Override
    public void signCalcList(boolean isLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().signCalcList(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<PunchClockInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<PunchClockInfo>>>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse<List<PunchClockInfo>> response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().signCalcList(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    // Only the base RequestCallback handling runs for errors.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
