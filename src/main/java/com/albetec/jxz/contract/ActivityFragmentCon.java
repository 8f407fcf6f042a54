/*
 * The Presenter's abstract gameList, drawActivityReward and getActivityData each have a View
 * callback of the same name, which receives the result wrapped in a BaseResponse. Only
 * drawActivityReward's callback is untyped.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.ActivityDataInfo;
import com.albetec.lib_common.bean.GameInfo;

import java.util.List;

public interface ActivityFragmentCon {

    interface View extends BaseViewImp {
        /**
         * The ptype comes back with the list, so one callback can tell apart replies to gameList
         * requests made with different ptype values.
         */
        void gameList(int ptype, BaseResponse<List<GameInfo>> result);

        void drawActivityReward(BaseResponse result);

        void getActivityData(BaseResponse<ActivityDataInfo> result);
    }


    abstract class Presenter extends BasePresenter<ActivityFragmentCon.View> {

        public abstract void gameList(String id, String gameName, int page, int ptype, boolean one, boolean two);

        public abstract void drawActivityReward(Integer id, boolean one, boolean two);

        public abstract void getActivityData(boolean one, boolean two);
    }
}
