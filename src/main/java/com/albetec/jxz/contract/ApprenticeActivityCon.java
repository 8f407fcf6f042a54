/*
 * Three paged queries about a user's relations: each abstract Presenter method takes a page number
 * and two boolean flags, and the View method of the same name receives the answer.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.OrderInfo;

import java.util.List;

public interface ApprenticeActivityCon {

    interface View extends BaseViewImp {

        void getMyApprentices(BaseResponse<InviteFriendsDataInfo> result);

        void getUserRelationList(BaseResponse<InviteFriendsDataInfo> result);

        /**
         * Unlike the other two callbacks, this one gets a list of OrderInfo, not an
         * InviteFriendsDataInfo.
         */
        void getUserLevelVIPIncome(BaseResponse<List<OrderInfo>> result);
    }


    abstract class Presenter extends BasePresenter<ApprenticeActivityCon.View> {

        public abstract void getUserRelationList(String id, int page, boolean one, boolean two);

        public abstract void getUserLevelVIPIncome(int page, boolean one, boolean two);

        /**
         * getMyApprentices and getUserRelationList both fill an InviteFriendsDataInfo but are
         * keyed by different id parameters.
         */
        public abstract void getMyApprentices(String appId, int page, boolean one, boolean two);
    }
}
