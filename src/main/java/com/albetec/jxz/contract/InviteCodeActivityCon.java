/*
 * The Presenter's inviteCode takes a code and two boolean flags, and the View's inviteCode
 * receives an untyped BaseResponse.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface InviteCodeActivityCon {

    interface View extends BaseViewImp {

        void inviteCode(BaseResponse result);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void inviteCode(String inviteCode, boolean one, boolean two);
    }
}
