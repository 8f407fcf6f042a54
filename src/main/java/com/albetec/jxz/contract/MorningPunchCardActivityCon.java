/*
 * getPunchCardDetail looks up by id and is answered with a CommonInfo. joinPunchCard and punchCard
 * act on a gameId and are answered untyped, each on the same-named View callback.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.CommonInfo;

public interface MorningPunchCardActivityCon {

    interface View extends BaseViewImp {
        void getPunchCardDetail(BaseResponse<CommonInfo> result);

        void joinPunchCard(BaseResponse result);

        void punchCard(BaseResponse result);

    }


    abstract class Presenter extends BasePresenter<MorningPunchCardActivityCon.View> {

        public abstract void getPunchCardDetail(String id, boolean one, boolean two);

        /**
         * Only joinPunchCard takes an invideCode in addition to the gameId.
         */
        public abstract void joinPunchCard(String gameId, String invideCode, boolean one, boolean two);

        public abstract void punchCard(String gameId, boolean one, boolean two);
    }
}
