/*
 * Presenter for a CPA task screen: it builds request parameters, sends them through ServerUtils'
 * common API, and turns each response into a call on the view. Every method follows one chain:
 * build a map or multipart part, call the API, apply retryWhen with RetryWithDelay(0, 2) and
 * RxUtils' transformer, then subscribe a RequestCallback. That callback gets the stored Context
 * and the caller's progress-dialog and cancel flags. A code of 200 forwards the whole BaseResponse
 * to the matching view method. getTaskDetail, drawCpaTask and confirmCpaTask toast the server
 * message for other codes, while the two uploads drop them.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.CpaTaskActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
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

public class CpaTaskActivityPre extends CpaTaskActivityCon.Presenter {

    /**
     * Used for preference reads, for each RequestCallback and for toasts; the callbacks still use
     * it after the request method has returned.
     */
    private Context context;

    public CpaTaskActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void getTaskDetail(String id, boolean showProgressDialog,boolean isCancelable) {
        // userId is read from SharedPreferences on every call and becomes an empty string when
        // none has been stored, so a change to the stored id affects the next request.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("id", id);

        // retryWhen sits before compose, so RetryWithDelay decides on resubscribing to the API
        // call itself when it errors; the caller's showProgressDialog and isCancelable flags are
        // passed to the callback unchanged.
        ServerUtils.getCommonApi().getTaskDetail(hashMap)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<GameInfo>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<GameInfo> value) {
                        // The base callback's onNext runs first, before the null check, so it also
                        // sees null responses.
                        super.onNext(value);


                        if (null == value) {
                            return;
                        }
                        // Only code 200 counts as success; for example, a response with code 500
                        // shows its msg as a toast and never reaches the view.
                        if (value.getCode() != 200) {
                            ToastUtil.showToast(context, value.getMsg());
                        } else {
                            getView().getTaskDetail(value);
                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        // No view method is called on failure; the error is left to
                        // RequestCallback and the RxErrorHandler it was given.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void drawCpaTask(String gameId, boolean showProgressDialog,boolean isCancelable) {
        // Same per-call userId lookup as getTaskDetail, sent together with gameId as a map.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        hashMap.put("gameId", gameId);

        ServerUtils.getCommonApi().drawCpaTask(hashMap)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        // Non-200 codes toast the message; only 200 calls getView().drawCpaTask
                        // with the raw response.
                        if (value.getCode() != 200) {
                            ToastUtil.showToast(context, value.getMsg());
                        } else {
                            getView().drawCpaTask(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void confirmCpaTask(String id, String contentDesc, boolean showProgressDialog,boolean isCancelable) {
        // Unlike the other requests here, no userId is added, so the body carries only id and
        // contentDesc.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("contentDesc", contentDesc);
        hashMap.put("id", id);


        ServerUtils.getCommonApi().confirmCpaTask(hashMap)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        if (value.getCode() != 200) {
                            ToastUtil.showToast(context, value.getMsg());
                        } else {
                            getView().confirmCpaTask(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void uploadFile(File file,boolean showProgressDialog,boolean isCancelable) {

        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        ServerUtils.getCommonApi().uploadFile(filePart)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        // Here a non-200 code shows no toast: the response is dropped and the view
                        // is not told.
                        if (value.getCode() == 200) {
                            getView().uploadFile(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void uploadVideo(File file,boolean showProgressDialog,boolean isCancelable) {
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));


        ServerUtils.getCommonApi().uploadVideo(filePart)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        // As in uploadFile, only code 200 reaches the view; other codes are
                        // ignored without a message.
                        if (value.getCode() == 200) {
                            getView().uploadVideo(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
