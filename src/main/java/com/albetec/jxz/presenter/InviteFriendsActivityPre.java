/*
 * Presenter for an invite and task screen: it loads the relation list, the task list, the VIP
 * income total and the VIP level configuration, and it submits task completion and VIP purchases.
 * Each method reads the stored userId from SharedPreferences, calls one common-API method, retries
 * with RetryWithDelay(0, 2), applies the RxUtils scheduler transformer and subscribes a
 * RequestCallback with the caller's flags. A code 200 reply goes to the view method of the same
 * name, any other code shows its msg in a toast, and a null reply is ignored. The methods share
 * only the Context and can be called in any order.
 */
package com.albetec.jxz.presenter;

import android.content.Context;

import com.albetec.jxz.contract.InviteFriendsActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.TaskInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.net.callback.RequestCallback;
import com.albetec.lib_common.net.callback.RxErrorHandler;
import com.albetec.lib_common.utils.RetryWithDelay;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

//邀请好友
public class InviteFriendsActivityPre extends InviteFriendsActivityCon.Presenter {

    /**
     * Used for preferences reads, callbacks and toasts in every method, and kept for the
     * presenter's whole life.
     */
    private Context context;

    public InviteFriendsActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 获取收徒关系列表
     *
     * @param showProgress 显示进度
     * @param showErrorMsg 显示失败信息
     */
    @Override
    public void getUserRelationList(String relationNo, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // After relationNo come the fixed values 1 and 200, so every call sends the same two
        // trailing numbers and callers cannot change them.
        ServerUtils.getCommonApi().getUserRelationList(userId, relationNo, 1, 200)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<InviteFriendsDataInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<InviteFriendsDataInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // Only a code 200 reply reaches the view; for any other code the
                            // server's msg is toasted and the view is not called.
                            getView().getUserRelationList(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取任务列表
     *
     * @param taskType     任务类型
     * @param showProgress 显示进度
     * @param showErrorMsg 显示失败信息
     */
    @Override
    public void getTaskList(String taskType, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // taskType is passed straight through with the stored user id; a missing stored id is sent
        // as the empty-string default.
        ServerUtils.getCommonApi().getTaskList(userId, taskType)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<TaskInfo>>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<List<TaskInfo>> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getTaskList(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Submits one task for the stored user. taskId, taskType and money go into one HashMap under
     * the keys id, type and money, and money is forwarded as the caller's string, with no parsing
     * or rounding here.
     */
    @Override
    public void setUserTask(String taskId, String taskType, String money, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", taskId);
        params.put("type", taskType);
        params.put("money", money);

        ServerUtils.getCommonApi().setUserTask(params)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // The untyped BaseResponse is handed on; this callback reads only code
                            // and msg.
                            getView().setUserTask(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes no caller input beyond the flags, and the reply is typed as CommonInfo.
     */
    @Override
    public void getUserLevelVIPSumIncome(boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().getUserLevelVIPSumIncome(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CommonInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<CommonInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getUserLevelVIPSumIncome(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getLevelVIPConfig(boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        // The stored user id is sent, and the reply carries a UserLevelConfigInfo.
        ServerUtils.getCommonApi().getLevelVIPConfig(userId)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<UserLevelConfigInfo>>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse<UserLevelConfigInfo> baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            getView().getLevelVIPConfig(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends levelId and months as separate string arguments after the stored user id, not in a
     * map; this method does not check that months is numeric.
     */
    @Override
    public void addUserVIP(String levelId, String months, boolean showProgress, boolean showErrorMsg) {
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        ServerUtils.getCommonApi().addUserVIP(userId, levelId, months)
                .retryWhen(new RetryWithDelay(0, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), showProgress, showErrorMsg) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if(baseResponse == null){
                            return;
                        }
                        if(baseResponse.getCode() == 200){
                            // Success is judged only by code 200; the view is told nothing when
                            // another code comes back, apart from the toast.
                            getView().addUserVIP(baseResponse);
                        }else{
                            ToastUtil.showToast(context,baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left entirely to RequestCallback and the
                        // showErrorMsg flag given at subscription.
                        super.onError(e);
                    }
                });
    }
}
