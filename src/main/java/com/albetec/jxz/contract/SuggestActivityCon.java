/*
 * Declares a single request that sends a phone number and a message. Its BaseResponse is answered
 * through saveMessage on the View.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface SuggestActivityCon {

    interface View extends BaseViewImp {
        void saveMessage(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void saveMessage(String phoneNumber, String message, boolean isLoading, boolean isError);
    }
}
