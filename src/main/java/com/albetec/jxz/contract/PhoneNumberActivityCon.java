/*
 * Declares the view and presenter pair for sending an SMS code and then binding or logging in with
 * a phone and that code.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;

public interface PhoneNumberActivityCon {

    interface View extends BaseViewImp {
        void sendSmsCode(BaseResponse baseResponse);

        void bindPhone(BaseResponse baseResponse);

        /**
         * Typed as AuthorizeWechatInfo directly, not wrapped in a BaseResponse like the other two
         * callbacks.
         */
        void loginByPhone(AuthorizeWechatInfo authorizeWechatInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendSmsCode(String phoneNumber, boolean isLoading, boolean isError);

        /**
         * bindPhone and loginByPhone take the same phone and smsCode pair of Strings.
         */
        public abstract void bindPhone(String phone, String smsCode, boolean isLoading, boolean isError);

        public abstract void loginByPhone(String phone, String smsCode, boolean isLoading, boolean isError);
    }
}
