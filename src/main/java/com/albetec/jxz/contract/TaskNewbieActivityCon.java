/*
 * Declares the view and presenter pair for loading the novice task list, binding an Alipay account
 * and setting a task's status. Each request has a View method of the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.NewbieInfo;

public interface TaskNewbieActivityCon {

    interface View extends BaseViewImp {
        void getNewPlayerTaskList(BaseResponse<NewbieInfo> baseResponse);

        void bindAlipay(BaseResponse baseResponse);

        /**
         * Also receives the taskId, with the same signature as NoviceTaskActivityCon's callback of
         * this name.
         */
        void setNewPlayerTask(String taskId, BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNewPlayerTaskList(boolean isLoading, boolean isError);

        public abstract void bindAlipay(String alipayAccount, boolean isLoading, boolean isError);

        public abstract void setNewPlayerTask(String taskId, String status, boolean isLoading, boolean isError);

    }
}
