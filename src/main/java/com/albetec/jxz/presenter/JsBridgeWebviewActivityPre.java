/*
 * Presenter for a web view screen that links an account identified by szxUserId to this app.
 * authorizeSzx sends profile fields plus a stored inviteCode, and bingdingSzxUserId pairs the
 * szxUserId with the stored userId. Both chains retry with RetryWithDelay(0, 2), bind to the
 * view's lifecycle through RxUtils.bindToLifecycle(getView()) and then apply the scheduler
 * transformer. A code 200 reply goes to the view method of the same name; any other code is shown
 * through ToastUtil.showInThread.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.JsBridgeWebviewActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

public class JsBridgeWebviewActivityPre extends JsBridgeWebviewActivityCon.Presenter {

    /**
     * Used for the userId read, the callbacks and the toasts; the inviteCode read in authorizeSzx
     * uses a different Context.
     */
    private Context context;

    public JsBridgeWebviewActivityPre(Context context) {
        this.context = context;
    }

    /**
     * szx授权
     */
    @Override
    public void authorizeSzx(String szxUserId, String nickName, String headImage, String mobile,boolean showProgress, boolean showErrorMsg) {
        HashMap<String,String> params = new HashMap<>();
        params.put("szxUserId",szxUserId);
        // The map keys differ from the parameter names: nickName is sent as nickname, headImage as
        // avatar and mobile as phone.
        params.put("nickname",nickName);
        params.put("avatar", headImage);
        params.put("phone", mobile);
        // The invite code is read through ConstantUtils.getAPPContext(), not the held context;
        // with nothing stored, the empty-string default is sent.
        params.put("inviteCode",SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));
        // getView() is called while the chain is built, so the view must be attached when this
        // method runs.
        ServerUtils.getCommonApi().authorizeSzx(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AuthorizeWechatInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<AuthorizeWechatInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().authorizeSzx(baseResponse);
                        }else{
                            // Failures use ToastUtil.showInThread with 3000 as its third argument,
                            // not showToast as the invite presenters do.
                            ToastUtil.showInThread(context,baseResponse.getMsg(),3000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 绑定szx用户id
     */
    @Override
    public void bingdingSzxUserId(String szxUserId,boolean showProgress, boolean showErrorMsg) {
        HashMap<String,String> params = new HashMap<>();
        params.put("szxUserId",szxUserId);
        // Only szxUserId and the stored userId are sent; no profile fields or invite code go with
        // the binding.
        params.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().bingdingSzxUserId(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().bingdingSzxUserId(baseResponse);
                        }else{
                            // A non-200 code shows the server msg the same way as authorizeSzx,
                            // and the view's bingdingSzxUserId is not called.
                            ToastUtil.showInThread(context,baseResponse.getMsg(),3000);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
