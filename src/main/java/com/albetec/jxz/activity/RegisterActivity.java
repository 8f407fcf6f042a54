/*
 * Registration screen that takes a phone number, an SMS code and a password. Text watchers enable
 * the send-code and submit buttons based on what is in the fields. Both buttons run their own
 * checks and then call the presenter, which answers through sendSmsCode and register. A
 * sendSmsCode reply sets a deadline one minute ahead and starts a per-second countdown on the send
 * button. onStop stops that countdown and onRestart resumes it from the same deadline. A register
 * reply stores the login flag, token and user id, then opens the home screen. On first use the
 * screen also reads a device id, asking for the phone-state permission when needed.
 */
package com.albetec.jxz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.jxz.presenter.LoginActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<LoginActivityCon.View, LoginActivityCon.Presenter> implements LoginActivityCon.View {

    /*******************************************************************************
     * 用户注册界面
     *
     * ********************************************************************************/

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String phoneNumber, password, code;
    /**
     * Subscription of the running countdown. It is disposed by onStop, onDestroy, an edit to a
     * valid phone number, onError and onComplete. onRestart reads its disposed state together with
     * countdownEndMillis to decide whether to resume.
     */
    private Disposable disposable;
    /**
     * Time at which the current countdown ends, so it can continue after the screen returns.
     */
    private long countdownEndMillis;
    private int type = 1;
    private int fromType = 0; // 为1时跳转首页会带上 fromType=2
    /**
     * Loaded from preferences in init and only used to decide whether getDeviceId_2 has to run.
     */
    private String mDeviceId = "";
    @Override
    public LoginActivityCon.View createView() {
        return this;
    }

    @Override
    public LoginActivityCon.Presenter createPresenter() {
        return new LoginActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_register;
    }


    @Override
    public void init() {
        // 状态栏处理
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(RegisterActivity.this, true);
        ButterKnife.bind(this);
        // fromType is passed on to LoginActivity, and it decides whether the home screen receives
        // fromType=2.
        fromType = getIntent().getIntExtra("fromType", 0);
        rlTitle.setBackgroundResource(R.color.app_color_4E9BFE);
        tvTitle.setVisibility(View.GONE);
        ivBack.setImageResource(R.mipmap.ic_back_white);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are read again here, so the submit check below uses the current
                // text and not values from an earlier event.
                phoneNumber = etPhoneNumber.getText().toString().trim();
                code = etCode.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                // Only the length is checked here (at least 11 characters); the number's format is
                // checked by ComUtil.isPhone when a code is sent.
                if (!ComUtil.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
                    btnSendCode.setEnabled(true);
                    // Editing a valid number cancels any running countdown and clears its
                    // deadline. A code can then be sent to the new number at once, and onRestart
                    // will not resume the old countdown.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    countdownEndMillis = 0;
                    btnSendCode.setText("发送");
                } else {
                    // Shorter input disables sending but leaves a running countdown untouched.
                    btnSendCode.setEnabled(false);
                }
                if (!ComUtil.isEmpty(phoneNumber) && phoneNumber.length() >= 11 &&
                        !ComUtil.isEmpty(code) &&
                        !ComUtil.isEmpty(password)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
        // Edits to the code and password only affect the submit button, never the send button or
        // the countdown.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTextChanged();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTextChanged();
            }
        });
        // The device id is read from the phone only when none has been stored yet.
        mDeviceId = SharedPreferencesUtil.getString(this, "deviceId", "");
        if (ComUtil.isEmpty(mDeviceId)) {
            getDeviceId_2();
        }
    }

    /**
     * Applies the same submit rule as the phone watcher: a phone number of at least 11 characters
     * plus a non-empty code and a non-empty password.
     */
    private void checkTextChanged() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        code = etCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (!ComUtil.isEmpty(phoneNumber) && phoneNumber.length() >= 11 &&
                !ComUtil.isEmpty(code) &&
                !ComUtil.isEmpty(password)) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void setSms() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // An empty number and a badly formatted number each show their own toast and stop before
        // any request is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(this, "请输入正确格式的手机号码");
            return;
        }
        // The countdown is not started here; it starts when the presenter calls back sendSmsCode.
        getPresenter().sendSmsCode(phoneNumber, true, false);
    }

    /**
     * 提交注册信息
     */
    private void btnSure() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        code = etCode.getText().toString().trim();
        // The checks run in a fixed order: phone empty, phone format, code empty, password empty,
        // password format. The first failure shows its toast and returns, so only one message ever
        // appears.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(this, "请输入正确格式的手机号码");
            return;
        }
        if (ComUtil.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入短信验证码");
            return;
        }
        if (ComUtil.isEmpty(password)) {
            ToastUtil.showToast(this, "请填写密码后进行注册");
            return;
        }
        if (!ComUtil.isPassword(password)) {
            ToastUtil.showToast(this, "请输入正确格式的密码");
            return;
        }
        getPresenter().register(phoneNumber,code,password,true,true);
    }

    /*倒计时*/
    private void initTimer() {
        // Rounds the remaining time up to whole seconds: 60000 ms left gives 60, 59001 ms also
        // gives 60, and 1 ms gives 1. A deadline already past gives 0; take(0) then completes at
        // once and onComplete restores the button.
        final long seconds = Math.max(0, (countdownEndMillis - System.currentTimeMillis() + 999) / 1000);
        // The label set here equals the first emitted value (seconds minus 0).
        btnSendCode.setText(seconds + "s");
        btnSendCode.setEnabled(false);
        // interval(0, 1s) emits 0 immediately and then once a second. take(seconds) stops after
        // 0..seconds-1, and seconds - n turns these into seconds..1. A fresh countdown shows
        // "60s" down to "1s"; one continued after returning starts from the seconds left. Then
        // onComplete restores "发送".
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onStop, onDestroy and the phone watcher can cancel this
                        // countdown.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        btnSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the deadline stops onRestart from starting a new countdown
                        // after this one has run out.
                        countdownEndMillis = 0;
                        btnSendCode.setText("发送");
                        btnSendCode.setEnabled(true);
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                });
    }


    /**
     * 注册成功后，进行界面跳转
     */
    private void gotoFragmentHomeActivity() {
        // A fromType of 1 is passed on to the home screen as fromType 2; any other value opens the
        // home screen without the extra.
        if (fromType == 1) {
            Intent intent = new Intent(this, FragmentHomeActivity.class);
            intent.putExtra("fromType", 2);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, FragmentHomeActivity.class));
        }
        // Finishing removes the registration screen, so Back from the home screen does not return
        // to it.
        finish();
    }

    /**
     * 获取手机唯一设备号
     */
    private void getDeviceId_2() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        if (tm != null) {
            // Without READ_PHONE_STATE nothing is read here. Instead the permission is requested
            // with code 100, and onRequestPermissionsResult calls this method again once it is
            // granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    // ANDROID_ID is used as the fallback when the telephony device id is null.
                    deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                String imei1 = DeviceIdUtils.getIMEI(this, 0);
                String imei2 = DeviceIdUtils.getIMEI(this, 1);
                String meid = DeviceIdUtils.getMEID(this);
                // The IMEIs of slots 0 and 1 and the MEID are stored together, joined by commas,
                // under a key separate from deviceId.
                SharedPreferencesUtil.putString(this, "xwdeviceid", imei1 + "," + imei2 + "," + meid);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }
        // Only a non-empty id is saved. While the permission is still pending or denied the key
        // stays empty, so the next init tries again.
        if (!ComUtil.isEmpty(deviceId)) {
            SharedPreferencesUtil.putString(this, "deviceId", deviceId);
        }
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.btn_send_code, R.id.btn_login, R.id.btn_goto_loginbycode, R.id.tv_user_privacy, R.id.tv_user_agreement, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_code:
                setSms();
                break;
            case R.id.btn_login:
                btnSure();
                break;
            case R.id.btn_goto_loginbycode:
                // The login screen opens on top of this one, and this screen is not finished.
                gotoLoginByPhone();
                break;
            case R.id.tv_user_privacy:
                // Both links open RuleActivity: the privacy link passes TYPE 8 and the agreement
                // link passes TYPE 7.
                Intent intent6 = new Intent(this, RuleActivity.class);
                intent6.putExtra("TYPE", 8);
                startActivity(intent6);
                break;
            case R.id.tv_user_agreement:
                Intent intent7 = new Intent(this, RuleActivity.class);
                intent7.putExtra("TYPE", 7);
                startActivity(intent7);
                break;
        }
    }

    private void gotoLoginByPhone() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    /**
     * 权限申请回调，授权后重新获取设备号
     *
     * @param requestCode  请求码
     * @param permissions  请求权限
     * @param grantResults 请求后返回结果值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty results array is treated the same as a denial, and nothing is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceId_2();
                }
                break;
            default:
                break;
        }
    }


    /**
     * These are callbacks of the shared login contract that this screen leaves empty; only
     * register and sendSmsCode act on presenter results.
     */
    @Override
    public void login(BaseResponse<AuthorizeWechatInfo> resData) {

    }

    @Override
    public void loginByPhone(AuthorizeWechatInfo wechatInfo) {

    }

    @Override
    public void resetpassword(AuthorizeWechatInfo wechatInfo) {
    }

    @Override
    public void register(AuthorizeWechatInfo wechatInfo) {
        // The token is stored under "Authorization" together with the login flag and user id
        // before the screen is left.
        SharedPreferencesUtil.putBoolean(this, "login", true);
        SharedPreferencesUtil.putString(this, "Authorization", wechatInfo.getToken());
        SharedPreferencesUtil.putString(this, "userId", wechatInfo.getUserId());
        //注册成功后，跳转至下面界面
        gotoFragmentHomeActivity();
    }

    @Override
    public void sendSmsCode(BaseResponse resData) {
        // A deadline is stored instead of a count, so the remaining time can be worked out again
        // after the screen was stopped. Here initTimer turns it into 60 seconds.
        countdownEndMillis = System.currentTimeMillis() + 60 * 1000L;
        initTimer();
    }

    @Override
    public void authorizeWechat(BaseResponse<AuthorizeWechatInfo> resData) {

    }

    @Override
    public void authorizeQQ(BaseResponse<AuthorizeWechatInfo> resData) {

    }

    @Override
    public void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> resData) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing stops the updates while the screen is hidden but keeps countdownEndMillis, so
        // onRestart can resume with the time that is left.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes only an interrupted countdown, one whose subscription is disposed while its
        // deadline is still set. A finished or reset countdown has a zero deadline and is not
        // resumed. If the deadline passed while the screen was stopped, initTimer computes 0 and
        // restores the button at once.
        if (disposable != null && disposable.isDisposed() && countdownEndMillis > 0) {
            initTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any countdown still running when the screen is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
