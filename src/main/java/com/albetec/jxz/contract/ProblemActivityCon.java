/*
 * Declares an empty view and presenter pair with no members beyond those of BaseViewImp and
 * BasePresenter.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseViewImp;

public interface ProblemActivityCon {

    interface View extends BaseViewImp {}

    abstract class Presenter extends BasePresenter<View> {}
}
