/*
 * Presenter for a game center fragment that requests one page of games and forwards successful
 * responses to its view. gameList works like GameActivityPre's version: isMain becomes a string
 * filter, and the request goes through RetryWithDelay(0, 2) and RxUtils' transformer. Code 200
 * reaches the view, while other codes are toasted.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.GameCenterFragmentCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.List;

public class GameCenterFragmentPre extends GameCenterFragmentCon.Presenter {

    private Context context;

    public GameCenterFragmentPre(Context context) {
        this.context = context;
    }


    @Override
    public void gameList(String name, String type, int isMain, int page, boolean showProgressDialog,boolean isCancelable) {
        // -1 becomes an empty string and any other value becomes its decimal text; appending ""
        // below leaves that string unchanged.
        String isMainString = "";
        if (-1 == isMain) {
            isMainString = "";
        } else {
            isMainString = isMain + "";
        }
        ServerUtils.getCommonApi().gameList(name, "1", type, isMainString + "", page, 20)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<GameInfo>>>(context, RxErrorHandler.getInstance(), showProgressDialog,isCancelable) {
                    @Override
                    public void onNext(BaseResponse<List<GameInfo>> value) {
                        super.onNext(value);


                        if (null == value) {
                            return;
                        }
                        if (value.getCode()==200) {
                            // The int isMain is handed back unchanged with the response; a null
                            // response returns before this point.
                            getView().gameList(isMain, value);
                        } else {
                            ToastUtil.initToast(value.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures call no view method and are left to RequestCallback.
                        super.onError(e);
                    }
                });
    }
}
