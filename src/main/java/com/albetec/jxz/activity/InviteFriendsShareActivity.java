/*
 * Builds an invitation link from a base download address, the stored channel and the user's
 * relation number. It shows the link as a QR code and lets the user share it either as text or as
 * a picture of the rl_share view. Both share actions first report the link through the presenter,
 * whose response handler does nothing. onResume records a visit to this screen through
 * GameSDKUtils each time the screen returns to the foreground.
 */
package com.albetec.jxz.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.InviteFriendsShareActivityCon;
import com.albetec.jxz.presenter.InviteFriendsShareActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.utils.QRCodeUtils;
import com.albetec.jxz.utils.ShareUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

public class InviteFriendsShareActivity extends BaseActivity<InviteFriendsShareActivityCon.View, InviteFriendsShareActivityCon.Presenter>
        implements InviteFriendsShareActivityCon.View {

    @Override
    public InviteFriendsShareActivityCon.View createView() {
        return this;
    }

    @Override
    public InviteFriendsShareActivityCon.Presenter createPresenter() {
        return new InviteFriendsShareActivityPre(this);
    }

    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    @BindView(R.id.rl_share)
    View rlShare;

    /**
     * Base address; init appends the query string to it.
     */
    private String downUrl = "http://download.example/install";

    @SuppressLint("ResourceAsColor")
    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        // 更改状态栏字体颜色
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        // The query string holds the channel first, then the inviteCode. When no channel is stored
        // it falls back to an empty string, giving "?channel=&inviteCode=" followed by the
        // relation number.
        downUrl = downUrl + "?channel=" + SharedPreferencesUtil.getString(getApplicationContext(), "channel", "") + "&inviteCode=" + ConstantUtils.getUserAssetsInfo().getRelationNo();
        // The QR image encodes this same final link, black on white, so scanning it and reading
        // the shared text give one address.
        Bitmap mBitmap = QRCodeUtils.createQRCodeBitmap(downUrl, 183, 183, "UTF-8", "L", "0", Color.BLACK, Color.WHITE);
        ivQRCode.setImageBitmap(mBitmap);
    }

    @OnClick({R.id.iv_back, R.id.tv_share_text, R.id.tv_share_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_text:
                // 上报服务器请求
                getPresenter().addShareDetail(downUrl, false, false);
                // The text share puts the same downUrl after the greeting.
                ShareUtils.shareText(this, "蜂芒APP", "hi，蜂芒邀请您一起玩游戏\n百万红包无限领！" + downUrl);
                break;
            case R.id.tv_share_image:
                // 上报服务器请求
                getPresenter().addShareDetail(downUrl, false, false);
                // Captures the share panel as currently drawn, so the picture includes the QR code
                // set in init.
                Bitmap mBitmap = ShareUtils.convertViewToBitmap(rlShare);
                ShareUtils.shareImage(this, mBitmap);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_invite_create;
    }

    /**
     * 分享好友
     */
    @Override
    public void addShareDetail(BaseResponse baseResponse) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 保存用户操作数据
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "邀请好友", "点击事件", "1");
    }
}
