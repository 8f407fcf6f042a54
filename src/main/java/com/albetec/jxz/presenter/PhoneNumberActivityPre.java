/*
 * Presenter for sending SMS codes, binding a phone number and logging in by phone. sendSmsCode
 * asks for a code for a number, and bindPhone and loginByPhone each send a number together with a
 * code. The first two use a typed BaseResponse: code 200 goes to the view and other codes go to a
 * toast. loginByPhone instead receives the raw body as a String, parses it with org.json, and
 * gives the view an AuthorizeWechatInfo. Only bindPhone reads the saved user id.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PhoneNumberActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description:绑定验证手机号
 */
public class PhoneNumberActivityPre extends PhoneNumberActivityCon.Presenter {
    /**
     * Used for the RequestCallbacks, for toasts and for the saved user id.
     */
    private Context context;

    public PhoneNumberActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 发送验证码
     * @param phoneNumber
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void sendSmsCode(String phoneNumber, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // Only the phone number is sent, so no saved user id is needed.
        params.put("phone", phoneNumber);
        ServerUtils.getCommonApi().sendSmsCode(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            getView().sendSmsCode(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * 绑定手机号
     * @param phone
     * @param code
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void bindPhone(String phone, String code, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // An empty user id is sent if none has been saved.
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("phone", phone);
        params.put("code", code);
        ServerUtils.getCommonApi().bindPhone(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            getView().bindPhone(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * 手机号登录
     * @param phone
     * @param code
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void loginByPhone(String phone, String code, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // Login sends just the phone and the code; no saved user id is involved.
        params.put("phone", phone);
        params.put("code", code);
        ServerUtils.getCommonApi().loginByPhone(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<String>getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when "code" is missing or not a number, and the catch
                            // below then passes the exception to onError.
                            int code = jsonObject.getInt("code");
                            // For example, the body {"code":200,"data":{"userId":"7","token":"t"}}
                            // gives the view an object with userId "7" and token "t". The body
                            // {"code":500,"message":"m"} shows the toast m.
                            if (code == 200) {
                                AuthorizeWechatInfo authorizeWechatInfo = new AuthorizeWechatInfo();
                                // Only userId and token are copied from data. Both must be
                                // present, or getString throws and onError is called instead.
                                JSONObject data = jsonObject.getJSONObject("data");
                                authorizeWechatInfo.setUserId(data.getString("userId"));
                                authorizeWechatInfo.setToken(data.getString("token"));
                                // The view receives only the built object, not the raw response.
                                getView().loginByPhone(authorizeWechatInfo);
                            } else {
                                // The failure text is read from "message", not through getMsg as
                                // in the typed callbacks. If that key is missing, getString throws
                                // and the catch sends the error to onError instead of showing a
                                // toast.
                                ToastUtil.showToast(context, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            // Every parse failure ends here and goes on to onError.
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This is also called from the catch above, so parse errors get the same
                        // base handling as network errors.
                        super.onError(t);

                    }
                });
    }


}
