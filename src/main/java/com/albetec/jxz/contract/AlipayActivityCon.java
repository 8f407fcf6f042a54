/*
 * The Presenter's bindAlipay takes an account number and an account name plus two boolean flags,
 * and the outcome comes back untyped through the View's bindAlipay.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;

public interface AlipayActivityCon {

    interface View extends BaseViewImp {
        void bindAlipay(BaseResponse result);
    }


    abstract class Presenter extends BasePresenter<AlipayActivityCon.View> {

        public abstract void bindAlipay(String alipayNo, String alipayName, boolean one, boolean two);
    }
}
