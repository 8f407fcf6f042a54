/*
 * Presenter for a game browsing screen that loads a filtered, paged game list, the nearTryGame
 * list for the stored user, and the hot search terms. Each method calls ServerUtils' common API,
 * applies RetryWithDelay(0, 2) and RxUtils' transformer, and subscribes a RequestCallback built
 * from the stored Context and the caller's dialog flags. Code 200 hands the full response to the
 * view method of the same name. Other codes show the server message through ToastUtil.initToast,
 * and null responses are dropped without any call.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.GameActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class GameActivityPre extends GameActivityCon.Presenter {
    /**
     * Passed to every RequestCallback and used for the userId preference lookup.
     */
    private Context context;

    public GameActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void gameList(String name, String type, int isMain, int page, boolean showProgressDialog,boolean isCancelable) {
        // -1 is mapped to an empty string; any other value is sent as its decimal text, so 1
        // becomes "1" and 0 becomes "0".
        String isMainString = "";
        if (-1 == isMain) {
            isMainString = "";
        } else {
            isMainString = isMain + "";
        }
        // name and type go through unchanged; the literal "1" and 20 are the same on every call,
        // so only page varies between pages of the same query.
        ServerUtils.getCommonApi().gameList(name, "1", type, isMainString, page, 20)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<GameInfo>>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<GameInfo>> value) {
                        super.onNext(value);
                        if (null == value) {
                            return;
                        }
                        if (value.getCode()==200) {
                            // The int isMain, not its string form, goes back to the view with the
                            // response, so a request made with -1 reports -1.
                            getView().gameList(isMain, value);
                        } else {
                            ToastUtil.initToast(value.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void nearTryGame(boolean showProgressDialog,boolean isCancelable) {

        // Falls back to an empty string when no userId has been saved, and is read again on each
        // call.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        ServerUtils.getCommonApi().nearTryGame(userId)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<GameInfo>>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<GameInfo>> value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        if (value.getCode()==200) {
                            // Code 200 forwards the response; any other code is only shown as a
                            // toast.
                            getView().nearTryGame(value);
                        } else {
                            ToastUtil.initToast(value.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void queryHotSearchGame(boolean showProgressDialog,boolean isCancelable) {
        // No user id or filter is sent with this request.
        ServerUtils.getCommonApi().queryHotSearchGame()
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<String>>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<String>> value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        // The payload here is a List<String>, not GameInfo records, and is passed
                        // to the view as it arrives.
                        if (value.getCode() ==200) {
                            getView().queryHotSearchGame(value);
                        } else {
                            ToastUtil.initToast(value.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
