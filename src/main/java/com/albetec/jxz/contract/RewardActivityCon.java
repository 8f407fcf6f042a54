/*
 * Declares the view and presenter pair for loading tasks of a given type and setting a user's task
 * status.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.TaskInfo;

import java.util.List;

public interface RewardActivityCon {

    interface View extends BaseViewImp {
        void getTaskList(BaseResponse<List<TaskInfo>> listBaseResponse);

        void setUserTask(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTaskList(String taskType, boolean isLoading, boolean isError);

        /**
         * Matches TaskCommonCon's setUserTask except for the extra int from, so one class cannot
         * implement both with a single signature.
         */
        public abstract void setUserTask(String taskId, String userId, String status, int from, boolean isLoading, boolean isError);
    }
}
