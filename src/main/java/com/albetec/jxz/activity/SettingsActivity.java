/*
 * Shows the installed version and offers an update check and logout. A tap on the update row asks
 * the presenter, which answers in getNewAppVersion; that either toasts that the app is current or
 * opens UpdateDialog. Logout asks for confirmation, then starts the request, posts event 1002 and
 * finishes at once. The dialog fields exist so their own listeners can dismiss them.
 */
package com.albetec.jxz.activity;

import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.SettingsActivityCon;
import com.albetec.jxz.presenter.SettingsActivityPre;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.UpdateDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

/**
 * Settings: the installed version with a check for a newer one, and logging out.
 */
public class SettingsActivity extends BaseActivity<SettingsActivityCon.View, SettingsActivityCon.Presenter>
        implements SettingsActivityCon.View, View.OnClickListener {

    /**
     * A field because the anonymous listener must reach the dialog it belongs to; each logout tap
     * creates a new one.
     */
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private UpdateDialog updateDialog;

    @Override
    public SettingsActivityCon.Presenter createPresenter() {
        return new SettingsActivityPre(this);
    }

    @Override
    public SettingsActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_settings;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + ConstantUtils.getAppVersionName(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_update).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_update:
                getPresenter().getNewAppVersion(true, false);
                break;
            case R.id.btn_logout:
                confirmAndCancelDialog = new ConfirmAndCancelDialog(this, new DialogListener() {
                    @Override
                    public void onSure() {
                        confirmAndCancelDialog.dismiss();
                        // As on the profile screen: the request is not awaited, the home screen
                        // logs out on the event.
                        getPresenter().logout(false, false);
                        // Sent right away, without waiting for the logout answer.
                        EventBusUtils.sendMessage(1002);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        confirmAndCancelDialog.dismiss();
                    }
                });
                confirmAndCancelDialog.show();
                confirmAndCancelDialog.setTitleAndContent("提示", "确定退出登录？", null, null);
                break;
        }
    }

    @Override
    public void logout(BaseResponse baseResponse) {
        // The same event and finish as the confirm path, used when the presenter calls back with
        // the answer.
        EventBusUtils.sendMessage(1002);
        finish();
    }

    @Override
    public void getNewAppVersion(VersionUpdateInfo versionUpdateInfo) {
        // The apk address is stored whenever the answer has one, even when no update dialog
        // follows.
        if (!ComUtil.isEmpty(versionUpdateInfo.getApkUrl())) {
            SharedPreferencesUtil.putString(this, "apkUrl", versionUpdateInfo.getApkUrl());
        }
        // An empty new version, or a compareVersion result of zero or less against the installed
        // name, counts as up to date: the toast shows and no dialog opens.
        if (ComUtil.isEmpty(versionUpdateInfo.getNewVersion())
                || ComUtil.compareVersion(versionUpdateInfo.getNewVersion(), ConstantUtils.getAppVersionName(this)) <= 0) {
            ToastUtil.showToast(this, "当前已是最新版本");
            return;
        }
        updateDialog = new UpdateDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                // Both buttons only dismiss the dialog here.
                updateDialog.dismiss();
            }

            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
        // The version is handed over after show().
        updateDialog.setVersion(versionUpdateInfo);
    }
}
