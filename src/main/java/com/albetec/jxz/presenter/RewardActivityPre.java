/*
 * Loads tasks of a given type for the stored user and reports a task result back to the server.
 * getTaskList passes the userId and taskType as arguments. setUserTask packs userId, id, type,
 * money and counts into a form map for setUserTask2. Both use RetryWithDelay, RxUtils' scheduler
 * transformer and a RequestCallback built from isLoading and cancelable. On code 200 the
 * BaseResponse reaches the matching view method, and other codes show the server message as a
 * toast.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.RewardActivityCon;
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

public class RewardActivityPre extends RewardActivityCon.Presenter {

    private Context context;

    public RewardActivityPre(Context context) {
        this.context = context;
    }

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
                        // A null reply stops here with no toast and no view call.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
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
     * counts is the only field that is not a string, so it is turned into text before going into
     * the map; 3 is sent as "3". The other arguments go in as given, and a null among them is
     * stored as a null map value.
     */
    @Override
    public void setUserTask(String id, String type, String money, int counts, boolean isLoading, boolean cancelable) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("type", type);
        map.put("money", money);
        map.put("counts", counts + "");
        // This posts to setUserTask2, not to setUserTask, which TaskCommonPre calls without the
        // counts field.
        ServerUtils.getCommonApi().setUserTask2(map)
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
