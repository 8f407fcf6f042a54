/*
 * Nineteen abstract Presenter requests, each matched by one View callback. All but one share their
 * request's name; getBanner is answered by getBannerResult. Most results arrive wrapped in a
 * BaseResponse that is typed where a bean is expected, but getNewAppVersion and getUserTopList
 * receive bare values. Some callbacks also get back a value from the request side, such as the
 * task id or an int type, so the view can tell overlapping replies apart.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.VersionUpdateInfo;

import java.util.List;

public interface HomeMainFragmentCon {

    interface View extends BaseViewImp {


        /**
         * The int passed beside the list lets one callback distinguish the results of several
         * gameList requests.
         */
        void gameList(int id, BaseResponse<List<GameInfo>> result);


        void bindWeichat(BaseResponse result);

        void getNewerRecommendGame(BaseResponse<GameInfo> result);

        void pullNewPlayerTask(BaseResponse<NewbieInfo> result);

        /**
         * The taskId is passed back with the untyped response, because the response alone does not
         * say which task was set.
         */
        void setNewPlayerTask(String taskId, BaseResponse result);

        void signCalc(BaseResponse result);

        void getSignCalcData(BaseResponse<List<SignDataInfo>> listBaseResponse);

        void getJoinActivityStatus(BaseResponse result);

        void joinActivity(BaseResponse result);

        void bindAlipay(BaseResponse result);

        void getRelationCountAndProfit(BaseResponse<InviteInfo> strBaseRes);

        void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> result);

        /**
         * Receives the VersionUpdateInfo directly, without the BaseResponse wrapper used
         * elsewhere, so there is no wrapper to check here.
         */
        void getNewAppVersion(VersionUpdateInfo strBaseRes);

        void previewImage(BaseResponse result, String content);

        void getUserInfo(BaseResponse<UserInfo> result);

        void switchGamesData(BaseResponse result);

        /**
         * Also a bare value: a List<UserInfo> arrives with no BaseResponse around it.
         */
        void getUserTopList(List<UserInfo> result);

        void getBannerResult(int type, BaseResponse<BannerDataInfo> result);

        void queryIndexTaskStatus(BaseResponse<SignDataInfo> result);

    }


    abstract class Presenter extends BasePresenter<HomeMainFragmentCon.View> {

        /**
         * The argument order is id, gameName, ptype, page, while ActivityFragmentCon and
         * CashActivityCon put page before ptype. Copying a call between these contracts can
         * therefore swap the two ints without any compile error.
         */
        public abstract void gameList(String id, String gameName, int ptype, int page, boolean one, boolean two);

        public abstract void bindWeichat(String appId, boolean one, boolean two);

        public abstract void getNewerRecommendGame(boolean one, boolean two);

        public abstract void pullNewPlayerTask(boolean one, boolean two);

        /**
         * Takes a state string along with the task id; only the id is passed back through the
         * View's setNewPlayerTask.
         */
        public abstract void setNewPlayerTask(String taskId, String state, boolean one, boolean two);

        public abstract void signCalc(boolean one, boolean two);

        public abstract void getSignCalcData(boolean one, boolean two);

        public abstract void getJoinActivityStatus(boolean one, boolean two);

        public abstract void joinActivity(boolean one, boolean two);

        public abstract void bindAlipay(String alipayName, boolean one, boolean two);

        public abstract void getRelationCountAndProfit(String userId, boolean one, boolean two);

        public abstract void getUserOtherInfo(String userId, boolean one, boolean two);

        public abstract void getNewAppVersion(boolean one, boolean two);

        public abstract void previewImage(String areaTag, boolean one, boolean two);

        public abstract void getUserInfo(boolean one, boolean two);

        public abstract void switchGamesData(boolean one, boolean two);

        public abstract void getUserTopList(boolean one, boolean two);

        /**
         * Answered by the View's getBannerResult, which also receives an int type next to the
         * BannerDataInfo.
         */
        public abstract void getBanner(int ptype, boolean one, boolean two);

        public abstract void queryIndexTaskStatus(boolean one, boolean two);
    }
}
