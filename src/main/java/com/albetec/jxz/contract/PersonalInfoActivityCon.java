/*
 * Declares the view and presenter pair for profile editing and account bindings. It covers profile
 * fetch and update, file upload, binding a phone, Alipay or WeChat, password change, invite code,
 * SMS code and logout. Most requests answer through the View method of the same name with a
 * BaseResponse. updateUserInfoToBirthday and updateUserInfoToSex have no View method named after
 * them, and the four single-field updates take no boolean flags.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.UserInfo;

import java.io.File;

public interface PersonalInfoActivityCon {

    interface View extends BaseViewImp {
        void getUserInfo(BaseResponse<UserInfo> userInfoBaseResponse);

        void updateUserInfo(BaseResponse baseResponse);

        void updateUserInfoToName(BaseResponse baseResponse);

        void updateUserInfoToAvatar(BaseResponse baseResponse);

        /**
         * Besides getUserInfo, this is the only callback with a typed payload: a String named
         * imgPath.
         */
        void uploadFile(BaseResponse<String> imgPath);

        void bindPhone(BaseResponse baseResponse);

        void bindAlipay(BaseResponse baseResponse);

        void bindAlipayNo(BaseResponse baseResponse);

        void bindWeichat(BaseResponse baseResponse);

        void changePwd(BaseResponse baseResponse);

        void setInviteCode(BaseResponse baseResponse);

        void sendSmsCode(BaseResponse baseResponse);

        void logout(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo(String userId, boolean isLoading, boolean isError);

        /**
         * Takes every profile field at once, all as Strings. The single-field variants below cover
         * name, avatar, birthday and gender separately.
         */
        public abstract void updateUserInfo(String userName, String avatar, String gender, String birthDate, String provinceId,
                                            String cityId, String countyId, String signature, boolean isLoading, boolean isError);

        public abstract void updateUserInfoToName(String userName);

        public abstract void updateUserInfoToAvatar(String avatar);

        public abstract void updateUserInfoToBirthday(String birthDate);

        public abstract void updateUserInfoToSex(String gender);

        /**
         * Takes a java.io.File, the only argument here that is neither a String nor a flag.
         */
        public abstract void uploadFile(File file, boolean isLoading, boolean isError);

        public abstract void bindPhone(String phone, String smsCode, boolean isLoading, boolean isError);

        public abstract void bindAlipay(String alipayAccount, boolean isLoading, boolean isError);

        /**
         * Unlike bindAlipay, this variant also takes alipayRealName alongside the account.
         */
        public abstract void bindAlipayNo(String alipayAccount, String alipayRealName, boolean isLoading, boolean isError);

        public abstract void bindWeichat(String weichatAccount, boolean isLoading, boolean isError);

        public abstract void changePwd(String oldSecretKey, String newSecretKey, boolean isLoading, boolean isError);

        public abstract void setInviteCode(String invite, boolean isLoading, boolean isError);

        /**
         * sendSmsCode takes only the number, while bindPhone takes the phone together with an
         * smsCode.
         */
        public abstract void sendSmsCode(String phoneNumber, boolean isLoading, boolean isError);

        public abstract void logout(boolean isLoading, boolean isError);
    }

}
