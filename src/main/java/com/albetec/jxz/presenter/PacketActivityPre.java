/*
 * Drives the red-packet activity screen: it loads a draw ranking, the user's packet details and
 * join status, and sends join and draw requests. Every request except getDrawRankList sends a map
 * holding only the stored userId; getDrawRankList sends nothing. Each call goes through
 * retryWhen(RetryWithDelay(0, 2)) and the RxUtils scheduler transformer and is subscribed with a
 * RequestCallback built from the Context and the two flags. All five handlers follow one rule:
 * null responses are dropped, code 200 reaches the view method of the same name, and any other
 * code shows the server's msg as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PacketActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.PacketInfo;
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

/**
 * 红包活动
 */
public class PacketActivityPre extends PacketActivityCon.Presenter {
    /**
     * Held for the life of the presenter and used for SharedPreferences, toasts and every
     * RequestCallback.
     */
    private Context context;

    public PacketActivityPre(Context context) {
        this.context = context;
    }
    @Override
    public void getDrawRankList(boolean isShow, boolean isOpenTouch) {
        // The ranking call takes no user parameter; the resulting list of UserInfo goes to the
        // view unchanged.
        ServerUtils.getCommonApi().getDrawRankList()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<UserInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserInfo>>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<List<UserInfo>> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().getDrawRankList(bean);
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

    @Override
    public void queyDetail(boolean isShow, boolean isOpenTouch) {
        // userId falls back to an empty string when none is stored, and the map is then sent with
        // that empty value.
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().queyDetail(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<PacketInfo>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<PacketInfo>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<PacketInfo> bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().queyDetail(bean);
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

    @Override
    public void drawAward(boolean isShow, boolean isOpenTouch) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // The response is a raw BaseResponse with no typed payload here, unlike queyDetail, which
        // receives PacketInfo.
        ServerUtils.getCommonApi().drawAward(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        // Code 200 is the only success value; e.g. code 0 or 500 shows
                        // bean.getMsg() as a toast, and drawAward on the view is not called.
                        if (bean.getCode() == 200) {
                            getView().drawAward(bean);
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

    @Override
    public void joinActivity(boolean isShow, boolean isOpenTouch) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // Same single-key map as drawAward; only the endpoint and the view method differ.
        ServerUtils.getCommonApi().joinActivity(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().joinActivity(bean);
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

    @Override
    public void getJoinActivityStatus(boolean isShow, boolean isOpenTouch) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // Status comes back as a raw BaseResponse; the view reads whatever it needs from that
        // response itself.
        ServerUtils.getCommonApi().getJoinActivityStatus(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        if (bean.getCode() == 200) {
                            getView().getJoinActivityStatus(bean);
                        } else {
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are left to RequestCallback and RxErrorHandler; the view gets
                        // no call for them.
                        super.onError(t);
                    }
                });
    }
}
