/*
 * Presenter for a growth system screen that loads the stored user's relation list of a given type
 * and passes it to its view. The request goes through RetryWithDelay(0, 2) and RxUtils'
 * transformer to a RequestCallback. A 200 code forwards the response, and other codes show the
 * server message as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.GrowthSystemActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

public class GrowthSystemActivityPre extends GrowthSystemActivityCon.Presenter {

    private Context context;

    public GrowthSystemActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void getUserRelationList(String relationType,boolean showProgressDialog,boolean isCancelable) {
        // Falls back to an empty string when no userId has been saved; it is read fresh on each
        // call.
        String userId = SharedPreferencesUtil.getString(context, "userId", "");

        // The literal 1 and 200 are sent with every call, so callers can only vary relationType.
        ServerUtils.getCommonApi().getUserRelationList(userId, relationType,1,200)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteFriendsDataInfo>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<InviteFriendsDataInfo> value) {
                        super.onNext(value);

                        if (null == value) {
                            return;
                        }
                        // A null response returns above without a toast or a view call.
                        if (value.getCode()==200) {
                            getView().getUserRelationList(value);
                        } else {
                            ToastUtil.showToast(context, value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
