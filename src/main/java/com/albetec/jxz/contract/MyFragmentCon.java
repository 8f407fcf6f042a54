/*
 * Declares the view and presenter pair for eight user-data requests: profile, assets, task status,
 * sign data, signing, money detail, relation check and level configuration. The Presenter subclass
 * issues each request, and the View has a method of the same name that takes the result wrapped in
 * a BaseResponse. Every request takes the same two trailing boolean flags, and only
 * getUserOtherInfo also takes an argument of its own.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;

import java.util.List;

public interface MyFragmentCon {

    /**
     * signCalc and checkUserRelation take a raw BaseResponse, so their payload type is not checked
     * by the compiler and must be cast by the implementer.
     */
    interface View extends BaseViewImp {
        void getUserInfo(BaseResponse<UserInfo> userInfo);

        void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> objectList);

        void queryIndexTaskStatus(BaseResponse<SignDataInfo> signDataInfo);

        void getSignCalcData(BaseResponse<List<SignDataInfo>> signDataInfoList);

        void signCalc(BaseResponse baseResponse);

        void queryMoneyDetail(BaseResponse<UserAssetsInfo> userInfoBaseResponse);

        void checkUserRelation(BaseResponse baseResponse);

        void getLevelVIPConfig(BaseResponse<UserLevelConfigInfo> objectList);
    }

    /**
     * Parameterised with this file's View, so BasePresenter's view-typed members refer to
     * MyFragmentCon.View and not to another contract's View.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo(boolean isLoading, boolean isError);

        /**
         * This is the only request here that needs a value from the caller, a userId. The others
         * take just the two flags.
         */
        public abstract void getUserOtherInfo(String userId, boolean isLoading, boolean isError);

        public abstract void queryIndexTaskStatus(boolean isLoading, boolean isError);

        public abstract void getSignCalcData(boolean isLoading, boolean isError);

        public abstract void signCalc(boolean isLoading, boolean isError);

        public abstract void queryMoneyDetail(boolean isLoading, boolean isError);

        public abstract void checkUserRelation(boolean isLoading, boolean isError);

        public abstract void getLevelVIPConfig(boolean isLoading, boolean isError);
    }
}
