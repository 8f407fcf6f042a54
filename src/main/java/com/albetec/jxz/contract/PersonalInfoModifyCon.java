/*
 * Declares a narrower profile-edit pair. The Presenter offers a full update and a name-only
 * update, and the View has a single updateUserInfo callback.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface PersonalInfoModifyCon {

    interface View extends BaseViewImp {
        void updateUserInfo(BaseResponse baseResponse);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes no boolean flags and has no View method of its own name.
         */
        public abstract void updateUserInfoToName(String userName);

        public abstract void updateUserInfo(String userName, String avatar, String gender, String birthDate, String provinceId, String cityId, String countyId, String signature, boolean isLoading, boolean isError);
    }

}
