/*
 * Handles two settings actions against the common API. logout sends the stored userId, with the
 * saved Authorization value as token. getNewAppVersion fetches version details. logout leaves all
 * reply handling to RequestCallback, while getNewAppVersion parses raw JSON into a
 * VersionUpdateInfo for the view. getNewAppVersion also binds its stream to the view's lifecycle
 * before the scheduler transformer is applied.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.SettingsActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsActivityPre extends SettingsActivityCon.Presenter {

    private Context context;

    public SettingsActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void logout(boolean isLoading, boolean cancelable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        // The token field takes the preference stored under Authorization.
        map.put("token", SharedPreferencesUtil.getString(context, "Authorization", ""));
        ServerUtils.getCommonApi().logout(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only the base callback runs here. The reply's code is not checked and
                        // the view is not called, so logout gives the view no result.
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getNewAppVersion(boolean isLoading, boolean cancelable) {
        // RxUtils.bindToLifecycle(getView()) ties the subscription to the view, and getView() is
        // read once, when the chain is built.
        ServerUtils.getCommonApi().getNewAppVersion()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.<String>getSchedulerTransformer())
                .subscribe(new RequestCallback<String>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        // Created before the try so that the catch can still hand it to the view.
                        VersionUpdateInfo versionUpdateInfo = new VersionUpdateInfo();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject info = jsonObject.getJSONObject("data");
                                // Keys are read in order, so a missing key stops the filling at
                                // that point. If remark is absent, apkUrl, forceUpdate and
                                // newVersion are set, while remark and isUpdate keep their
                                // defaults when the catch passes the object on.
                                versionUpdateInfo.setApkUrl(info.getString("apkUrl"));
                                versionUpdateInfo.setForceUpdate(info.getString("forceUpdate"));
                                versionUpdateInfo.setNewVersion(info.getString("newVersion"));
                                versionUpdateInfo.setRemark(info.getString("remark"));
                                versionUpdateInfo.setIsUpdate(info.getString("isUpdate"));
                                getView().getNewAppVersion(versionUpdateInfo);
                            } else {
                                // If message is absent here, getString throws and the catch sends
                                // the unfilled VersionUpdateInfo to the view.
                                ToastUtil.showToast(context, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike loginByPhone, a parse failure does not go to onError. The
                            // view still receives an object, possibly only partly filled.
                            getView().getNewAppVersion(versionUpdateInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
