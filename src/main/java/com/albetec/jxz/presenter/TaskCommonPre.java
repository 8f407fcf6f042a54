/*
 * Loads task lists and reports task results for the stored user. getTaskList passes the userId and
 * a taskType as arguments. setUserTask posts userId, id, type and money in a form map to the
 * setUserTask endpoint. Both apply RetryWithDelay and RxUtils' scheduler transformer and subscribe
 * a RequestCallback built from isLoading and cancelable. Replies with code 200 go to the view, and
 * other codes toast the message.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.TaskCommonCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.TaskInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class TaskCommonPre extends TaskCommonCon.Presenter {

    private Context context;

    public TaskCommonPre(Context context) {
        this.context = context;
    }

    /**
     * Same request and handling as RewardActivityPre.getTaskList. The two differ only in the
     * contract their view implements.
     */
    @Override
    public void getTaskList(String taskType, boolean isLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().getTaskList(userId, taskType)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse<List<TaskInfo>>>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<TaskInfo>>>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse<List<TaskInfo>> response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            // The whole BaseResponse is forwarded; the TaskInfo list is not
                            // unwrapped or checked here.
                            getView().getTaskList(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike RewardActivityPre.setUserTask, there is no counts argument, and the map goes to
     * setUserTask rather than setUserTask2.
     */
    @Override
    public void setUserTask(String id, String type, String money, boolean isLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("type", type);
        map.put("money", money);
        ServerUtils.getCommonApi().setUserTask(map)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), isLoading, cancelable) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            getView().setUserTask(response);
                        } else {
                            ToastUtil.showToast(context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
