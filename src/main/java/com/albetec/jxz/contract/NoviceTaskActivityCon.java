/*
 * Declares the view and presenter pair for five novice-task requests: fetching and cashing the
 * task, binding an Alipay account or a WeChat code, and setting a task's status. Each Presenter
 * method has a View method of the same name.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.NewbieInfo;

public interface NoviceTaskActivityCon {

    interface View extends BaseViewImp {
        void pullNewPlayerTask(BaseResponse<NewbieInfo> baseResponse);

        void cashNewPlayerTask(BaseResponse baseResponse);

        void bindAlipay(BaseResponse baseResponse);

        void bindWeichat(BaseResponse baseResponse);

        /**
         * Unlike the other callbacks, this one also receives the taskId, so the view can match the
         * response to the task the request was sent for.
         */
        void setNewPlayerTask(String taskId, BaseResponse baseResponse);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void pullNewPlayerTask(boolean isLoading, boolean isError);

        public abstract void cashNewPlayerTask(boolean isLoading, boolean isError);

        public abstract void bindAlipay(String alipayAccount, boolean isLoading, boolean isError);

        public abstract void bindWeichat(String code, boolean isLoading, boolean isError);

        /**
         * status is passed as a String, and this contract does not fix its accepted values.
         */
        public abstract void setNewPlayerTask(String taskId, String status, boolean isLoading, boolean isError);

    }
}
