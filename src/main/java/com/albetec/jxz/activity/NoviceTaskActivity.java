/*
 * Shows a new-player task screen with three binding tasks (phone, Alipay, WeChat), one task to
 * follow a WeChat official account, and a cash-out button. On every resume the presenter pulls a
 * NewbieInfo, which replaces the field and is drawn by setData. Each binding or cash reply edits
 * that object locally, redraws, and pulls again. In this code a false bind or follow flag counts
 * as done, and task status 1 or 2 drives the cash button. Phone binding returns through request
 * code 100, Alipay through openAuthCallback and WeChat through onWXLoginInfo, and each leads to a
 * presenter call whose reply lands in the view methods below.
 */
package com.albetec.jxz.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.OpenAuthTask;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.NoviceTaskActivityCon;
import com.albetec.jxz.presenter.NoviceTaskActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.view.CashResultDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;

import java.util.Set;

/**
 * <p>描述:新手任务页面</p>
 */
public class NoviceTaskActivity extends BaseActivity<NoviceTaskActivityCon.View, NoviceTaskActivityCon.Presenter> implements NoviceTaskActivityCon.View, WXUtils.IWXAPIListener {

    /**
     * Starts as an empty object so a click before the first pull still has flags to read;
     * pullNewPlayerTask replaces it whole, and the other methods change it one field at a time.
     */
    private NewbieInfo newbieInfo = new NewbieInfo();
    /**
     * Holds only the most recently shown result dialog, which is the one dissmissDialog closes.
     */
    private CashResultDialog cashResultDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_step_tips1)
    TextView tvStepTips1;
    @BindView(R.id.tv_step_tips2)
    TextView tvStepTips2;
    @BindView(R.id.btn_bind_phone)
    Button btn_bind_phone;
    @BindView(R.id.btn_bind_alipay)
    Button btn_bind_alipay;
    @BindView(R.id.btn_bind_weixin)
    Button btn_bind_weixin;
    @BindView(R.id.btn_bind_gzh)
    Button btn_bind_gzh;
    @BindView(R.id.btn_novice_cash)
    Button btn_novice_cash;

    @Override
    public NoviceTaskActivityCon.View createView() {
        return this;
    }

    @Override
    public NoviceTaskActivityCon.Presenter createPresenter() {
        return new NoviceTaskActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novice_task;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        // 设置任务栏字体颜色
        ComUtil.changeStatusBarTextColor(this, true);
        // Binding must come before the title is set, because tvTitle and the buttons stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);

        tvTitle.setText("新手任务");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_bind_phone, R.id.btn_bind_alipay, R.id.btn_bind_weixin, R.id.btn_bind_gzh, R.id.btn_novice_cash})
    public void onClick(View view) {
        // One handler serves all six views listed in @OnClick; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bind_phone:
                gotoPhoneNumberActivity();
                break;
            case R.id.btn_bind_alipay:
                // Alipay binding first asks for confirmation; the confirm button closes that
                // dialog and starts the auth flow, whose result arrives in openAuthCallback.
                if (ComUtil.isAliPayInstalled(this)) {
                    SweetAlertDialogUtils.show(this, "是否去绑定支付宝？", "去绑定", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            SweetAlertDialogUtils.dismiss();
                            AlipayUtils.openAuthScheme(NoviceTaskActivity.this, openAuthCallback);
                        }
                    }, null);
                } else {
                    SweetAlertDialogUtils.show(this, "请先安装支付宝客户端APP");
                }
                break;
            case R.id.btn_bind_weixin:
                if (ComUtil.isWeixinAvilible(this)) {
                    // Passing this activity as the listener means a successful login comes back
                    // through onWXLoginInfo.
                    WXUtils.toWechatLogin(this, this);
                } else {
                    SweetAlertDialogUtils.show(this, "请先安装微信APP");
                }
                break;
            case R.id.btn_bind_gzh:
                if (ComUtil.isWeixinAvilible(this)) {
                    // A true WeChat flag means WeChat is not yet bound, matching setData, which
                    // shows the WeChat task as bound only when the flag is false.
                    if (newbieInfo.getBindWenXinId()) {
                        SweetAlertDialogUtils.show(this, "请先绑定微信后再关注公众号");
                    } else {
                        // Copies the account name to the clipboard, then after 2000 ms on this
                        // thread's looper opens WeChat's launcher activity by explicit component
                        // in a new task.
                        ComUtil.setClipboardData(this, "多惠玩");
                        ToastUtil.showToast(this, "已复制\"多惠玩\"公众号,请前往微信绑定公众号");
                        // 稍后打开微信
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            }
                        }, 2000);
                    }
                } else {
                    SweetAlertDialogUtils.show(this, "请先安装微信APP");
                }
                break;
            case R.id.btn_novice_cash:
                // The reply arrives in cashNewPlayerTask(BaseResponse).
                getPresenter().cashNewPlayerTask(true, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //拉取新手任务信息
        getPresenter().pullNewPlayerTask(true, false);
    }

    @Override
    public void setNewPlayerTask(String task, BaseResponse data) {

    }

    @Override
    public void pullNewPlayerTask(BaseResponse<NewbieInfo> value) {
        // Replaces the whole object, so local flag changes made since the last pull are discarded.
        newbieInfo = value.getData();

        setData();
    }

    @Override
    public void cashNewPlayerTask(BaseResponse data) {
        // Only code 200 counts as success: status 2 turns the cash button into a disabled 已完成
        // before the success dialog opens. Any other code shows the failure dialog and leaves the
        // data untouched.
        if (data.getCode() == 200) {
            newbieInfo.setTaskStatus(2);
            setData();
            showCashResultDialog(true);
        } else {
            showCashResultDialog(false);
        }
    }

    /**
     * Redraws the task state from newbieInfo. It only disables buttons and changes their text and
     * never re-enables them, so a task once shown as done stays that way while this activity
     * lives. Example: phone false, Alipay true, WeChat false and follow true give count1 = 2 and
     * count2 = 0, so the tips read (2/3) and (0/1).
     */
    private void setData() {

        int count1 = 0;
        if (!newbieInfo.getBindPhone()) {
            count1++;
            // Inside this branch the flag is false, so this disables the button just as the other
            // tasks do.
            btn_bind_phone.setEnabled(newbieInfo.getBindPhone());
            btn_bind_phone.setText("已绑定");
        }

        if (!newbieInfo.getBindAliPayId()) {
            count1++;
            btn_bind_alipay.setEnabled(false);
            btn_bind_alipay.setText("已绑定");
        }

        if (!newbieInfo.getBindWenXinId()) {
            count1++;
            btn_bind_weixin.setEnabled(false);
            btn_bind_weixin.setText("已绑定");
        }


        int count2 = 0;
        if (!newbieInfo.getAttentionOfficialAccount()) {
            count2++;
            btn_bind_gzh.setEnabled(false);
            btn_bind_gzh.setText("已关注");
        }

        // Status 1 enables cash-out and status 2 marks it finished; any other status leaves the
        // button as it was.
        if (newbieInfo.getTaskStatus() == 1) {
            btn_novice_cash.setEnabled(true);
        } else if (newbieInfo.getTaskStatus() == 2) {
            btn_novice_cash.setText("已完成");
            btn_novice_cash.setEnabled(false);
        }

        tvStepTips1.setText("完成3个绑定任务（" + count1 + "/3）");
        tvStepTips2.setText("完成1个关注任务（" + count2 + "/1）");
    }

    private void gotoPhoneNumberActivity() {
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        // TYPE 1 is handed to PhoneNumberActivity; request code 100 is matched again in
        // onActivityResult.
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return changes nothing.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Marks the phone as bound locally (false means done) and redraws at once, then
                // pulls the server copy.
                newbieInfo.setBindPhone(false);
                setData();
                getPresenter().pullNewPlayerTask(true, false);
                break;
        }

    }

    /**
     * Receives the Alipay auth result. Only result code 9000 leads to binding; any other code
     * shows the code, memo and bundle contents in a toast.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            // 解析 resultCode
            String resultDisplayStr;
            if (9000 == resultCode) {

                // 获取 authCode
                String authCode = "";

                // Scans every key for auth_code; if that key is absent, authCode keeps its initial
                // value and is still sent to the presenter.
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    Object value = bundle.get(key);
                    if ("auth_code".equals(key)) {
                        authCode = value.toString();
                    }
                }

                getPresenter().bindAlipay(authCode, true, true);
            } else {
                resultDisplayStr = String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, memo, AlipayUtils.bundleToString(bundle));
                ToastUtil.showToast(NoviceTaskActivity.this, resultDisplayStr);
            }
        }
    };

    @Override
    public void bindAlipay(BaseResponse data) {
        ToastUtil.showToast(this, "绑定支付宝成功");
        newbieInfo.setBindAliPayId(false);
        setData();
        getPresenter().pullNewPlayerTask(true, false);
    }

    @Override
    public void bindWeichat(BaseResponse data) {
        ToastUtil.showToast(this, "绑定微信成功");
        newbieInfo.setBindWenXinId(false);
        setData();
        getPresenter().pullNewPlayerTask(true, false);
    }

    @Override
    public void onWXUserInfo(String nickname, int sex, String head_img_url) {

    }

    @Override
    public void onWXLoginInfo(String openId, String accessToken, String refreshToken, String unionId, String scope, String expiresIn) {
        // Only openId is sent for binding; the tokens and the other login values are not used
        // here.
        getPresenter().bindWeichat(openId, true, true);
    }


    /**
     * Builds a new dialog on every call; both of its buttons only close it.
     */
    private void showCashResultDialog(boolean isSuccess) {
        cashResultDialog = new CashResultDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });

        cashResultDialog.show();
        cashResultDialog.setIsSuccess(isSuccess);
    }

    private void dissmissDialog() {
        if (cashResultDialog != null) {
            cashResultDialog.dismiss();
        }
    }
}
