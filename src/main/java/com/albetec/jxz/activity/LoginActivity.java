/*
 * Drives a login screen with phone plus SMS code, WeChat and Alipay, and each successful path
 * stores a login flag, token and user id in shared preferences before opening
 * FragmentHomeActivity. Clicks reach onClick, which validates input or checks that the other app
 * is installed before calling the presenter or an SDK. The presenter answers through the View
 * callbacks such as sendSmsCode, loginByPhone, authorizeWechat and authorizeAlipay. A 300-second
 * send-code countdown is kept as an absolute end time in countdownEnd plus the disposable
 * subscription, so onStop can pause the ticking and onStart can resume it. A device id is cached
 * once, and the phone-state permission is requested if needed.
 */
package com.albetec.jxz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.jxz.presenter.LoginActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.listener.PermissionsListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.PermissionsUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginActivityCon.View, LoginActivityCon.Presenter> implements LoginActivityCon.View, WXUtils.IWXAPIListener {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private int type = 1;
    /**
     * Value of the "fromType" intent extra, 0 when absent; when it is 1 the home screen is opened
     * with fromType 2.
     */
    private int fromType = 0;
    /**
     * Subscription of the running countdown, set in onSubscribe; onStart treats null or disposed
     * as "not ticking" when deciding whether to restart.
     */
    private Disposable disposable;
    // Wall-clock end of the running countdown in milliseconds, 0 when none is running.
    private long countdownEnd = 0;
    /**
     * Cached "deviceId" preference; an empty value makes init call getDeviceId_2.
     */
    private String mDeviceId = "";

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
        return R.layout.activity_login;
    }
    /**
     * Both are overwritten on every text change and every validation, so they only hold the latest
     * trimmed input.
     */
    private String phoneNumber, code;

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", 0);

        // The callback ignores the result; reading the device id relies on its own request with
        // code 100 in getDeviceId_2.
        PermissionsUtils.requestTelPermissions(this, new PermissionsListener() {
            @Override
            public void onPermissionsListener(boolean PermissionType) {

            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = etPhoneNumber.getText().toString().trim();
                // Only the length is checked here, and the full format is checked by
                // ComUtil.isPhone on click. For example, "1380013800" has 10 characters, so both
                // buttons stay disabled with the grey text colour.
                if (!ComUtil.isEmpty(phoneNumber) && 11 <= phoneNumber.length()) {
                    btnLogin.setEnabled(true);
                    btnSendCode.setEnabled(true);
                    btnSendCode.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setTextColor(getResources().getColor(R.color.app_color_A54800));
                } else {
                    btnLogin.setEnabled(false);
                    btnSendCode.setEnabled(false);
                    btnLogin.setTextColor(getResources().getColor(R.color.app_color_b));
                    btnSendCode.setTextColor(getResources().getColor(R.color.app_color_b));
                }

            }
        });

        // The id survives across launches, so getDeviceId_2 runs only while nothing has been
        // stored yet.
        mDeviceId = SharedPreferencesUtil.getString(this, "deviceId", "");
        if (ComUtil.isEmpty(mDeviceId)) {
            getDeviceId_2();
        }


    }

    /**
     * 获取验证码
     */
    private void setSms() {

        // Checks run in order, empty and then format, and the first failure shows one toast and
        // returns without calling the presenter. The countdown starts only later, in sendSmsCode,
        // once the presenter reports back.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(this, "请输入正确格式的手机号码");
            return;
        }
        getPresenter().sendSmsCode(phoneNumber, true, false);
    }


    @Override
    public void authorizeQQ(BaseResponse<AuthorizeWechatInfo> baseResponse) {

    }

    @Override
    public void authorizeWechat(BaseResponse<AuthorizeWechatInfo> baseResponse) {
        // Stores the same three keys as the Alipay and phone paths: "login" true, "Authorization"
        // with the token, and "userId".
        AuthorizeWechatInfo vo = baseResponse.getData();
        SharedPreferencesUtil.putBoolean(this, "login", true);
        SharedPreferencesUtil.putString(this, "Authorization", vo.getToken());
        SharedPreferencesUtil.putString(this, "userId", vo.getUserId());

        gotoFragmentHomeActivity();

    }

    @Override
    public void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> baseResponse) {
        // Same keys and the same exit to the home screen as the WeChat path.
        AuthorizeAlipayInfo authorizeAlipayInfo = baseResponse.getData();
        SharedPreferencesUtil.putBoolean(this, "login", true);
        SharedPreferencesUtil.putString(this, "Authorization", authorizeAlipayInfo.getToken());
        SharedPreferencesUtil.putString(this, "userId", authorizeAlipayInfo.getUserId());

        gotoFragmentHomeActivity();

    }


    @Override
    public void login(BaseResponse<AuthorizeWechatInfo> baseResponse) {

    }

    @Override
    public void register(AuthorizeWechatInfo vo) {

    }

    @Override
    public void resetpassword(AuthorizeWechatInfo vo) {

    }

    @Override
    public void sendSmsCode(BaseResponse baseResponse) {
        // The end time is absolute (now + 300000 ms), so a pause through onStop and onStart keeps
        // wall-clock time instead of restarting at 300.
        btnSendCode.setTextColor(getResources().getColor(R.color.app_color_b));
        countdownEnd = System.currentTimeMillis() + 300 * 1000L;
        initTimer();
    }

    @Override
    public void loginByPhone(AuthorizeWechatInfo vo) {
        // Phone login finishes the same way as the third-party logins.
        SharedPreferencesUtil.putBoolean(this, "login", true);
        SharedPreferencesUtil.putString(this, "Authorization", vo.getToken());
        SharedPreferencesUtil.putString(this, "userId", vo.getUserId());

        gotoFragmentHomeActivity();
    }

    /**
     * 手机号验证码登录
     */
    private void btnSure() {
        // Validates phone emptiness, phone format and then code emptiness, stopping at the first
        // failure with a toast.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        code = etCode.getText().toString().trim();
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

        getPresenter().loginByPhone(phoneNumber, code, true, true);
    }


    /**
     * 验证码发送按钮的300秒倒计时
     */
    private void initTimer() {
        // Seconds still left until countdownEnd, 300 for a freshly started countdown.
        final long left = Math.max(0, (countdownEnd - System.currentTimeMillis() + 999) / 1000);
        // The text is set at once so the button never shows stale text before the first tick. The
        // remaining time is rounded up, so with 1500 ms left (1500 + 999) / 1000 gives 2 and the
        // button shows "2s".
        btnSendCode.setText(left + "s");
        // Disabled so the code cannot be requested again while the countdown runs.
        btnSendCode.setEnabled(false);
        // The first tick fires at once, with no delay, and take(left) yields ticks 0..left-1. The
        // map turns these into left..1. For example, with 300 left tick 0 shows "300s" and tick 299
        // shows "1s", after which onComplete restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(left)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return left - aLong;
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
                        // Kept so onStop, onDestroy and onStart can stop the subscription or check
                        // whether it is still active.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        btnSendCode.setText(value + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (disposable != null) {
                            disposable.dispose();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // This is reached only when all ticks ran. A countdown disposed early
                        // never gets here; onStart runs it on with the time still left.
                        countdownEnd = 0;
                        btnSendCode.setText("发送");
                        btnSendCode.setEnabled(true);
                        btnSendCode.setTextColor(getResources().getColor(R.color.white));
                        if (disposable != null) {
                            disposable.dispose();
                        }

                    }
                });
    }


    /**
     * 跳转主页面
     */
    private void gotoFragmentHomeActivity() {
        // With fromType 1 the home screen receives fromType 2; any other value opens it without
        // extras.
        if (fromType == 1) {
            Intent intent = new Intent(this, FragmentHomeActivity.class);
            intent.putExtra("fromType", 2);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, FragmentHomeActivity.class));
        }
        // Finishing removes the login screen, so back from the home screen does not return here.
        finish();
    }

    @OnClick({R.id.btn_send_code, R.id.btn_login, R.id.iv_login_wechat, R.id.iv_login_alipay})
    @Override
    public void onClick(View view) {
        // Reached from the click listeners that LoginActivity_ViewBinding attaches to these four
        // views.
        switch (view.getId()) {
            case R.id.btn_send_code:
                setSms();
                break;
            case R.id.btn_login:
                btnSure();
                break;

            case R.id.iv_login_wechat:
                // The WeChat app is checked before starting; if it is missing, only a dialog is
                // shown.
                if (ComUtil.isWeixinAvilible(this)) {
                    // 微信登录
                    WXUtils.toWechatLogin(this, this);
                } else {
                    SweetAlertDialogUtils.show(this, "请先安装微信客户端APP");
                }

                break;

            case R.id.iv_login_alipay:
                if (ComUtil.isAliPayInstalled(this)) {
                    // The outcome arrives asynchronously in openAuthCallback.
                    AlipayUtils.openAuthScheme(this, openAuthCallback);
                } else {
                    SweetAlertDialogUtils.show(this, "请先安装支付宝客户端APP");
                }

                break;
        }
    }

    @Override
    public void onWXUserInfo(String name, int sex, String headimgurl) {

    }


    // 微信登录接口
    @Override
    public void onWXLoginInfo(String openId, String token, String country, String nickname, String headimgurl, String city) {
        LogUtils.i("openId = " + openId);
        // The presenter's reply comes back through authorizeWechat.
        getPresenter().authorizeWechat(openId, token, country, nickname, headimgurl, city, true, false);
    }


    // 支付宝授权回调
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            // Only result code 9000 is handled as success. Any other code shows a toast with the
            // code, memo and bundle contents, and nothing is sent to the presenter.
            if (9000 == resultCode) {
                // 不记录授权结果内容，其中含有auth_code
                Log.d("gf", "alipay auth success");

                String app_id = "", scope = "", state = "", auth_code = "";
                // Copies the four known keys and ignores the rest; a key that is absent leaves its
                // value as an empty string.
                for (String key : bundle.keySet()) {
                    if ("app_id".equals(key)) {
                        app_id = bundle.get(key).toString();
                    }
                    if ("scope".equals(key)) {
                        scope = bundle.get(key).toString();
                    }
                    if ("state".equals(key)) {
                        state = bundle.get(key).toString();
                    }
                    if ("auth_code".equals(key)) {
                        auth_code = bundle.get(key).toString();
                    }
                }
                getPresenter().authorizeAlipay(app_id, scope, state, auth_code, true, false);
            } else {
                // 其它状态值则为授权失败
                ToastUtil.showToast(LoginActivity.this, String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, memo,
                        AlipayUtils.bundleToString(bundle)));

            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 matches the request made in getDeviceId_2. Only a grant retries, while a denial
        // leaves "deviceId" unstored so the next init tries again.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceId_2();
            }
        }
    }

    // 获取设备号并缓存
    private void getDeviceId_2() {
        String deviceId = "";
        // With the phone-state permission, the id comes from tm.getDeviceId(), or ANDROID_ID when
        // that is null. Without the permission it is requested and deviceId stays empty.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    //获取Android 的id
                    deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                // Builds a composite of IMEI slot 0, IMEI slot 1 and MEID joined by commas, stored
                // separately under "xwdeviceid".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(DeviceIdUtils.getIMEI(this, 0));
                stringBuilder.append(",");
                stringBuilder.append(DeviceIdUtils.getIMEI(this, 1));
                stringBuilder.append(",");
                stringBuilder.append(DeviceIdUtils.getMEID(this));
                SharedPreferencesUtil.putString(this, "xwdeviceid", stringBuilder.toString());
            } else {
                //申请READ_PHONE_STATE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }
        // An empty id is not stored, so init calls this method again on a later launch.
        if (!ComUtil.isEmpty(deviceId)) {
            SharedPreferencesUtil.putString(this, "deviceId", deviceId);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Resumes a countdown that onStop interrupted, with the time that is still left.
        if (countdownEnd > 0 && (disposable == null || disposable.isDisposed())) {
            // Restarts only when a countdown is pending and no subscription is active. If the end
            // time has already passed, left is 0, so take(0) completes at once and onComplete
            // restores the button and clears countdownEnd.
            initTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown once the screen is no longer visible; onStart resumes it. The same
        // dispose in onDestroy covers paths where onStop did not run first.
        if(disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable != null){
            disposable.dispose();
        }

    }
}
