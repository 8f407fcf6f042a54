/*
 * Empty contract: the View adds nothing to BaseViewImp, and the Presenter declares no requests
 * beyond those of BasePresenter.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseViewImp;

public interface CommonActivityCon {

    interface View extends BaseViewImp {

    }


    abstract class Presenter extends BasePresenter<CommonActivityCon.View> {

    }
}
