/*
 * One request and one callback: the Presenter's updateAddress sends a name, a phone and a
 * province, city and area address with two boolean flags, and the View's updateAddress receives an
 * untyped BaseResponse.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface AddressActivityCon {

    interface View extends BaseViewImp {
        void updateAddress(BaseResponse result);
    }


    abstract class Presenter extends BasePresenter<AddressActivityCon.View> {

        public abstract void updateAddress(String name, String phone, String provinceName, String cityName, String areaName, String addressTxt, boolean one, boolean two);
    }
}
