/*
 * Binds an Alipay account to the current user. bindAlipay builds a map of the stored user id and
 * the two account strings and posts it through bindAlipayAccount with retry and the shared
 * scheduler transformer. On code 200 the response goes to the view; other codes show the server's
 * message in a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.AlipayActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;

/**
 * 
 * @ClassName:  AlipayActivityPre   
 * @Description:绑定支付宝数据请求实现类   
 */
public class AlipayActivityPre extends AlipayActivityCon.Presenter{
    private Context context;

    public AlipayActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void bindAlipay(String alipay, String alipayNo, boolean isShowLoading, boolean isShowError) {
        HashMap<String,String> param = new HashMap<>();
        param.put("userId",SharedPreferencesUtil.getString(context, "userId", ""));
        // The first parameter, alipay, is sent under the key alipayNo, and the second, alipayNo,
        // under alipayName. CashActivityPre.bindAlipayNo builds the same mapping.
        param.put("alipayNo", alipay);
        param.put("alipayName", alipayNo);

        ServerUtils.getCommonApi()
                .bindAlipayAccount(param)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context ,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError) {

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);

                        // A null response is ignored after the base callback runs, so the view
                        // gets no call.
                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().bindAlipay(baseRespResults);

                        }else {
                            ToastUtil.showToast(AlipayActivityPre.this.context,baseRespResults.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
