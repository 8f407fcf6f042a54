/*
 * Presenter for a personal-info screen. Each public method sends one request through
 * ServerUtils.getCommonApi() and reports the result to the view returned by getView(). Every
 * request is wrapped the same way: retryWhen with RetryWithDelay(0, 2), then RxUtils' scheduler
 * transformer, then a RequestCallback built from the stored context, the shared RxErrorHandler and
 * the caller's dialog flags. Most methods read the current user id from SharedPreferences under
 * the key "userId", so that value must be saved before they run, or an empty string is sent. In
 * most callbacks a null response is dropped, code 200 goes to the matching view method, and any
 * other code shows the server's message as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PersonalInfoActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description:个人中心
 */
public class PersonalInfoActivityPre extends PersonalInfoActivityCon.Presenter {
    /**
     * Used for every RequestCallback, for ToastUtil and for SharedPreferencesUtil lookups. It is
     * set once in the constructor and never replaced.
     */
    private Context context;
    public PersonalInfoActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 获取用户信息
     * @param userId
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void getUserInfo(String userId, boolean isShowLoadingDialog, boolean canCancel) {
        // Unlike most methods here, the user id comes from the caller rather than from
        // SharedPreferences.
        ServerUtils.getCommonApi().getUserInfo(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<UserInfo>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserInfo>>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        // The base onNext runs first on every response, null included, before the
                        // checks below; the other callbacks in this class follow the same order.
                        super.onNext(response);
                        // A null response is ignored: there is no view call and no toast.
                        if (response == null)
                            return;
                        // Only code 200 counts as success. Success shows no toast; any other code
                        // shows the server's message and leaves the view untouched.
                        if (response.getCode() == 200) {
                            getView().getUserInfo(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs, so a failed request reaches no view method.
                        // Whatever the user sees comes from RequestCallback and RxErrorHandler,
                        // and the same holds for every onError in this class.
                        super.onError(t);

                    }
                });
    }

    /**
     * 上传文件
     * @param file
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void uploadFile(File file, boolean isShowLoadingDialog, boolean canCancel) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The form field is named "file" and carries only the file's own name. For example,
        // /sdcard/a.jpg is sent with the filename a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ServerUtils.getCommonApi().uploadFile(part)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // On success the view is called first, and the toast below still
                            // follows.
                            getView().uploadFile(response);
                        }
                        // Unlike the other callbacks, this one shows the server message after
                        // every non-null response, whether or not the code is 200.
                        ToastUtil.showToast(context, response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * 修改用户性别
     * @param sex
     */
    @Override
    public void updateUserInfoToSex(String sex) {
        // Only the sex slot is filled. The user id comes from SharedPreferences, the other six
        // profile fields are sent as empty strings, and the loading dialog is shown and
        // cancelable. A success reaches getView().updateUserInfo.
        updateUserInfo(SharedPreferencesUtil.getString(context, "userId", ""), "", sex, "", "", "", "", "", true, true);
    }

    /**
     * 修改用户生日
     * @param birthday
     */
    @Override
    public void updateUserInfoToBirthday(String birthday) {
        // Same as the sex update, but the value goes in the fourth argument, birthday.
        updateUserInfo(SharedPreferencesUtil.getString(context, "userId", ""), "", "", birthday, "", "", "", "", true, true);
    }

    /**
     * 修改用户头像
     * @param avatar
     */
    @Override
    public void updateUserInfoToAvatar(String avatar) {
        // Avatar is the last of the eight profile arguments. For example, avatar "x" becomes
        // updateUserInfo(userId, "", "", "", "", "", "", "x", true, true).
        updateUserInfo(SharedPreferencesUtil.getString(context, "userId", ""), "", "", "", "", "", "", avatar, true, true);
    }

    /**
     * 修改用户信息
     * @param userId
     * @param name
     * @param sex
     * @param birthday
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void updateUserInfo(String userId, String name, String sex, String birthday, String company, String department, String position, String avatar,boolean isShowLoadingDialog, boolean canCancel) {
        // All eight profile fields go in one call. Callers changing a single field pass empty
        // strings for the rest, as the three helpers above do.
        ServerUtils.getCommonApi().updateUserInfo(userId, name, sex, birthday, company, department, position, avatar)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // Sex, birthday and avatar changes all report here; name changes
                            // report to updateUserInfoToName instead.
                            getView().updateUserInfo(response);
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
     * 修改用户昵称
     * @param s
     */
    @Override
    public void updateUserInfoToName(String s) {
        // This goes through updateUserInfoName rather than updateUserInfo, so a successful name
        // change is reported to getView().updateUserInfoToName. That lets the view tell it apart
        // from the other profile updates.
        updateUserInfoName(SharedPreferencesUtil.getString(context, "userId", ""), s, "", "", "", "", "", "", true, true);
    }

    /**
     * 修改用户昵称
     * @param userId
     * @param name
     * @param sex
     * @param birthday
     * @param company
     * @param department
     * @param position
     * @param avatar
     * @param isShowLoadingDialog
     * @param canCancel
     */
    public void updateUserInfoName(String userId, String name, String sex, String birthday, String company, String department, String position, String avatar, boolean isShowLoadingDialog, boolean canCancel) {

        // Same endpoint and arguments as updateUserInfo; only the success callback differs.
        ServerUtils.getCommonApi().updateUserInfo(userId, name, sex, birthday, company, department, position, avatar)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);

                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // This is the only place a name change is reported as a success.
                            getView().updateUserInfoToName(response);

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
     * 绑定微信
     * @param weixinId
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void bindWeichat(String weixinId, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // The stored user id is sent together with the given WeChat id, which goes under the key
        // "weixinId".
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("weixinId", weixinId);
        ServerUtils.getCommonApi().bindWechat(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);

                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // The view method is bindWeichat, while the endpoint is bindWechat.
                            getView().bindWeichat(response);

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
     * 绑定支付宝
     * @param alipayId
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void bindAlipay(String alipayId, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // The id goes under "alipayId". bindAlipayNo below uses another endpoint,
        // bindAlipayAccount, with the keys "alipayNo" and "alipayName".
        params.put("alipayId", alipayId);
        ServerUtils.getCommonApi().bindAlipay(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            getView().bindAlipay(response);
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
     * 退出登录
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void logout(boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // Logout sends the stored user id and, as "token", the value saved under "Authorization".
        // Either is sent as an empty string when nothing is saved.
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("token", SharedPreferencesUtil.getString(context, "Authorization", ""));
        ServerUtils.getCommonApi().logout(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only the base handling runs here, so no view method is called and no
                        // toast is shown, whatever the response code.
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 绑定支付宝账号
     * @param alipayNo
     * @param alipayName
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void bindAlipayNo(String alipayNo, String alipayName, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // Besides the stored user id, the account number and the account name are sent as two
        // separate keys.
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("alipayNo", alipayNo);
        params.put("alipayName", alipayName);
        ServerUtils.getCommonApi().bindAlipayAccount(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            getView().bindAlipayNo(response);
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
     * 发送验证码
     * @param phone
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void sendSmsCode(String phone, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        // Only the phone number is sent, so this request does not depend on a saved user id.
        params.put("phone", phone);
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
        // The stored user id, the phone number and the SMS code all go in one map to the bindPhone
        // endpoint.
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
     * 修改密码
     * @param oldPwd
     * @param newPwd
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void changePwd(String oldPwd, String newPwd, boolean isShowLoadingDialog, boolean canCancel) {
        // The user id is read once into a local before the map is built.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        // Both new-password keys carry the same value, so they always match in the request.
        // Comparing the user's two entries is left to the caller.
        params.put("newPassword2", newPwd);
        ServerUtils.getCommonApi().changePwd(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            getView().changePwd(response);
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
     * 填写邀请码
     * @param inviteCode
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void setInviteCode(String inviteCode, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // The invite code is sent under the key "relationNo".
        params.put("relationNo", inviteCode);
        ServerUtils.getCommonApi().inviteCode(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // On success only the view is called; no toast is shown.
                            getView().setInviteCode(response);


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


}
