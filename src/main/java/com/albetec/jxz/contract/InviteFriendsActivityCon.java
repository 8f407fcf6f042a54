/*
 * Six abstract Presenter requests, each answered by the View method of the same name. Typed
 * replies carry UserLevelConfigInfo, CommonInfo, InviteFriendsDataInfo or a list of TaskInfo,
 * while addUserVIP and setUserTask report back untyped.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.TaskInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;

import java.util.List;

public interface InviteFriendsActivityCon {

    interface View extends BaseViewImp {
        void getLevelVIPConfig(BaseResponse<UserLevelConfigInfo> result);

        void addUserVIP(BaseResponse result);

        void getUserLevelVIPSumIncome(BaseResponse<CommonInfo> result);

        void getUserRelationList(BaseResponse<InviteFriendsDataInfo> result);

        void getTaskList(BaseResponse<List<TaskInfo>> baseResponse);

        void setUserTask(BaseResponse result);

    }


    abstract class Presenter extends BasePresenter<InviteFriendsActivityCon.View> {

        public abstract void getLevelVIPConfig( boolean one, boolean two);

        /**
         * Both apprenticeId and vipLevel are Strings, so a numeric level must be converted before
         * the call.
         */
        public abstract void addUserVIP(String apprenticeId, String vipLevel, boolean one, boolean two);

        public abstract void getUserLevelVIPSumIncome(boolean one, boolean two);

        public abstract void getUserRelationList(String id, boolean one, boolean two);

        /**
         * Here ptype is a String, whereas getBanner and gameList in the other contracts take ptype
         * as an int.
         */
        public abstract void getTaskList( String ptype, boolean one, boolean two);

        /**
         * Needs taskId, joinAck and an id together, and its result arrives untyped on setUserTask.
         */
        public abstract void setUserTask(String taskId, String joinAck, String id, boolean one, boolean two);

    }
}
