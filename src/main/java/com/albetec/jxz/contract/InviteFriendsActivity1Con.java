/*
 * Ten abstract Presenter requests about a user's invitations and relations, each answered by one
 * View callback. getBanner is answered by getBannerResult, and the rest by a method of the same
 * name. Results come as a BaseResponse typed with InviteInfo, UserInfo, InviteFriendsDataInfo,
 * BannerDataInfo or a list of UserAssetsInfo. Action calls such as setInviteCode, openThreeMine
 * and drawApprenticeAward get an untyped one.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;

import java.util.List;

public interface InviteFriendsActivity1Con {

    interface View extends BaseViewImp {
        void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> result);

        void setInviteCode(BaseResponse result);

        void getNewMyApprentices(BaseResponse<InviteFriendsDataInfo> result);

        void getUserInfo(BaseResponse<UserInfo> result);

        void openThreeMine(BaseResponse result);

        void getRelationCountAndProfit(BaseResponse<InviteInfo> result);

        /**
         * The int pvalue comes back with the banner data, so one callback can serve several
         * getBanner calls made with different ptype values.
         */
        void getBannerResult(int pvalue, BaseResponse<BannerDataInfo> result);

        void drawApprenticeAward(BaseResponse result);

        void queryUserRelationCashNum(BaseResponse<InviteInfo> result);

        void drawUserRelationCashAward(BaseResponse result);

    }


    abstract class Presenter extends BasePresenter<InviteFriendsActivity1Con.View> {

        public abstract void getUserOtherInfo(String userId, boolean one, boolean two);

        public abstract void setInviteCode(String inviteCode, boolean one, boolean two);

        /**
         * The id is a boxed Integer, so null can be passed for it. The userId is a String and page
         * is a plain int.
         */
        public abstract void getNewMyApprentices(Integer id, String userId,int page, boolean one, boolean two);

        public abstract void getUserInfo(boolean one, boolean two);

        public abstract void openThreeMine(boolean one, boolean two);

        public abstract void getRelationCountAndProfit(String userId, boolean one, boolean two);

        public abstract void getBanner(int ptype, boolean one, boolean two);

        public abstract void drawApprenticeAward(String relationId, boolean one, boolean two);

        /**
         * queryUserRelationCashNum and drawUserRelationCashAward are both keyed by relationId; the
         * draw call also needs a userId.
         */
        public abstract void queryUserRelationCashNum(String relationId, boolean one, boolean two);

        public abstract void drawUserRelationCashAward( String userId, String relationId, boolean one, boolean two);
    }
}
