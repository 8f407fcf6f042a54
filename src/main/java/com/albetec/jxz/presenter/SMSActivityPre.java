/*
 * Drives phone login. sendSmsCode posts a phone number to the server, and loginByPhone sends the
 * phone, code and stored inviteCode and gets back a userId and token. sendSmsCode uses the typed
 * BaseResponse path and toasts the message on any code but 200. loginByPhone instead receives raw
 * JSON text, parses it with org.json and builds an AuthorizeWechatInfo for the view. Both requests
 * go through RetryWithDelay, RxUtils' scheduler transformer and a RequestCallback carrying
 * isLoading and cancelable. Nothing here checks that sendSmsCode ran before loginByPhone.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.SMSActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class SMSActivityPre extends SMSActivityCon.Presenter {

    private Context context;

    public SMSActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void sendSmsCode(String phone, boolean isLoading, boolean cancelable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);

        ServerUtils.getCommonApi().sendSmsCode(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        // Only code 200 reaches the view. Any other code shows the server message
                        // and nothing more.
                        if (response.getCode() == 200) {
                            getView().sendSmsCode(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loginByPhone(String phone, String code, boolean isLoading, boolean cancelable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // inviteCode is read through ConstantUtils' application Context rather than the
        // presenter's context. When nothing is stored under inviteCode, the default is sent in its
        // place.
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));

        ServerUtils.getCommonApi().loginByPhone(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<String>getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    // The body arrives as a String, not a BaseResponse, so the code is read by
                    // hand. Here the message key is "message", while the typed path uses getMsg.
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        // Text that ComUtil.isEmpty reports empty returns before parsing, so no
                        // view call or toast happens.
                        if (ComUtil.isEmpty(result)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt, getJSONObject and getString throw JSONException when a key
                            // is absent or of the wrong type. The catch then prints the trace
                            // and passes the exception to onError.
                            if (jsonObject.getInt("code") == 200) {
                                // Only userId and token are copied from data, and other fields are
                                // ignored. For example,
                                // {"code":200,"data":{"userId":"7","token":"t"}} gives an
                                // AuthorizeWechatInfo with userId "7" and token "t".
                                AuthorizeWechatInfo authorizeWechatInfo = new AuthorizeWechatInfo();
                                JSONObject info = jsonObject.getJSONObject("data");
                                authorizeWechatInfo.setUserId(info.getString("userId"));
                                authorizeWechatInfo.setToken(info.getString("token"));
                                getView().loginByPhone(authorizeWechatInfo);
                            } else {
                                // If "message" is absent, getString throws and the catch passes
                                // it to onError.
                                ToastUtil.showToast(context, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Sending parse failures to onError lets RequestCallback's error
                            // handling treat them like a failed request.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
