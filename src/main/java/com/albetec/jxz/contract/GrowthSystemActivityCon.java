/*
 * The Presenter's getUserRelationList takes a userId and two boolean flags. The View receives the
 * relation data as an InviteFriendsDataInfo, and the unqualified View in BasePresenter<View>
 * resolves to the nested interface.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;

public interface GrowthSystemActivityCon {

    interface View extends BaseViewImp {

        void getUserRelationList(BaseResponse<InviteFriendsDataInfo> result);

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUserRelationList(String userId, boolean one, boolean two);

    }
}
