/*
 * Records that the user shared a link: the stored userId and the caller's shareUrl are sent in a
 * HashMap, retried with RetryWithDelay(0, 2) and moved through the RxUtils scheduler transformer.
 * The reply reaches the view's addShareDetail only when its code is 200; otherwise its msg is
 * toasted.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.InviteFriendsShareActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

//邀请好友分享页面
public class InviteFriendsShareActivityPre extends InviteFriendsShareActivityCon.Presenter {

    /**
     * Holds the constructor's Context for the preferences read, the callback and the toast.
     */
    private Context context;

    public InviteFriendsShareActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 添加分享记录
     */
    @Override
    public void addShareDetail(String shareUrl, boolean showProgress, boolean showErrorMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // shareUrl is sent exactly as given, with no encoding or checks here.
        params.put("shareUrl", shareUrl);
        ServerUtils.getCommonApi().addShareDetail(params)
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
                            // The view hears only about a successful record; a null reply is
                            // ignored without a toast.
                            getView().addShareDetail(baseResponse);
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
}
