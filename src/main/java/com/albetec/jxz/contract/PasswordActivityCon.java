/*
 * Declares a single password-change request. Its BaseResponse reaches the View through onSuccess
 * rather than through a method named changePwd.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface PasswordActivityCon {

    interface View extends BaseViewImp {
        void onSuccess(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changePwd(String oldSecretKey, String newSecretKey, boolean isLoading, boolean isError);
    }

}
