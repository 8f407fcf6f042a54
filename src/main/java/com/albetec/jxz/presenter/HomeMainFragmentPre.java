/*
 * Sends the home screen's network requests (game lists, version check, sign-in and task status,
 * user data, invitations, banners, newbie tasks and payment-account binding) and passes each reply
 * to the contract view. Every method runs the same chain: build the arguments, call the matching
 * method on ServerUtils.getCommonApi(), add RetryWithDelay(0, 2) and
 * RxUtils.getSchedulerTransformer(), then subscribe a RequestCallback built with the caller's
 * showLoading and cancelable flags. Most callbacks check for code 200 and call the matching view
 * method, or toast the server message otherwise. The only shared state is the Context passed to
 * the constructor, from which many requests read the stored "userId".
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.HomeMainFragmentCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HomeMainFragmentPre extends HomeMainFragmentCon.Presenter {

    /**
     * Context used for three things: reading "userId" from SharedPreferences, showing toasts, and
     * building every RequestCallback. It is held for as long as the presenter lives.
     */
    private Context context;

    public HomeMainFragmentPre(Context context) {
        this.context = context;
    }

    /**
     * Requests one page of games. The view gets the whole BaseResponse together with the playGame
     * value it was asked for.
     */
    @Override
    public void gameList(String params, String orderCreditGradient, int playGame, int page, boolean showLoading, boolean cancelable) {
        // The second argument is always the literal "1". playGame is sent as text, so 3 becomes
        // "3". The page size is fixed at 20, so only page changes between calls that use the same
        // filters.
        ServerUtils.getCommonApi().gameList(params,"1", orderCreditGradient,playGame+"", page, 20)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<List<GameInfo>>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<List<GameInfo>> response) {
                                // The base callback handles the reply first. Only after that does
                                // this presenter check it and dispatch to the view.
                                super.onNext(response);
                                // A null reply ends here silently, with no view call and no toast.
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // playGame is passed back with the reply so the view knows
                                    // which playGame value this list was requested for.
                                    getView().gameList(playGame,response);
                                } else {
                                    // Any code other than 200 only shows the server's message
                                    // through initToast. The view receives nothing in that case.
                                    ToastUtil.initToast(response.getMsg());
                                }
                            }

                            // Adds nothing to the base error handling built with RxErrorHandler.
                            // The view gets no call from this presenter when the request fails.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Checks for a newer app version. The reply arrives as a raw String rather than a
     * BaseResponse, so it is parsed here by hand.
     */
    @Override
    public void getNewAppVersion(boolean showLoading, boolean cancelable) {
        // This is one of three chains here, along with getBanner and previewImage, that compose
        // RxUtils.bindToLifecycle(getView()) ahead of the scheduler transformer.
        ServerUtils.getCommonApi().getNewAppVersion()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<String>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(String response) {
                                super.onNext(response);
                                // If ComUtil.isEmpty reports the body as empty, nothing is parsed
                                // and the view is not called.
                                if (ComUtil.isEmpty(response)) {
                                    return;
                                }
                                try {
                                    // The code is read from the top-level "code" key. On success
                                    // the fields come from the nested "data" object; on failure
                                    // the message text comes from "message" rather than the getMsg
                                    // used by the other callbacks.
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    if (code ==200){
                                        // All five data fields are read with getString, so a
                                        // missing key throws. The catch below then prints the
                                        // trace and getNewAppVersion on the view is never reached.
                                        VersionUpdateInfo versionUpdateInfo = new VersionUpdateInfo();
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        versionUpdateInfo.setApkUrl(data.getString("apkUrl"));
                                        versionUpdateInfo.setForceUpdate(data.getString("forceUpdate"));
                                        versionUpdateInfo.setNewVersion(data.getString("newVersion"));
                                        versionUpdateInfo.setRemark(data.getString("remark"));
                                        versionUpdateInfo.setIsUpdate(data.getString("isUpdate"));
                                        getView().getNewAppVersion(versionUpdateInfo);
                                    }else {
                                        // Unlike the success branch, this path uses
                                        // ToastUtil.showToast with the stored context.
                                        ToastUtil.showToast(context,jsonObject.getString("message"));
                                    }
                                } catch (Exception e) {
                                    // Catches both JSON parsing failures and a missing "code" key.
                                    // The only effect is a printed stack trace.
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Posts the stored userId and forwards the whole BaseResponse on code 200.
     */
    @Override
    public void switchGamesData(boolean showLoading, boolean cancelable) {
        // If no "userId" is stored, the default passed to getString is sent as is.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String, String> params = new HashMap<>();
        // The userId travels in a map body here, while some other requests in this class pass it
        // as a plain argument.
        params.put("userId", userId);
        ServerUtils.getCommonApi().switchGamesData(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().switchGamesData(response);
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

    /**
     * Fetches the top-user list. It needs no user id.
     */
    @Override
    public void getUserTopList(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getUserTopList()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<List<UserInfo>>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<List<UserInfo>> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // Unlike most methods here, the view receives only getData(),
                                    // the List of UserInfo, not the whole response.
                                    getView().getUserTopList(response.getData());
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

    /**
     * Reads task status for the stored user. The userId is passed straight to the API call rather
     * than in a map.
     */
    @Override
    public void queryIndexTaskStatus(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().queryIndexTaskStatus(SharedPreferencesUtil.getString(context, "userId", ""))
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<SignDataInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<SignDataInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // The whole response is forwarded. The view unpacks the
                                    // SignDataInfo itself.
                                    getView().queryIndexTaskStatus( response);
                                } else {
                                    ToastUtil.initToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Same pattern as queryIndexTaskStatus, but the reply data is a List of SignDataInfo rather
     * than a single object.
     */
    @Override
    public void getSignCalcData(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getSignCalcData(SharedPreferencesUtil.getString(context, "userId", ""))
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<List<SignDataInfo>>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<List<SignDataInfo>> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getSignCalcData( response);
                                } else {
                                    ToastUtil.initToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Sends the sign action for the stored user as a map body holding only "userId".
     */
    @Override
    public void signCalc(boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().signCalc(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // The view receives the untyped BaseResponse, since this
                                    // call's reply data is not given a type here.
                                    getView().signCalc( response);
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

    /**
     * Asks whether the stored user has joined the activity. It uses the same one-key map body as
     * signCalc.
     */
    @Override
    public void getJoinActivityStatus(boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().getJoinActivityStatus(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getJoinActivityStatus(response);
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

    /**
     * Joins the activity for the stored user. On code 200 the reply goes to the view's
     * joinActivity.
     */
    @Override
    public void joinActivity(boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        ServerUtils.getCommonApi().joinActivity(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().joinActivity(response);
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

    /**
     * Loads the stored user's profile as BaseResponse of UserInfo.
     */
    @Override
    public void getUserInfo(boolean showLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().getUserInfo(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<UserInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<UserInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getUserInfo(response);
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

    /**
     * Looks up another user's assets.
     */
    @Override
    public void getUserOtherInfo(String otherUserId, boolean showLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // Sends two ids: the stored userId first, then otherUserId. The reply data is a List of
        // UserAssetsInfo.
        ServerUtils.getCommonApi().getUserOtherInfo(userId, otherUserId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<List<UserAssetsInfo>>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<List<UserAssetsInfo>> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getUserOtherInfo(response);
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

    /**
     * Fetches invitation counts and profit as an InviteInfo response.
     */
    @Override
    public void getRelationCountAndProfit(String invateCode, boolean showLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The request is built from the stored userId alone.
        ServerUtils.getCommonApi().getRelationCountAndProfit(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<InviteInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<InviteInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getRelationCountAndProfit(response);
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

    /**
     * Loads banners for the given type and is bound to the view's lifecycle.
     */
    @Override
    public void getBanner(int type, boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().banner(type)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<BannerDataInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<BannerDataInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    // type is passed back to getBannerResult, so the view knows
                                    // which banner slot the data belongs to. For example, a call
                                    // with type 2 yields getBannerResult(2, response).
                                    getView().getBannerResult(type, response);
                                } else {
                                    ToastUtil.initToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Fetches a preview for shareCode and is bound to the view's lifecycle.
     */
    @Override
    public void previewImage(String shareCode, boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().previewImage(shareCode)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                    // There is no code check here. Any non-null reply, successful
                                    // or not, is handed to the view with the shareCode, so the
                                    // view must read the code itself.
                                    getView().previewImage(response, shareCode);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    /**
     * Loads the newbie task state for the stored user as BaseResponse of NewbieInfo.
     */
    @Override
    public void pullNewPlayerTask(boolean showLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().pullNewPlayerTask(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<NewbieInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<NewbieInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().pullNewPlayerTask(response);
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

    /**
     * Binds the given alipayId to the stored user. The map body holds the keys "userId" and
     * "alipayId".
     */
    @Override
    public void bindAlipay(String alipayId, boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("alipayId", alipayId);
        ServerUtils.getCommonApi().bindAlipay(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response.getCode() == 200) {
                                    getView().bindAlipay(response);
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

    /**
     * Binds the given account to the stored user. The id is sent under the key "weixinId" to the
     * API's bindWechat call.
     */
    @Override
    public void bindWeichat(String weixinId, boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("weixinId", weixinId);
        ServerUtils.getCommonApi().bindWechat(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().bindWeichat(response);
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

    /**
     * Reports a newbie-task step. type and money are sent as strings next to the stored userId.
     */
    @Override
    public void setNewPlayerTask(String type, String money, boolean showLoading, boolean cancelable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("type", type);
        params.put("money", money);
        ServerUtils.getCommonApi().setNewPlayerTask(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse response) {
                                super.onNext(response);
                                if (response.getCode() == 200) {
                                    // type is passed back with the reply so the view can tell
                                    // which task step this result belongs to.
                                    getView().setNewPlayerTask(type, response);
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

    /**
     * Fetches a single recommended GameInfo. It needs no user id.
     */
    @Override
    public void getNewerRecommendGame(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getNewerRecommendGame()
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<BaseResponse<GameInfo>>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                            @Override
                            public void onNext(BaseResponse<GameInfo> response) {
                                super.onNext(response);
                                if (response == null) {
                                    return;
                                }
                                if (response.getCode() == 200) {
                                    getView().getNewerRecommendGame(response);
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

}
