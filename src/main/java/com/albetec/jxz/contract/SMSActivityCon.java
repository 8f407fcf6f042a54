/*
 * Declares the view and presenter pair for sending an SMS code and logging in with a phone and
 * code. The login result arrives as AuthorizeWechatInfo directly, not wrapped in a BaseResponse.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;

public interface SMSActivityCon {

    interface View extends BaseViewImp {
        void sendSmsCode(BaseResponse baseResponse);

        void loginByPhone(AuthorizeWechatInfo authorizeWechatInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendSmsCode(String phoneNumber, boolean isLoading, boolean isError);

        public abstract void loginByPhone(String phone, String smsCode, boolean isLoading, boolean isError);
    }
}
