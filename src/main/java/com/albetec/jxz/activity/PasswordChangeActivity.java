/*
 * Resets a forgotten password in two calls to the login presenter. btn_send_code asks for an SMS
 * code and, when that succeeds, starts a countdown on the button. btn_sure sends the phone, code
 * and new password; on success the screen stores the returned token and user id, hands over to
 * PhoneNumberActivity.loggedIn and closes. Input checks run on the screen before each request, and
 * the countdown's Disposable is kept so onDestroy can stop it.
 */
package com.albetec.jxz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.jxz.presenter.LoginActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Forgotten password, from the login screen: phone, SMS code and a new password, then the user is
 * logged in as after registering.
 */
public class PasswordChangeActivity extends BaseActivity<LoginActivityCon.View, LoginActivityCon.Presenter>
        implements LoginActivityCon.View, View.OnClickListener {

    private EditText etPhoneNumber;
    private EditText etCode;
    private EditText etPassword;
    private Button btnSendCode;
    /**
     * Countdown subscription from the last code request; null until a code has been sent.
     */
    private Disposable disposable;

    @Override
    public LoginActivityCon.Presenter createPresenter() {
        return new LoginActivityPre(this);
    }

    @Override
    public LoginActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_password_change;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        btnSendCode = (Button) findViewById(R.id.btn_send_code);
        btnSendCode.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three inputs are read and trimmed on every click, even for back, so each case works
        // on the same values.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_code:
                // No code is requested unless checkPhone accepts the number.
                if (PhoneNumberActivity.checkPhone(this, phoneNumber)) {
                    getPresenter().sendSmsCode(phoneNumber, true, false);
                }
                break;
            case R.id.btn_sure:
                // Checks run in order: phone, then code, then password format. The first failure
                // stops the submit.
                if (!PhoneNumberActivity.checkPhone(this, phoneNumber)) {
                    break;
                }
                if (ComUtil.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入短信验证码");
                    break;
                }
                if (!ComUtil.isPassword(password)) {
                    ToastUtil.showToast(this, "请输入正确格式的密码");
                    break;
                }
                getPresenter().resetpassword(phoneNumber, code, password, true, true);
                break;
        }
    }

    @Override
    public void sendSmsCode(BaseResponse result) {
        // Runs only after the presenter reports the code request succeeded, so a failed request
        // leaves the button without a countdown.
        disposable = PhoneNumberActivity.countDown(btnSendCode);
    }

    @Override
    public void resetpassword(AuthorizeWechatInfo result) {
        // Token and user id are stored before loggedIn runs, so they are already in preferences
        // when it is called.
        SharedPreferencesUtil.putString(this, "Authorization", result.getToken());
        SharedPreferencesUtil.putString(this, "userId", result.getUserId());
        PhoneNumberActivity.loggedIn(this);
        finish();
    }

    /**
     * The shared login contract requires these callbacks; this screen only asks for an SMS code
     * and a reset, so they stay empty.
     */
    @Override
    public void register(AuthorizeWechatInfo result) {
    }

    @Override
    public void loginByPhone(AuthorizeWechatInfo result) {
    }

    @Override
    public void login(BaseResponse<AuthorizeWechatInfo> result) {
    }

    @Override
    public void authorizeWechat(BaseResponse<AuthorizeWechatInfo> result) {
    }

    @Override
    public void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> result) {
    }

    @Override
    public void authorizeQQ(BaseResponse<AuthorizeWechatInfo> result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates btnSendCode after the screen is gone;
        // disposable is null when no code was requested.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
