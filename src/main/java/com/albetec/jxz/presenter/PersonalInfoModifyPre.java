/*
 * Presenter that updates the user profile. Its one helper, updateUserInfoToName, fills only the
 * name and passes everything to updateUserInfo, which sends all eight profile fields in one
 * request through ServerUtils.getCommonApi(). The request gets the same retry, scheduler and
 * RequestCallback wrapping as the other presenters. In onNext a null response is dropped, code 200
 * goes to getView().updateUserInfo, and any other code is shown as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.PersonalInfoModifyCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

/**
 * Description:个人信息修改
 */
public class PersonalInfoModifyPre extends PersonalInfoModifyCon.Presenter {
    /**
     * Used for the RequestCallback, for toasts and for reading the saved user id.
     */
    private Context context;

    public PersonalInfoModifyPre(Context context) {
        this.context = context;
    }

    /**
     * 修改用户信息
     * @param s
     */
    @Override
    public void updateUserInfoToName(String s) {
        // The stored user id and the new name s fill the first two slots, and the other six fields
        // are empty strings. Unlike PersonalInfoActivityPre, a successful name change here reaches
        // getView().updateUserInfo.
        updateUserInfo(SharedPreferencesUtil.getString(context, "userId", ""), s, "", "", "", "", "", "", true, true);
    }

    /**
     * 修改用户信息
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
    @Override
    public void updateUserInfo(String userId, String name, String sex, String birthday, String company, String department, String position, String avatar, boolean isShowLoadingDialog, boolean canCancel) {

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
                            getView().updateUserInfo(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs, so a failed request gets no view callback.
                        super.onError(t);
                        
                    }
                });
    }
}
