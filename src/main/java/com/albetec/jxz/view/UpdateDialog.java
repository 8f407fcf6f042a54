package com.albetec.jxz.view;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.albetec.jxz.R;
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ToastUtil;

/**
 * Offers the new version with its remark. 立即更新 hands the APK at apkUrl to the system
 * DownloadManager, which goes on downloading after the callers close the dialog and opens the
 * installer from its notification, and then reports onSure. A forced update (forceUpdate "1")
 * can't be put off: it has no cancel button, and neither back nor a tap outside closes it.
 */
public class UpdateDialog extends ConfirmAndCancelDialog {

    private VersionUpdateInfo versionUpdateInfo;
    private boolean forceUpdate;

    public UpdateDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener);
    }

    /**
     * Call after show().
     */
    public void setVersion(VersionUpdateInfo versionUpdateInfo) {
        this.versionUpdateInfo = versionUpdateInfo;
        setTitleAndContent("发现新版本 V" + versionUpdateInfo.getNewVersion(), versionUpdateInfo.getRemark(), "立即更新", "以后再说");
        forceUpdate = "1".equals(versionUpdateInfo.getForceUpdate());
        if (forceUpdate) {
            btn_cancel.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                download();
                break;
            case R.id.dialog_root:
                if (forceUpdate) {
                    return;
                }
                break;
        }
        super.onClick(view);
    }

    private void download() {
        String apkUrl = versionUpdateInfo.getApkUrl();
        if (ComUtil.isEmpty(apkUrl)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("新版本 V" + versionUpdateInfo.getNewVersion());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS,
                "update_" + versionUpdateInfo.getNewVersion() + ".apk");
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        ToastUtil.showToast(getContext(), "正在下载新版本，完成后点击通知栏安装");
    }
}
