/*
 * Presenter for punch-card income. getPunchCardIncome fetches one page of PunchCardInfo records
 * for the saved user, and joinPunchCard sends a join request for the saved user with a money
 * position and a type. Both requests go through ServerUtils.getCommonApi() with the same retry,
 * scheduler and RequestCallback wrapping as the other presenters. The list request reports only
 * code 200 to the view and shows other codes as a toast, while the join request passes every
 * non-null response to the view.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PunchCardIncomeActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.PunchCardInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Description:打卡收益
 */
public class PunchCardIncomeActivityPre extends PunchCardIncomeActivityCon.Presenter {


    /**
     * Used for the RequestCallbacks, for toasts and for the saved user id.
     */
    private Context context;

    public PunchCardIncomeActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 获取打卡列表
     * @param page
     * @param limit
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void getPunchCardIncome(String page, String limit, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        params.put("userId", userId);
        // Page and limit are passed through as strings, with no parsing or range check here.
        params.put("page", page);
        params.put("limit", limit);
        ServerUtils.getCommonApi().getPunchCardIncome(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<PunchCardInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<PunchCardInfo>>>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse<List<PunchCardInfo>> response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        if (response.getCode() == 200) {
                            // The whole response is passed on, so the view takes the list out of
                            // it.
                            getView().getPunchCardIncome(response);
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
     * 参加打卡
     * @param momeyPositon
     * @param type
     * @param isShowLoadingDialog
     * @param canCancel
     */
    @Override
    public void joinPunchCard(String momeyPositon, String type, boolean isShowLoadingDialog, boolean canCancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        params.put("type", type);
        // The parameter momeyPositon is sent under the key "moneyPosition".
        params.put("moneyPosition", momeyPositon);


        ServerUtils.getCommonApi().joinPunchCard(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isShowLoadingDialog, canCancel) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null)
                            return;
                        // There is no code check here: every non-null reply reaches the view,
                        // success or not, and no toast is shown. The view has to read the code
                        // itself.
                        getView().joinPunchCard(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs, so a failed request reaches no view method.
                        super.onError(t);

                    }
                });
    }


}
