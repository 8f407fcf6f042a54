/*
 * Sends each login, registration and password-reset request through the common API and routes each
 * reply either to the matching view callback or to a toast with the server's message. Every method
 * builds a string form map, adds the invite code saved in preferences where the request uses one,
 * and attaches a RetryWithDelay policy and the scheduler transformer. It then subscribes with a
 * RequestCallback that carries the loading and cancel flags. Only the three third-party authorize
 * calls also bind the stream to the view's lifecycle. Replies arrive either as a typed
 * BaseResponse checked for code 200, or as a raw string that is parsed as JSON by hand.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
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
import java.util.Map;

import org.json.JSONObject;

public class LoginActivityPre extends LoginActivityCon.Presenter {

    /**
     * Set once in the constructor and used for every RequestCallback and toast. The invite code is
     * read through ConstantUtils.getAPPContext() instead of this context.
     */
    private Context context;

    public LoginActivityPre(Context context) {
        this.context = context;
    }


    /**
     * 授权微信登录
     *
     * @param openId
     * @param accessToken
     * @param refreshToken
     * @param scope
     * @param unionId
     * @param expiresIn
     */
    @Override
    public void authorizeWechat(String openId, String accessToken, String refreshToken, String scope, String unionId, String expiresIn,boolean isShowLoading, boolean isCancelable) {

        // Every value except unionId is joined to an empty string, so a null argument is sent as
        // the text "null" rather than dropped. unionId is stored exactly as passed and may stay
        // null.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", "" + accessToken);
        map.put("openId", "" + openId);
        map.put("refreshToken", "" + refreshToken);
        map.put("scope", "" + scope);
        map.put("unionId", unionId);
        // The invite code defaults to an empty string when none is saved, so this key is put into
        // the map on every call.
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));
        map.put("expiresIn", "" + expiresIn);

        // retryWhen comes before the lifecycle binding and the scheduler transformer, so a retry
        // resubscribes to the API call itself. The binding uses the view that getView() returns at
        // this moment.
        ServerUtils.getCommonApi().authorizeWechat(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AuthorizeWechatInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<AuthorizeWechatInfo> o) {
                        // super.onNext runs before the null check, so the base callback receives
                        // every emission, including a null body. A null body then ends the
                        // handling with no toast and no view call.
                        super.onNext(o);
                        if (o == null) return;
                        // Only code 200 reaches the view. Any other code goes to the toast
                        // instead; for example, a reply with code 401 shows its msg and the view
                        // gets nothing.
                        if (o.getCode() == 200) {
                            getView().authorizeWechat(o);
                        } else {
                            ToastUtil.showToast(context, o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error that reaches this subscriber is left entirely to the base
                        // callback, and this presenter adds no handling of its own.
                        super.onError(e);
                    }
                });
    }


    /**
     * 授权QQ登录
     *
     * @param qqId
     */
    @Override
    public void authorizeQQ(String qqId, String nickname, String headImg, boolean isShowLoading, boolean isCancelable) {

        // Unlike the WeChat map, these values are put unchanged, so a null nickname or headImg is
        // stored as null, not as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("qqId", qqId);
        map.put("nickname", nickname);
        map.put("headImg", headImg);
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));

        ServerUtils.getCommonApi().authorizeQQ(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AuthorizeWechatInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<AuthorizeWechatInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().authorizeQQ(o);
                        } else {
                            // This failure branch calls showInThread with 3000 as its last
                            // argument, while the other failure branches in this class call
                            // showToast.
                            ToastUtil.showInThread(context, o.getMsg(), 3000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 授权支付宝登录
     */
    @Override
    public void authorizeAlipay(String alipayId, String nickname, String headImg, String code, boolean isShowLoading, boolean isCancelable) {

        // Only the invite code and the authorization code are sent. The alipayId, nickname and
        // headImg parameters are accepted but never placed in the map.
        Map<String, String> map = new HashMap<>();
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));
        // Joining with an empty string turns a null code into the text "null".
        map.put("code", code + "");

        ServerUtils.getCommonApi().authorizeAlipay(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AuthorizeAlipayInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<AuthorizeAlipayInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().authorizeAlipay(o);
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
     * 发送短信验证码
     *
     * @param phone
     * @param isShowLoading
     * @param isCancelable
     */
    @Override
    public void sendSmsCode(String phone, boolean isShowLoading, boolean isCancelable) {
        // The phone number is the only field, and no invite code is sent with this request.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // From here on the chains are not bound to the view's lifecycle, unlike the three
        // authorize calls above.
        ServerUtils.getCommonApi().sendSmsCode(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            getView().sendSmsCode(o);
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
     * 账号密码登录
     *
     * @param username
     * @param password
     */
    @Override
    public void login(boolean isShowLoading, boolean isCancelable, String username, String password) {
        // Username and password are put unchanged, and this request carries no invite code.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        ServerUtils.getCommonApi().login(map)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AuthorizeWechatInfo>>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(BaseResponse<AuthorizeWechatInfo> o) {
                        super.onNext(o);
                        if (o == null) return;
                        if (o.getCode() == 200) {
                            // A successful password login reports through the view's
                            // authorizeWechat callback, the same one WeChat authorization uses,
                            // because both replies carry AuthorizeWechatInfo.
                            getView().authorizeWechat(o);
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
     * 手机号登录
     */
    @Override
    public void loginByPhone(String phone, String code, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));
        ServerUtils.getCommonApi().loginByPhone(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        if (o == null) return;

                        JSONObject jsonObject;
                        // Expected shape: {"code":200,"data":{"userId":..,"token":..}} on success,
                        // and a "message" field otherwise. getInt and getString throw if a key is
                        // missing or has the wrong type. The catch prints the trace and passes
                        // the exception to onError.
                        try {
                            jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 200) {
                                // Only userId and token are copied into a fresh bean. Any other
                                // fields under data are not carried over.
                                AuthorizeWechatInfo loginBackInfo = new AuthorizeWechatInfo();
                                JSONObject jsonObj = jsonObject.getJSONObject("data");
                                loginBackInfo.setUserId(jsonObj.getString("userId"));
                                loginBackInfo.setToken(jsonObj.getString("token"));
                                getView().loginByPhone(loginBackInfo);
                            } else {
                                // The error text comes from the "message" key here, whereas the
                                // typed replies in this class use getMsg().
                                ToastUtil.showToast(context, jsonObject.getString("message") + "");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // This calls the onError override below, which forwards to the base
                            // callback. A parse failure therefore takes the same path as an error
                            // from the stream.
                            onError(exception);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 手机号注册
     */
    @Override
    public void register(String phone, String code, String password, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("inviteCode", SharedPreferencesUtil.getString(ConstantUtils.getAPPContext(), "inviteCode", ""));
        ServerUtils.getCommonApi().register(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        if (o == null) return;

                        JSONObject jsonObject;
                        try {
                            // Parsed the same way as in loginByPhone. A missing key ends in the
                            // catch, which passes it to onError.
                            jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 200) {
                                AuthorizeWechatInfo loginBackInfo = new AuthorizeWechatInfo();
                                JSONObject jsonObj = jsonObject.getJSONObject("data");
                                loginBackInfo.setUserId(jsonObj.getString("userId"));
                                loginBackInfo.setToken(jsonObj.getString("token"));
                                // The bean is built exactly as in loginByPhone, but it is
                                // delivered through the view's register callback.
                                getView().register(loginBackInfo);

                            } else {
                                ToastUtil.showToast(context, jsonObject.getString("message") + "");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            onError(exception);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Resets the password using the phone, the SMS code and the new password. No invite code is
     * sent. A successful response must still carry data.userId and data.token; without them the
     * catch passes the failure to onError.
     */
    @Override
    public void resetpassword(String phone, String code, String password, boolean isShowLoading, boolean isCancelable) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        ServerUtils.getCommonApi().resetpassword(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isShowLoading, isCancelable) {
                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        if (o == null) return;

                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("code") == 200) {
                                AuthorizeWechatInfo loginBackInfo = new AuthorizeWechatInfo();
                                JSONObject jsonObj = jsonObject.getJSONObject("data");
                                loginBackInfo.setUserId(jsonObj.getString("userId"));
                                loginBackInfo.setToken(jsonObj.getString("token"));
                                // The userId and token copied from data go to the view's
                                // resetpassword callback.
                                getView().resetpassword(loginBackInfo);

                            } else {
                                ToastUtil.showToast(context, jsonObject.getString("message") + "");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            onError(exception);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
