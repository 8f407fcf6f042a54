/*
 * Declares the view and presenter pair for a PunchClockInfo list, a Boolean check and a sign
 * action. Each is answered by the View method of the same name and takes only the two flags.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.PunchClockInfo;

import java.util.List;

public interface PunchClockActivityCon {

    interface View extends BaseViewImp {
        void signCalcList(BaseResponse<List<PunchClockInfo>> list);

        /**
         * The payload is a boxed Boolean, so it can hold null. Unboxing it without a check would
         * throw.
         */
        void isSignCalc(BaseResponse<Boolean> isSign);

        void signCalc(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void signCalcList(boolean isLoading, boolean isError);

        public abstract void isSignCalc(boolean isLoading, boolean isError);

        public abstract void signCalc(boolean isLoading, boolean isError);
    }

}
