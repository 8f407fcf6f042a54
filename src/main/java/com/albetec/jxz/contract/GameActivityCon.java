/*
 * The Presenter's gameList, queryHotSearchGame and nearTryGame each report to the View method of
 * the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

import java.util.List;

public interface GameActivityCon {

    interface View extends BaseViewImp {
        /**
         * The int passed back beside the list lets one callback serve gameList calls made with
         * different type values.
         */
        void gameList(int type, BaseResponse<List<GameInfo>> information);

        /**
         * Hot search entries arrive as plain strings, not as GameInfo objects.
         */
        void queryHotSearchGame(BaseResponse<List<String>> result);

        void nearTryGame(BaseResponse<List<GameInfo>> result);
    }


    abstract class Presenter extends BasePresenter<GameActivityCon.View> {

        public abstract void gameList(String id, String account, int type, int status, boolean one, boolean two);

        public abstract void queryHotSearchGame(boolean one, boolean two);

        public abstract void nearTryGame(boolean one, boolean two);
    }
}
