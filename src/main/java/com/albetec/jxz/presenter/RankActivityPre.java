/*
 * Loads two user rankings from the common API, getIncomeRank and getRelationRank, and hands each
 * one to the view. Neither request carries parameters or reads preferences. Both follow the same
 * path: RetryWithDelay, RxUtils' scheduler transformer, then a RequestCallback that carries the
 * caller's isLoading and cancelable flags. Code 200 sends the BaseResponse holding the List of
 * UserInfo to the view. Other codes show the server message as a toast, and a null reply is
 * dropped silently.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.RankActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class RankActivityPre extends RankActivityCon.Presenter {

    /**
     * Needed by RequestCallback and by the toast on replies that are not 200. This presenter reads
     * no preferences.
     */
    private Context context;

    public RankActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getIncomeRank(boolean isLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getIncomeRank()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<UserInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserInfo>>>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse<List<UserInfo>> response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        // Only code 200 counts as success. The list inside is passed on unchecked,
                        // so an empty list still reaches the view.
                        if (response.getCode() == 200) {
                            getView().getIncomeRank(response);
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

    @Override
    public void getRelationRank(boolean isLoading, boolean cancelable) {
        // Same flow as getIncomeRank. Only the endpoint and the view method called are different.
        ServerUtils.getCommonApi().getRelationRank()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<UserInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserInfo>>>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse<List<UserInfo>> response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().getRelationRank(response);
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
