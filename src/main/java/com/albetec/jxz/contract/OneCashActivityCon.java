/*
 * Declares the view and presenter pair for two list requests: a list of Strings for task progress
 * and a list of GameInfo. Each list comes back to the View method of the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

import java.util.List;

public interface OneCashActivityCon {

    interface View extends BaseViewImp {
        /**
         * The payload is a plain list of strings, not beans, so its content depends entirely on
         * how the implementer fills it.
         */
        void getUserTryTaskProgress(BaseResponse<List<String>> object);

        void getHotGameList(BaseResponse<List<GameInfo>> gameInfo);
    }

    /**
     * Both requests take a String filter, status or tryGameFlg, ahead of the two boolean flags.
     */
    abstract class Presenter extends BasePresenter<View> {
        //获取新人试玩游戏任务列表
        public abstract void getUserTryTaskProgress(String status, boolean isLoading, boolean isError);

        //获取热搜游戏列表
        public abstract void getHotGameList(String tryGameFlg, boolean isLoading, boolean isError);

    }
}
