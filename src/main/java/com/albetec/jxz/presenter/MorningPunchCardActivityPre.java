/*
 * Sends the punch-card requests for the current user: fetch the detail, join, and punch. Each
 * request sends the stored user id and a type string and passes the reply to the view. The user id
 * is read from preferences on every call and defaults to an empty string, so a request still goes
 * out when no id is saved. The detail and punch calls pass only code 200 to the view and show a
 * toast for any other code. The join call hands every non-null reply to the view whatever its
 * code.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.MorningPunchCardActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MorningPunchCardActivityPre extends MorningPunchCardActivityCon.Presenter {

    /**
     * Used both to read the stored user id from preferences and to build callbacks and toasts.
     */
    private Context context;

    public MorningPunchCardActivityPre(Context context) {
        this.context = context;
    }


    /**
     * 查找当前打卡类型活动详情
     *
     * @param type 打卡类型
     */
    @Override
    public void getPunchCardDetail(String type, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("type", type);

        // Like the other two calls here, this chain retries with RetryWithDelay(0, 2), applies the
        // scheduler transformer and is not bound to the view's lifecycle.
        ServerUtils.getCommonApi().getPunchCardDetail(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CommonInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<CommonInfo> o) {
                        // super.onNext sees the reply first. A null body is then ignored, with
                        // neither a toast nor a view call.
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().getPunchCardDetail(o);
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
     * 参与早起打卡
     *
     * @param monetype 作为 moneyPosition 提交
     * @param type 打卡类型
     */
    @Override
    public void joinPunchCard(String monetype, String type, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("type", type);
        map.put("moneyPosition", monetype);

        ServerUtils.getCommonApi().joinPunchCard(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o == null) return;
                        // No code check is made here, so a failed join also reaches the view, and
                        // any success test has to happen in the view's joinPunchCard.
                        getView().joinPunchCard(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 开始早起打卡
     *
     * @param type 打卡类型
     */
    @Override
    public void punchCard(String type, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("type", type);

        ServerUtils.getCommonApi().punchCard(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            // Only code 200 counts as a successful punch. Any other code shows the
                            // server's msg and leaves the view untouched.
                            getView().punchCard(o);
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
}
