/*
 * Sends an edited delivery address for the current user and reports the outcome to the address
 * screen's view. updateAddress packs the user id and the six address fields into one map. It sends
 * the map through the common API with retry and the shared scheduler transformer. A code-200
 * response goes to the view, and any other code shows the server's message as a toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.AddressActivityCon;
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
 * @ClassName:  AddressActivityPre   
 * @Description:编辑收货地址数据请求实现类   
 */
public class AddressActivityPre extends AddressActivityCon.Presenter{
    private Context context;

    public AddressActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void updateAddress(String province, String city,String address, String name, String phone,String code,
                              boolean isShowLoading, boolean isShowError) {
        HashMap<String,String> param = new HashMap<>();
        // userId comes from SharedPreferences and defaults to an empty string. The other values
        // are stored as given, so a null argument becomes a null map value.
        param.put("userId",SharedPreferencesUtil.getString(context, "userId",""));
        param.put("province",province);
        param.put("city",city);
        param.put("address",address);
        param.put("name",name);
        param.put("phone",phone);
        param.put("code",code);

        ServerUtils.getCommonApi()
                .updateAddress(param)
                .retryWhen(new RetryWithDelay(0,2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context,
                        RxErrorHandler.getInstance(),
                        isShowLoading,
                        isShowError){

                    @Override
                    public void onNext(BaseResponse baseRespResults) {
                        super.onNext(baseRespResults);
                        // A null response stops here after the base callback has seen it. Neither
                        // the view nor a toast is triggered.
                        if (null == baseRespResults){return;}

                        if (baseRespResults.getCode() == 200){
                            //请求成功
                            getView().updateAddress(baseRespResults);
                        }else {
                            ToastUtil.showToast(AddressActivityPre.this.context,baseRespResults.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
}
