/*
 * Fetches activity-page data, claims activity rewards and loads a game list for the activity
 * screen's view. Each method builds a request through ServerUtils.getCommonApi(), attaches the
 * RetryWithDelay handler and the shared scheduler transformer, and subscribes a RequestCallback.
 * That callback is set up with the two flags for showing loading and errors. On a response with
 * code 200 the payload goes to the view method of the same name. Any other code shows the server's
 * message as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.ActivityFragmentCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.ActivityDataInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * @ClassName:  ActivityFragmentPre   
 * @Description:活动页数据请求实现类   
 */
public class ActivityFragmentPre extends ActivityFragmentCon.Presenter{
    /**
     * Used to read the stored userId from SharedPreferences and as the context for the
     * RequestCallback and for toasts.
     */
    private Context context;

    public ActivityFragmentPre(Context context) {
        this.context = context;
    }

    @Override
    public void getActivityData(boolean isShowLoading, boolean isShowError) {
        HashMap<String,String> param = new HashMap<>();
        // The user id is read again on every call, so a value stored between calls is picked up.
        // If none is stored, an empty string is sent.
        param.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));

        ServerUtils.getCommonApi()
                .getActivityData(param)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ActivityDataInfo>>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse<ActivityDataInfo> baseRespResults) {
                        // The base callback's onNext runs first for every emission, including a
                        // null one, before any view update.
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        // Only code 200 counts as success. For any other code the view is never
                        // called, so the screen gets no update and the user sees only the toast.
                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().getActivityData(baseRespResults);
                        }else {
                            ToastUtil.showToast(ActivityFragmentPre.this.context,baseRespResults.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to RequestCallback, which was given the RxErrorHandler
                        // instance and the isShowError flag.
                        super.onError(e);
                    }
                });

    }

    @Override
    public void drawActivityReward(Integer type,boolean isShowLoading, boolean isShowError) {
        HashMap<String,String> param = new HashMap<>();
        param.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // type is joined onto an empty string. So 3 is sent as "3", and a null Integer is sent as
        // "null".
        param.put("type","" + type);

        ServerUtils.getCommonApi()
                .drawActivityReward(param)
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
                            //领取成功
                            getView().drawActivityReward(baseRespResults);
                        }else {
                            ToastUtil.showToast(ActivityFragmentPre.this.context,baseRespResults.getMsg());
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
        // The second argument is fixed at "1" and useTry is sent as its decimal text (0 gives
        // "0"). The final argument is 20 here, where CashActivityPre passes 4.
        ServerUtils.getCommonApi()
                .gameList(gameName, "1", sortKey,"" + useTry, page,20)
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

                        // The useTry value from the request goes back with the list, so the view
                        // can match a response to the filter it asked for.
                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().gameList(useTry,baseRespResults);

                        }else {
                            // Unlike the other two requests, this one shows its message through
                            // ToastUtil.initToast, which takes no context.
                            ToastUtil.initToast(baseRespResults.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
