/*
 * Loads the current user's profile, asset records, relation status, VIP config, sign-in status,
 * sign-in list and money detail, and performs the sign-in, one request per method. Each method
 * reads the user id from preferences just before its call, defaulting to an empty string. The
 * queries pass the id directly as an argument, while signCalc posts it in a form map. A reply with
 * code 200 goes to the view callback of the same name. Other codes show the server's message,
 * through showToast in some methods and through initToast, without a context, in others.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.MyFragmentCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragmentPre extends MyFragmentCon.Presenter {

    /**
     * Supplies the preferences read for the user id and the context for every RequestCallback and
     * showToast call.
     */
    private Context context;

    public MyFragmentPre(Context context) {
        this.context = context;
    }

    /**
     * 个人中心
     */
    @Override
    public void getUserInfo(boolean isShowLoading, boolean isCancelable) {
        // An empty id is not checked for, so with no saved user the request still goes out with an
        // empty userId.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().getUserInfo(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> o) {
                        super.onNext(o);
                        // A null body stops here after the base callback has already received it.
                        // This same guard opens every onNext in this class.
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().getUserInfo(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 个人其他工具记录
     *
     * @param type
     */
    @Override
    public void getUserOtherInfo(String type, boolean isShowLoading, boolean isCancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // type is passed through unchanged next to the user id, and the reply is a list of
        // UserAssetsInfo.
        ServerUtils.getCommonApi().getUserOtherInfo(userId, type)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserAssetsInfo>>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<UserAssetsInfo>> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().getUserOtherInfo(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 判断是否关注
     */
    @Override
    public void checkUserRelation(boolean isShowLoading, boolean isCancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().checkUserRelation(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().checkUserRelation(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * SVIP配置
     */
    @Override
    public void getLevelVIPConfig(boolean isShowLoading, boolean isCancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().getLevelVIPConfig(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserLevelConfigInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<UserLevelConfigInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().getLevelVIPConfig(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 查询签到的数据
     */
    @Override
    public void queryIndexTaskStatus(boolean isShowLoading, boolean isCancelable) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().queryIndexTaskStatus(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<SignDataInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<SignDataInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().queryIndexTaskStatus(o);
                        } else {
                            // initToast takes only the message with no context, unlike the
                            // showToast calls used by the first four queries and by signCalc.
                            ToastUtil.initToast(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询签到的数据
     */
    @Override
    public void getSignCalcData(boolean isShowLoading, boolean isCancelable) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().getSignCalcData(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<SignDataInfo>>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<SignDataInfo>> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().getSignCalcData(o);
                        } else {
                            ToastUtil.initToast(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 进行签到
     */
    @Override
    public void signCalc(boolean isShowLoading, boolean isCancelable) {
        // Sign-in posts the user id in a form map, while every query in this class passes it as a
        // direct argument.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));

        ServerUtils.getCommonApi().signCalc(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().signCalc(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询金额详情
     */
    @Override
    public void queryMoneyDetail(boolean isShowLoading, boolean isCancelable) {

        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The money detail arrives as a single UserAssetsInfo, unlike the list that
        // getUserOtherInfo returns.
        ServerUtils.getCommonApi().queryMoneyDetail(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserAssetsInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<UserAssetsInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().queryMoneyDetail(o);
                        } else {
                            // Like the two sign-in queries, a failure here goes through initToast
                            // rather than showToast.
                            ToastUtil.initToast(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
