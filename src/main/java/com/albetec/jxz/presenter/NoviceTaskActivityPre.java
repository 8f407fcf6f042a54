/*
 * Sends the newbie-task requests for its view: fetching task info, cashing out, binding an Alipay
 * or WeChat id, and submitting a task with a type and an amount. Each method reads the stored
 * userId from SharedPreferences and builds a call on the common API. It then adds retryWhen with
 * RetryWithDelay(0, 2) and the RxUtils scheduler transformer, and subscribes a RequestCallback
 * that receives the two flags it was given. Results reach the view through getView(). A response
 * whose code is not 200 is shown as a toast instead, except in cashNewPlayerTask, which forwards
 * every non-null response. The only state kept is the Context given to the constructor.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.NoviceTaskActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class NoviceTaskActivityPre extends NoviceTaskActivityCon.Presenter {

    /**
     * Context used for SharedPreferences reads, toasts and each RequestCallback; it is set once in
     * the constructor and never replaced.
     */
    private Context context;

    public NoviceTaskActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void pullNewPlayerTask(boolean isShow, boolean isOpenTouch) {
        // Falls back to an empty string when no userId is stored, and that empty value is still
        // sent to the API.
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().pullNewPlayerTask(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<NewbieInfo>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<NewbieInfo>>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse<NewbieInfo> bean) {
                        // The superclass handler runs first, so whatever RequestCallback does with
                        // the response happens before the checks below.
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        // Only code 200 reaches the view; any other code, e.g. 500, shows the
                        // server's msg as a toast and the view is not called.
                        if (bean.getCode() == 200) {
                            getView().pullNewPlayerTask(bean);
                        } else {
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are left entirely to RequestCallback and RxErrorHandler; the view
                        // gets no callback on failure.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void cashNewPlayerTask(boolean isShow, boolean isOpenTouch) {
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().cashNewPlayerTask(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if(bean == null){
                            return;
                        }
                        // There is no code check here: a non-200 response is passed to the view as
                        // well, so the view must read the code itself.
                        getView().cashNewPlayerTask(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void bindAlipay(String key, boolean isShow, boolean isOpenTouch) {
        // The request body is a map with userId and alipayId; key is sent unchanged as the
        // alipayId value.
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("alipayId",key);
        ServerUtils.getCommonApi().bindAlipay(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            getView().bindAlipay(bean);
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
    public void bindWeichat(String key, boolean isShow, boolean isOpenTouch) {
        // Same shape as bindAlipay, but key is sent under weixinId and the request goes to
        // bindWechat.
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("weixinId",key);
        ServerUtils.getCommonApi().bindWechat(map)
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
                            getView().bindWeichat(bean);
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
     * key is sent as type and key2 as money; key is final because the anonymous callback hands it
     * back to the view together with the response.
     */
    @Override
    public void setNewPlayerTask(final String key, String key2, boolean isShow, boolean isOpenTouch) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        map.put("type",key);
        map.put("money",key2);
        ServerUtils.getCommonApi().setNewPlayerTask(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),isShow,isOpenTouch) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            // Passes the original type key alongside the response, e.g. a call
                            // with key "1" ends in setNewPlayerTask("1", bean) on the view.
                            getView().setNewPlayerTask(key,bean);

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
