/*
 * Declares the view and presenter pair for loading tasks by type and setting a task status for a
 * user.
 */
package com.albetec.jxz.contract;

import com.albetec.lib_common.base.BasePresenter;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.base.BaseViewImp;
import com.albetec.lib_common.bean.TaskInfo;

import java.util.List;

public interface TaskCommonCon {

    interface View extends BaseViewImp {
        void getTaskList(BaseResponse<List<TaskInfo>> listBaseResponse);

        void setUserTask(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTaskList(String taskType, boolean isLoading, boolean isError);

        /**
         * Takes five parameters. RewardActivityCon's method of the same name adds an int from
         * before the flags.
         */
        public abstract void setUserTask(String taskId, String userId, String status, boolean isLoading, boolean isError);
    }

}
