/*
 * Empty contract whose View and Presenter add no methods to BaseViewImp and BasePresenter, so the
 * pair only fixes their generic binding.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseViewImp;

public interface CustomerServiceActivityCon {

    interface View extends BaseViewImp {

    }


    abstract class Presenter extends BasePresenter<CustomerServiceActivityCon.View> {

    }
}
