/*
 * Declares the view and presenter pair for two rank lists. Both are returned as lists of UserInfo
 * to View methods named after their requests, and both take only the two flags.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.UserInfo;

import java.util.List;

public interface RankActivityCon {

    interface View extends BaseViewImp {
        void getIncomeRank(BaseResponse<List<UserInfo>> listBaseResponse);

        void getRelationRank(BaseResponse<List<UserInfo>> listBaseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIncomeRank(boolean isLoading, boolean isError);

        public abstract void getRelationRank(boolean isLoading, boolean isError);
    }
}
