/*
 * Declares the view and presenter pair for fetching PunchCardInfo entries between two dates and
 * for joining a punch-card activity.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.PunchCardInfo;

import java.util.List;

public interface PunchCardIncomeActivityCon {

    interface View extends BaseViewImp {
        void getPunchCardIncome(BaseResponse<List<PunchCardInfo>> cardInfo);

        void joinPunchCard(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * startDate and endDate are Strings, and this contract does not fix their format.
         */
        public abstract void getPunchCardIncome(String startDate, String endDate, boolean isLoading, boolean isError);

        /**
         * The caller passes userId explicitly, along with the activityId.
         */
        public abstract void joinPunchCard(String activityId, String userId, boolean isLoading, boolean isError);
    }
}
