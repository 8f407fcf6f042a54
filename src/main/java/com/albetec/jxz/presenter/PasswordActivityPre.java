/*
 * Submits a password change for the stored user and reports the result. changePwd sends the old
 * password and the new one, passes the response to the view only on code 200, and toasts the
 * server message for every non-null response.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PasswordActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class PasswordActivityPre extends PasswordActivityCon.Presenter{

    private Context context;

    public PasswordActivityPre(Context context) {
        this.context = context;
    }
    /**
     * oldPwd and newPwd are sent as given, with no local check for empty or matching values.
     */
    @Override
    public void changePwd(final String oldPwd, final String newPwd, boolean isShow, boolean isOpenTouch) {
        final String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // The new password is put under both newPassword and newPassword2, so the two values sent
        // always match.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        params.put("newPassword2", newPwd);
        ServerUtils.getCommonApi().changePwd(params)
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
                            getView().onSuccess(bean);
                        }
                        // This sits outside the if, so the message is toasted on success as well
                        // as on failure, after onSuccess has run for code 200.
                        ToastUtil.showToast(context, bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
