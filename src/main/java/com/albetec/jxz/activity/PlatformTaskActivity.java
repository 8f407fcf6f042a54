/*
 * Shows the share, WeChat binding and Alipay binding tasks and counts how many are left. Each
 * resume asks the presenter for the task state, and the reply arrives in pullNewPlayerTask, which
 * replaces newbieInfo and redraws the buttons through setData. Button taps log an event and then
 * open the share screen or start WeChat login or Alipay authorisation. Those callbacks pass the
 * resulting id to the presenter, whose bindAlipay and bindWeichat replies mark the task done
 * locally and report it through setNewPlayerTask. In newbieInfo, a false flag means the task is
 * done.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.NoviceTaskActivityCon;
import com.albetec.jxz.presenter.NoviceTaskActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;

/**
 * Serves as the presenter's view and as the WeChat login listener, so both server replies and
 * login results come back to this activity.
 */
public class PlatformTaskActivity extends BaseActivity<NoviceTaskActivityCon.View, NoviceTaskActivityCon.Presenter> implements NoviceTaskActivityCon.View, WXUtils.IWXAPIListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_bind_wx)
    Button btn_bind_wx;
    @BindView(R.id.btn_bind_alipay)
    Button btn_bind_alipay;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;


    /**
     * Holds the most recent message dialog; each listener dismisses through this field rather than
     * through a local variable.
     */
    private ConfirmMessageDialog confirmMessageDialog;
    /**
     * Starts as an empty object so taps before the first server reply read a non-null value; each
     * pullNewPlayerTask reply replaces it whole.
     */
    private NewbieInfo newbieInfo = new NewbieInfo();
    private ConfirmAndCancelDialog confirmAndCancelDialog;

    @Override
    public NoviceTaskActivityCon.Presenter createPresenter() {

        return new NoviceTaskActivityPre(this);
    }

    @Override
    public NoviceTaskActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_platform_task;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init(); // 初始化沉浸式状态栏
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before any bound view is used, because tvTitle on the next line is only
        // assigned here.
        ButterKnife.bind(this);
        tvTitle.setText("平台任务");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_share, R.id.btn_bind_wx, R.id.btn_bind_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_share:
                // All three task buttons log the same operation event before branching.
                GameSDKUtils.saveUserOperationData(getApplicationContext(), "平台奖励", "点击事件", "1");

                // True means sharing is still pending. The first tap flips the flag, redraws, and
                // reports task "11" without waiting for a reply; later taps only open the share
                // screen.
                if (newbieInfo.getShareStatus()) {
                    newbieInfo.setShareStatus(false);
                    setData();
                    //完成任务
                    getPresenter().setNewPlayerTask("11", "2", false, false);
                }
                // Runs on every tap, whether or not the task was already counted.
                startActivity(new Intent(this, InviteFriendsShareActivity.class));
                break;
            case R.id.btn_bind_wx:
                GameSDKUtils.saveUserOperationData(getApplicationContext(), "平台奖励", "点击事件", "1");

                // Login starts only when the WeChat client is present, and the result comes back
                // through onWXLoginInfo because this activity is passed as the listener.
                if (ComUtil.isWeixinAvilible(this)) {
                    WXUtils.toWechatLogin(this, this);
                } else {
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null)
                                confirmMessageDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null)
                                confirmMessageDialog.dismiss();
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装微信客户端");
                }
                break;
            case R.id.btn_bind_alipay:
                GameSDKUtils.saveUserOperationData(getApplicationContext(), "平台奖励", "点击事件", "1");

                // Binding needs a confirmation first; only the sure button starts authorisation,
                // which reports to openAuthCallback.
                if (ComUtil.isAliPayInstalled(this)) {
                    confirmAndCancelDialog = new ConfirmAndCancelDialog(this, new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmAndCancelDialog != null)
                                confirmAndCancelDialog.dismiss();
                            // The outer instance is named because inside the anonymous listener
                            // "this" is the listener.
                            AlipayUtils.openAuthScheme(PlatformTaskActivity.this, openAuthCallback);
                        }

                        @Override
                        public void onCancel() {
                            if (confirmAndCancelDialog != null)
                                confirmAndCancelDialog.dismiss();
                        }
                    });
                    confirmAndCancelDialog.show();
                    confirmAndCancelDialog.setTitleAndContent("提示", "是否去绑定支付宝？", null, null);
                } else {
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null)
                                confirmMessageDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null)
                                confirmMessageDialog.dismiss();
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装支付宝客户端");
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the task state every time the screen returns to the foreground, for example
        // after the share screen closes; the reply lands in pullNewPlayerTask.
        getPresenter().pullNewPlayerTask(true, false);
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "新人好礼", "点击事件", "1");

    }

    @Override
    public void pullNewPlayerTask(BaseResponse<NewbieInfo> baseResponse) {
        // The whole object is swapped, so flags flipped locally in onClick or the bind replies
        // give way to the server's values.
        newbieInfo = baseResponse.getData();
        setData();
    }

    /**
     * Each false flag disables its button, relabels it, recolours it and counts it as done.
     * Buttons are only ever disabled here and never re-enabled, so a flag that turns true again
     * leaves its button unchanged.
     */
    private void setData() {
        int completeNum = 0;
        if (!newbieInfo.getShareStatus()) {
            btn_share.setEnabled(false);
            btn_share.setText("已分享");
            btn_share.setTextColor(Color.parseColor("#CBCBCB"));
            completeNum++;
        }

        if (!newbieInfo.getBindAliPayId()) {
            btn_bind_alipay.setEnabled(false);
            btn_bind_alipay.setText("已绑定");
            btn_bind_alipay.setTextColor(Color.parseColor("#CBCBCB"));
            completeNum++;
        }
        if (!newbieInfo.getBindWenXinId()) {
            btn_bind_wx.setEnabled(false);
            btn_bind_wx.setText("已绑定");
            btn_bind_wx.setTextColor(Color.parseColor("#CBCBCB"));
            completeNum++;
        }
        // Three tasks minus the finished ones. For example, if share and Alipay are done and
        // WeChat is pending, completeNum is 2 and the label shows 剩余：1个.
        int lastCompleteNum = 3 - completeNum;
        tv_task_num.setText("剩余：" + lastCompleteNum + "个");
    }

    @Override
    public void setNewPlayerTask(String type, BaseResponse baseResponse) {
        //完成任务返回

    }

    @Override
    public void bindAlipay(BaseResponse baseResponse) {
        // Runs after the presenter's bind request returns. The flag is set locally instead of
        // reloading, then task "12" is reported and a success dialog is shown.
        newbieInfo.setBindAliPayId(false);
        setData();
        //完成任务
        getPresenter().setNewPlayerTask("12", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                if (confirmMessageDialog != null)
                    confirmMessageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (confirmMessageDialog != null)
                    confirmMessageDialog.dismiss();
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "绑定支付宝成功");
    }

    @Override
    public void bindWeichat(BaseResponse baseResponse) {
        // Mirrors bindAlipay for WeChat: set the flag locally, redraw, report task "13", then show
        // the success dialog.
        newbieInfo.setBindWenXinId(false);
        setData();
        //完成任务
        getPresenter().setNewPlayerTask("13", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                if (confirmMessageDialog != null)
                    confirmMessageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (confirmMessageDialog != null)
                    confirmMessageDialog.dismiss();
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "绑定微信成功");
    }

    @Override
    public void cashNewPlayerTask(BaseResponse baseResponse) {

    }

    @Override
    public void onWXUserInfo(String openId, int error, String msg) {

    }

    @Override
    public void onWXLoginInfo(String openId, String unionId, String nickname, String sex, String pictureurl, String country) {
        // Only the openId is forwarded; the other profile fields are ignored. The presenter's
        // reply arrives in bindWeichat.
        getPresenter().bindWeichat(openId, true, true);
    }

    /**
     * 授权访问支付宝
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
// 解析 OpenAuthTask 返回的信息
            if (9000 == resultCode) {
                // Only result code 9000 leads to binding; any other code is shown as a toast with
                // the code, memo and bundle contents.
                Log.d("gf", AlipayUtils.bundleToString(bundle));
                // Stays empty when the bundle has no auth_code key, and is still passed to
                // bindAlipay in that case.
                String aliId = "";
                for (String key : bundle.keySet()) {
                    if ("auth_code".equals(key)) {
                        Object value = bundle.get(key);
                        aliId = value.toString();
                    }
                }
                // The presenter's reply comes back through bindAlipay above.
                getPresenter().bindAlipay(aliId, true, true);
            } else {
                ToastUtil.showToast(PlatformTaskActivity.this,
                        String.format("结果码: %s\n结果信息: %s\n结果数据: %s",
                                resultCode, memo, AlipayUtils.bundleToString(bundle)));
            }
        }
    };
}
