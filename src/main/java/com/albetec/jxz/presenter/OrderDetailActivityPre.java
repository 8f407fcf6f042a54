/*
 * Fetches order data for its view: a paged order list filtered by a key, and a summary of pay and
 * income totals. Both calls read the stored userId and go through the common API with
 * retryWhen(RetryWithDelay(0, 2)) and the RxUtils scheduler transformer. Each subscribes a
 * RequestCallback carrying the Context and the two flags. A non-null response with code 200 is
 * forwarded to the view. Other codes are toasted with the server message, and errors are handled
 * only by RequestCallback.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.OrderDetailActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class OrderDetailActivityPre extends OrderDetailActivityCon.Presenter {
    private Context context;

    public OrderDetailActivityPre(Context context) {
        this.context = context;
    }

    /**
     * page is passed through unchanged with a fixed size argument of 20, so page 3 becomes
     * orderListAll(userId, key, 3, 20); the presenter keeps no page state, so the caller must
     * track which page comes next.
     */
    @Override
    public void orderListAll(String key,int page, boolean isShow, boolean isOpenTouch) {
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().orderListAll(userId,key,page,20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<OrderInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<OrderInfo>>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<List<OrderInfo>> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().orderListAll(bean);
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
     * Sends only the userId; the CommonInfo result is forwarded to the view whole, without any
     * field being read here.
     */
    @Override
    public void sumPayAndIncome(boolean isShow, boolean isOpenTouch) {
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().sumPayAndIncome(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<CommonInfo>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CommonInfo>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<CommonInfo> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        // Same rule as orderListAll: code 200 goes to the view, anything else
                        // becomes a toast of bean.getMsg().
                        if (bean.getCode() == 200) {
                            getView().sumPayAndIncome(bean);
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
}
