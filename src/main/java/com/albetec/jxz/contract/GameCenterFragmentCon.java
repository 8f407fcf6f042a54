/*
 * The Presenter's gameList takes an id, a name, a ptype, a status and two boolean flags. The
 * View's gameList receives the GameInfo list together with an int type.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.GameInfo;

import java.util.List;

public interface GameCenterFragmentCon {

    interface View extends BaseViewImp {
        void gameList(int type, BaseResponse<List<GameInfo>> information);

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void gameList(String id, String name, int ptype, int status, boolean one, boolean two);

    }
}
