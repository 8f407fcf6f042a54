/*
 * Eight abstract Presenter requests, each answered by the View callback of the same name. login,
 * authorizeWechat, authorizeAlipay and authorizeQQ receive a typed BaseResponse, and sendSmsCode
 * receives an untyped one. register, loginByPhone and resetpassword receive a bare
 * AuthorizeWechatInfo, so those three have no BaseResponse to inspect.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;

public interface LoginActivityCon {

    interface View extends BaseViewImp {

        void register(AuthorizeWechatInfo result);

        void sendSmsCode(BaseResponse result);

        void loginByPhone(AuthorizeWechatInfo result);

        void login(BaseResponse<AuthorizeWechatInfo> result);

        void authorizeWechat(BaseResponse<AuthorizeWechatInfo> result);

        void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> result);

        void authorizeQQ(BaseResponse<AuthorizeWechatInfo> result);

        void resetpassword(AuthorizeWechatInfo result);
    }


    abstract class Presenter extends BasePresenter<LoginActivityCon.View> {

        /**
         * register and resetpassword take the same three Strings in the same order.
         */
        public abstract void register(String azCode, String passwordAgain, String imgcodeDown, boolean one, boolean two);

        public abstract void sendSmsCode(String htmlUrl, boolean one, boolean two);

        public abstract void loginByPhone(String azCode, String passwordAgain, boolean one, boolean two);

        public abstract void authorizeWechat(String htmlUrl, String mechanismName, String email, String mobile, String height, String physical, boolean one, boolean two);

        /**
         * Unlike every other request in this contract, login takes its two booleans first and the
         * name last, so positional calls must follow this order.
         */
        public abstract void login( boolean one, boolean two, String password, String name);

        public abstract void authorizeAlipay(String os_type, String osVersion, String appCode, String versionAll, boolean one, boolean two);

        public abstract void authorizeQQ(String id, String nickName, String headImgUrl, boolean one, boolean two);

        public abstract void resetpassword(String azCode, String passwordAgain, String imgcodeDown, boolean one, boolean two);
    }
}
