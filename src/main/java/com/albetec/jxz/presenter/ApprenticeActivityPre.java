/*
 * Loads the current user's relation data for the apprentice screen: a relation list filtered by
 * type, apprentices filtered by level, and VIP-level income records. All three read the user id
 * from SharedPreferences and pass it, the filter and page, with 20 as the final argument. Each
 * attaches retry and the shared scheduler transformer. A code-200 response goes to the view method
 * of the same name. The first two deliver InviteFriendsDataInfo and the third a list of OrderInfo.
 * Other codes show the server's message as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.ApprenticeActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

/**
 * 
 * @ClassName:  ApprenticeActivityPre   
 * @Description:用户师徒关系相关信息请求实现类   
 */
public class ApprenticeActivityPre extends ApprenticeActivityCon.Presenter{
    /**
     * Supplies SharedPreferences access for the user id and the context for callbacks and toasts.
     */
    private Context context;

    public ApprenticeActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getUserRelationList(String relationType, int page, boolean isShowLoading, boolean isShowError) {
        // These requests pass the user id and the paging values as separate arguments, not in a
        // map.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // page is forwarded unchanged, so the caller decides where the numbering starts.
        ServerUtils.getCommonApi()
                .getUserRelationList(userId,relationType,page,20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteFriendsDataInfo>>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse<InviteFriendsDataInfo> baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        // getUserRelationList and getMyApprentices both return
                        // InviteFriendsDataInfo but reach different view methods. This lets the
                        // view tell which list a result belongs to.
                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().getUserRelationList(baseRespResults);
                        }else {
                            ToastUtil.showToast(ApprenticeActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to RequestCallback's handling, which the isShowError
                        // flag controls.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getMyApprentices(String level, int page, boolean isShowLoading, boolean isShowError) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi()
                .getMyApprentices(userId,level,page,20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteFriendsDataInfo>>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse<InviteFriendsDataInfo> baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}


                        // The success path matches getUserRelationList; only the endpoint and the
                        // view method differ.
                        if (baseRespResults.getCode() == 200){//请求成功
                            getView().getMyApprentices(baseRespResults);

                        }else {
                            ToastUtil.showToast(ApprenticeActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getUserLevelVIPIncome(int page, boolean isShowLoading, boolean isShowError) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The only filter here is the user id. The result is a list of OrderInfo, not
        // InviteFriendsDataInfo.
        ServerUtils.getCommonApi()
                .getUserLevelVIPIncome(userId,page,20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<OrderInfo>>>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse<List<OrderInfo>> baseRespResults) {
                        super.onNext(baseRespResults);

                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().getUserLevelVIPIncome(baseRespResults);
                        }else {
                            ToastUtil.showToast(ApprenticeActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other requests, failure display is left to RequestCallback
                        // and the isShowError flag.
                        super.onError(e);
                    }
                });

    }
}
