/*
 * The Presenter's addShareDetail takes invideCode and two boolean flags, and the View's
 * addShareDetail receives the untyped response.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface InviteFriendsShareActivityCon {

    interface View extends BaseViewImp {

        void addShareDetail(BaseResponse result);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void addShareDetail(String invideCode, boolean one, boolean two);
    }
}
