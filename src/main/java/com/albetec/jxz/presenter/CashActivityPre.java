/*
 * Backs the withdrawal screen. It checks balance by type, exchanges a bill, deducts balance, binds
 * Alipay by id or by account details, counts payments and trials, and loads a short game list.
 * Each method sends its call through ServerUtils.getCommonApi() with the RetryWithDelay handler
 * and the shared scheduler transformer. A RequestCallback set up with the two display flags
 * receives the result. Code 200 goes to the view method of the same name. Other codes show the
 * server's message, and a null response is dropped. The calls are independent and share no
 * results.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.CashActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * @ClassName:  CashActivityPre   
 * @Description:提现页数据请求实现类
 */
public class CashActivityPre extends CashActivityCon.Presenter{
    /**
     * Context used to read the user id and to show toasts.
     */
    private Context context;
    private String channelNo = SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(),"channel","");

    public CashActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void checkUserBalance(String type ,boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // userId and type go as separate arguments, not in a map.
        ServerUtils.getCommonApi()
                .checkUserBalance(userId,type)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        // Only code 200 reaches checkUserBalance on the view. For any other code
                        // the view gets no call, so it must not wait for one.
                        if (baseRespResults.getCode() == 200){
                            //余额足够
                            getView().checkUserBalance(baseRespResults);
                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void exchangeBill(String id, boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The bill id is forwarded with the user id without any check in this presenter.
        ServerUtils.getCommonApi()
                .exchangeBill(userId,id)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().exchangeBill(baseRespResults);
                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void balanceDeduct(int amount, boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The presenter applies no range or sign check to amount before sending it.
        ServerUtils.getCommonApi()
                .balanceDeduct(userId,amount)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().balanceDeduct(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void bindAlipay(String bindPlatform,boolean isShowLoading, boolean isShowError) {
        // Unlike bindAlipayNo, this map carries a single value under alipayId, taken from
        // bindPlatform.
        HashMap<String,String> param = new HashMap<>();
        param.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        param.put("alipayId", bindPlatform);

        ServerUtils.getCommonApi()
                .bindAlipay(param)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().bindAlipay(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getUserPayCount(boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");


        // This request and getUserTryCount send only the user id and receive an untyped
        // BaseResponse. The view has to read the count out of the response itself.
        ServerUtils.getCommonApi()
                .getUserPayCount(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            getView().getUserPayCount(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void getUserPayCountByMoney(BigDecimal payMoney,boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The amount goes as a BigDecimal, which keeps its exact decimal value instead of a
        // rounded double. It comes before the user id in the call.
        ServerUtils.getCommonApi()
                .getUserPayCountByMoney(payMoney,userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            getView().getUserPayCountByMoney(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void getUserTryCount(boolean isShowLoading, boolean isShowError) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");


        ServerUtils.getCommonApi()
                .getUserTryCount(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            getView().getUserTryCount(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void gameList(String gameName,String sortKey,int useTry , int page, boolean isShowLoading, boolean isShowError) {
        // useTry -1 is sent as an empty string; any other value is sent as its decimal text (0
        // gives "0", 1 gives "1"). The final argument is 4 here, where ActivityFragmentPre passes
        // 20.
        ServerUtils.getCommonApi()
                .gameList(gameName, "1", sortKey, -1 != useTry ? "" + useTry : "", page,4)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<GameInfo>>>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse<List<GameInfo>> baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        // On success the original useTry, including -1, is handed back to the view
                        // with the list.
                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().gameList(useTry,baseRespResults);

                        }else {
                            // Here the message is shown through ToastUtil.initToast, which takes
                            // no context, unlike the other methods of this class.
                            ToastUtil.initToast(baseRespResults.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void bindAlipayNo(String alipay, String alipayNo, boolean isShowLoading, boolean isShowError) {
        HashMap<String,String> param = new HashMap<>();
        param.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // Same key mapping and bindAlipayAccount call as AlipayActivityPre.bindAlipay: alipay is
        // sent as alipayNo, and alipayNo as alipayName. Only the view method differs.
        param.put("alipayNo", alipay);
        param.put("alipayName", alipayNo);

        ServerUtils.getCommonApi()
                .bindAlipayAccount(param)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().bindAlipayNo(baseRespResults);

                        }else {
                            ToastUtil.showToast(CashActivityPre.this.context,baseRespResults.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to RequestCallback, which the isShowError flag
                        // controls.
                        super.onError(e);
                    }
                });
    }
}
