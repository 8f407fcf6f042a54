/*
 * The Presenter's updateInterests sends a hobby string with two boolean flags. The only callback
 * is the View's onSuccess, which takes an untyped BaseResponse and is named unlike its request.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface HobbyActivityCon {

    interface View extends BaseViewImp {
        void onSuccess(BaseResponse result);
    }


    abstract class Presenter extends BasePresenter<HobbyActivityCon.View> {

        public abstract void updateInterests(String hobby, boolean one, boolean two);
    }
}
