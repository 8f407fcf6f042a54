/*
 * Loads data for its view: a hot-game list for a given game id and the current user's try-task
 * progress as a list of strings. Both requests use the common API with retryWhen(RetryWithDelay(0,
 * 2)) and the RxUtils scheduler transformer. Each subscribes a RequestCallback built from the
 * Context and the two flags passed in. A non-null response with code 200 goes to the matching view
 * method; any other code is shown as a toast of the server message.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.OneCashActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class OneCashActivityPre extends OneCashActivityCon.Presenter {
    /**
     * Context kept from the constructor for RequestCallback and toasts.
     */
    private Context context;

    public OneCashActivityPre(Context context) {
        this.context = context;
    }
    @Override
    public void getHotGameList(String gameId, boolean isShow, boolean isOpenTouch) {
        // gameId is passed straight to the API; no user id is sent for this list.
        ServerUtils.getCommonApi().getHotGameList(gameId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<GameInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<GameInfo>>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<List<GameInfo>> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().getHotGameList(bean);
                        } else {
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * packageName is not used in the request; only the stored userId is sent, and the view
     * receives the whole progress list.
     */
    @Override
    public void getUserTryTaskProgress(final String packageName, boolean isShow, boolean isOpenTouch) {
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().getUserTryTaskProgress(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<String>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<String>>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<List<String>> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().getUserTryTaskProgress(bean);
                        } else {
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    }

                    // Failures are handled only inside RequestCallback and RxErrorHandler; the
                    // view is not notified.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
