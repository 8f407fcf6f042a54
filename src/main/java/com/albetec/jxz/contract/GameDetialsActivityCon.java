/*
 * The Presenter's gameDetail takes a game id and two boolean flags, and the View's gameDetail
 * receives the answer as a BaseResponse carrying a GameInfo.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

public interface GameDetialsActivityCon {

    interface View extends BaseViewImp {
        void gameDetail(BaseResponse<GameInfo> result);
    }


    abstract class Presenter extends BasePresenter<GameDetialsActivityCon.View> {

        public abstract void gameDetail(String id, boolean one, boolean two);
    }
}
