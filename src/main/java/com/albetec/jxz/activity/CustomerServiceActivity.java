/*
 * Shows a customer-service contact screen. It sets its title, opens an external chat through a
 * view intent when the chat button is pressed, and finishes on back. Each resume records an
 * operation event. It supplies `BaseActivity`'s layout id, presenter and view factory methods, and
 * gets its view field and click wiring from `ButterKnife.bind` in `init`.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.CustomerServiceActivityCon;
import com.albetec.jxz.presenter.CustomerServiceActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

public class CustomerServiceActivity extends BaseActivity<CustomerServiceActivityCon.View, CustomerServiceActivityCon.Presenter> implements CustomerServiceActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public CustomerServiceActivityCon.Presenter createPresenter() {
        return new CustomerServiceActivityPre(this);
    }

    @Override
    public CustomerServiceActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        StatusBarUtils
                .with(this)
                .init();
        //使用了沉浸式状态栏就更改状态栏文字颜色适配手机（黑色、白色）
        ComUtil.changeStatusBarTextColor(this, true);
        // Binding must happen before `tvTitle` is used on the next line, otherwise the field is
        // still null.
        ButterKnife.bind(this);

        tvTitle.setText("联系客服");
    }

    @Override
    @OnClick({R.id.btn_chat, R.id.iv_back})
    public void onClick(View view) {
        // Only the two ids listed in `@OnClick` arrive here; any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.btn_chat:
                gotoQQChat();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 跳到qq聊天窗口
     */
    private void gotoQQChat() {
        try {
            // If no installed app handles this URI scheme, `startActivity` throws
            // `ActivityNotFoundException`; the catch below turns that into a toast asking the user
            // to install the app instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1&src_type=web")));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "您还没有安装QQ，请先安装软件");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the chat app records the event again.
        GameSDKUtils.saveUserOperationData(getApplicationContext(), "客服咨询", "点击事件", "1");
    }
}
