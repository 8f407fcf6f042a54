/*
 * Declares the view and presenter pair for five requests: join status, draw rank list, joining,
 * detail as PacketInfo, and drawing an award. Each takes only the two boolean flags and answers
 * through the View method of the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.PacketInfo;
import com.albetec.lib_common.bean.UserInfo;

import java.util.List;

public interface PacketActivityCon {

    interface View extends BaseViewImp {
        /**
         * getJoinActivityStatus, joinActivity and drawAward take a raw BaseResponse, so no payload
         * type is checked for them.
         */
        void getJoinActivityStatus(BaseResponse baseResponse);

        void getDrawRankList(BaseResponse<List<UserInfo>> userInfoList);

        void joinActivity(BaseResponse baseResponse);

        /**
         * queyDetail is spelled this way in both View and Presenter. A rename must change both,
         * and every implementer, together.
         */
        void queyDetail(BaseResponse<PacketInfo> packetInfo);

        void drawAward(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getJoinActivityStatus(boolean isLoading, boolean isError);

        public abstract void getDrawRankList(boolean isLoading, boolean isError);

        public abstract void joinActivity(boolean isLoading, boolean isError);

        public abstract void queyDetail(boolean isLoading, boolean isError);

        public abstract void drawAward(boolean isLoading, boolean isError);

    }
}
