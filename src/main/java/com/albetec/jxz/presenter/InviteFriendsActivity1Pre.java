/*
 * Presenter for the invite-friends screen: each method sends one request through the common API
 * and routes the reply back to the view method of the same name (getBanner uses getBannerResult).
 * Most methods first read the current user id from SharedPreferences under the key userId and send
 * it either as a direct argument or inside a HashMap. Every request goes through the same chain:
 * retryWhen with RetryWithDelay(0, 2), the scheduler transformer from RxUtils, then a
 * RequestCallback built with the caller's showProgress and showErrorMsg flags. The callbacks drop
 * a null response, pass a code 200 response to the view, and toast the server message otherwise.
 * The only shared state is the Context, and no method depends on another having run first.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.InviteFriendsActivity1Con;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

//邀请好友
public class InviteFriendsActivity1Pre extends InviteFriendsActivity1Con.Presenter {

    /**
     * Set once in the constructor and reused for every preferences read, every RequestCallback and
     * every failure toast, so the presenter holds this Context for as long as it lives.
     */
    private Context context;

    public InviteFriendsActivity1Pre(Context context) {
        this.context = context;
    }

    /**
     * 获取邀请人数和收益
     */
    @Override
    public void getRelationCountAndProfit(String relationNo, boolean showProgress, boolean showErrorMsg) {
        // The user id is read on every call rather than cached, so the next call picks up a value
        // written between calls; when nothing is stored, the empty-string default is sent as the
        // id.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // retryWhen sits before the scheduler transformer, so a retry resubscribes to the API call
        // itself; onError below fires only once retryWhen stops retrying under RetryWithDelay's
        // rules.
        ServerUtils.getCommonApi().getRelationCountAndProfit(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<InviteInfo> baseResponse) {
                        // The base class's onNext runs before the null check, so whatever
                        // RequestCallback does with a response also happens for a null one.
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        // Only code 200 reaches the view: a response with code 500 and msg set
                        // shows that msg in a toast, and no view method is called.
                        if(baseResponse.getCode() == 200){
                            getView().getRelationCountAndProfit(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    // Only delegates to RequestCallback, which received showErrorMsg; this
                    // override calls no view method, so a failed request never reaches getView().
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询用户收徒提现次数
     */
    @Override
    public void queryUserRelationCashNum(String relationNo, boolean showProgress, boolean showErrorMsg) {
        // Unlike getRelationCountAndProfit, this endpoint takes the user id inside a map, not as a
        // direct argument.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String,String> params = new HashMap<>();
        // Appending an empty string turns the value into text; a null would become the
        // four-character text null instead of being left out of the map.
        params.put("userId",userId + "");
        ServerUtils.getCommonApi().queryUserRelationCashNum(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<InviteInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // The view receives the same InviteInfo response type that
                            // getRelationCountAndProfit delivers, through a separate view method.
                            getView().queryUserRelationCashNum(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 收徒提现
     */
    @Override
    public void drawUserRelationCashAward(String relationNo, String type, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId + "");
        // type + "" always puts a type key in the map; a null type is sent as the text null.
        params.put("type",type + "");
        ServerUtils.getCommonApi().drawUserRelationCashAward(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // The raw BaseResponse is handed on without a typed payload; this
                            // callback reads only code and msg, and leaves everything else for the
                            // view.
                            getView().drawUserRelationCashAward(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 设置邀请码
     */
    @Override
    public void setInviteCode(String invitationCode, boolean showProgress, boolean showErrorMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // The code the caller entered is sent under the relationNo key next to the stored user id;
        // the API method it goes to is named inviteCode, not setInviteCode.
        params.put("relationNo", invitationCode);
        ServerUtils.getCommonApi().inviteCode(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().setInviteCode(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 开启直通三代
     */
    @Override
    public void openThreeMine(boolean showProgress, boolean showErrorMsg) {
        // The only input is the stored user id, read inline as the call argument; there is no map
        // and no caller value.
        ServerUtils.getCommonApi().openThreeMine(SharedPreferencesUtil.getString(context, "userId", ""))
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().openThreeMine(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // The stored id is the only argument, and the reply is typed as UserInfo.
        ServerUtils.getCommonApi().getUserInfo(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getUserInfo(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取他人信息
     */
    @Override
    public void getUserOtherInfo(String othersId, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // The stored id and the caller's othersId are passed in that order, and the reply is a
        // list of UserAssetsInfo rather than a single object.
        ServerUtils.getCommonApi().getUserOtherInfo(userId,othersId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserAssetsInfo>>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<List<UserAssetsInfo>> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getUserOtherInfo(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 我的徒弟列表，每页20条
     */
    @Override
    public void getNewMyApprentices(Integer pageNo, String name, int type, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // The page size is fixed at 20, and arguments go in the order userId, name, pageNo, type,
        // 20, which differs from this method's parameter order. For example, pageNo 3, name "" and
        // type 1 send (userId, "", 3, 1, 20).
        ServerUtils.getCommonApi().getNewMyApprentices(userId, name, pageNo, type, 20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteFriendsDataInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<InviteFriendsDataInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getNewMyApprentices(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 收徒奖励
     */
    @Override
    public void drawApprenticeAward(String subUserIds, boolean showProgress, boolean showErrorMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // subUserIds is passed on as one string exactly as given; no splitting, joining or
        // validation happens here.
        params.put("subUserIds", subUserIds);
        ServerUtils.getCommonApi().drawApprenticeAward(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().drawApprenticeAward(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取邀请页banner
     */
    @Override
    public void getBanner(int type, boolean showProgress, boolean showErrorMsg) {
        // This is the only chain in this class that adds RxUtils.bindToLifecycle(getView()),
        // placed before the scheduler transformer; getView() is called while the chain is built,
        // before the request is sent.
        ServerUtils.getCommonApi().banner(type)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<BannerDataInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<BannerDataInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // The captured type parameter is passed with the response, so each
                            // reply reaches the view tagged with the type it was requested for.
                            getView().getBannerResult(type,baseResponse);
                        }else{
                            // On failure this method calls ToastUtil.initToast with only the
                            // message, not showToast with the held context as the other methods
                            // here do.
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
