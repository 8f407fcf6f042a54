/*
 * Runs the login screen, where a user signs in with a phone number and SMS code or through WeChat,
 * Alipay or QQ authorization. Each request goes through the presenter, and the result comes back
 * through the view callbacks implemented here. The authorization callbacks store the returned
 * token and user id in shared preferences, then open either the phone-binding screen or the home
 * screen. A text watcher and the SMS callback share the countdown subscription in disposable and
 * also control the send button. The QQ flow runs from onActivityResult into loginListener, which
 * stores the session in the static mTencent and then fetches the profile for the presenter.
 */
package com.albetec.jxz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.jxz.presenter.LoginActivityPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Serves as the MVP view for LoginActivityCon and as the WXUtils listener that receives WeChat
 * credentials once the WeChat client returns.
 */
public class LoginByAccountActivity extends BaseActivity<LoginActivityCon.View, LoginActivityCon.Presenter>
        implements LoginActivityCon.View, WXUtils.IWXAPIListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Holds the last trimmed phone text; the watcher, setSms and btnSure each overwrite it before
     * use.
     */
    private String phoneNumber;
    private String code;
    /**
     * Holds the running countdown subscription so that a new countdown or an edit to the phone
     * number can cancel it.
     */
    private Disposable disposable;
    private int type = 1;
    private ConfirmMessageDialog confirmMessageDialog;
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    /**
     * Read from the launching intent with a default of 0 and passed on to the register, password,
     * binding and home screens.
     */
    private int fromType = 0;
    private String mDeviceId = "";
    private String xwdeviceId = "";
    /**
     * Static so that the static initOpenidAndToken can reach it; it is replaced each time init
     * runs.
     */
    public static Tencent mTencent;
    private static boolean isServerSideLogin;
    /**
     * Set to false when the QQ SDK returns no instance in init.
     */
    private boolean isCanQQLogin = true;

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
        return R.layout.layout_login_by_account;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(LoginByAccountActivity.this, true);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", 0);
        // The whole title bar is hidden, so the styling and "forgot password" label set on the
        // next lines are only seen if its visibility is changed.
        rlTitle.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.app_color_4E9BFE);
        tvTitle.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        tvTitleRight.setText("忘记密码");
        tvTitleRight.setTextSize(14);
        tvTitleRight.setTextColor(Color.parseColor("#FFFFFF"));

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginByAccountActivity.this, "com.albetec.jxz.fileprovider");
        if (mTencent == null) {
            isCanQQLogin = false;
        }
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit; the check is only length 11 or more, and the exact format is
                // checked later by ComUtil.isPhone.
                phoneNumber = etPhoneNumber.getText().toString().trim();
                if (!ComUtil.isEmpty(phoneNumber) && 11 <= phoneNumber.length()) {
                    btnLogin.setEnabled(true);
                    btnSendCode.setEnabled(true);
                    // Editing a number that is long enough cancels any running countdown and
                    // resets the label to "send", so the user can ask for a code again at once.
                    // With 10 digits the buttons stay disabled; the 11th digit enables both.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    btnSendCode.setText("发送");
                } else {
                    btnLogin.setEnabled(false);
                    btnSendCode.setEnabled(false);
                }
            }
        });

        // A device id is only built when none was saved before, so a value stored once is reused
        // on later launches.
        mDeviceId = SharedPreferencesUtil.getString(this, "deviceId", "");
        if (ComUtil.isEmpty(mDeviceId)) {
            getDeviceId_2();
        }
    }

    /**
     * Validates the number before asking the presenter for a code; the countdown starts only when
     * the presenter reports success through sendSmsCode(BaseResponse).
     */
    private void setSms() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        } else if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(this, "请输入正确格式的手机号码");
            return;
        }
        getPresenter().sendSmsCode(phoneNumber, true, false);
    }

    //校验数据格式
    private void btnSure() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        } else if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(this, "请输入正确格式的手机号码");
            return;
        } else if (ComUtil.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入短信验证码");
            return;
        }
        getPresenter().loginByPhone(phoneNumber, code, true, true);
    }

    /**
     * Counts down from 60 seconds on the send button and restores it when finished.
     */
    private void initTimer() {
        // Disposing first stops two countdowns from writing to the same button.
        if (disposable != null) {
            disposable.dispose();
        }
        btnSendCode.setText("60s");
        btnSendCode.setEnabled(false);
        // interval(0, 1s) emits 0 at once and then once per second; take(60) keeps emissions 0 to
        // 59. The map turns these into 60 down to 1, so the label reads 60s at t=0 and 1s at about
        // t=59, and then onComplete fires.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Saving the subscription here is what lets the text watcher and the next
                        // initTimer cancel it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        btnSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        btnSendCode.setText("发送");
                        btnSendCode.setEnabled(true);
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * 跳转到首页
     */
    private void gotoFragmentHomeActivity() {
        // fromType 1 is forwarded to the home screen as fromType 2; any other value opens it with
        // no extra. finish() removes the login screen from the back stack.
        if (fromType == 1) {
            Intent intent = new Intent(this, FragmentHomeActivity.class);
            intent.putExtra("fromType", 2);
            startActivity(intent);
        } else {
            startActivity(new Intent(LoginByAccountActivity.this, FragmentHomeActivity.class));
        }
        finish();
    }

    /**
     * Prefers the telephony device id and falls back to ANDROID_ID, but only when READ_PHONE_STATE
     * is granted. The comment line says the resulting machine code should not be empty.
     */
    private void getDeviceId_2() {
        //创建机器码，不为空
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                //保存IMEI和MEID
                SharedPreferencesUtil.putString(LoginByAccountActivity.this, "xwdeviceid", DeviceIdUtils.getIMEI(LoginByAccountActivity.this, 0) + "," + DeviceIdUtils.getIMEI(LoginByAccountActivity.this, 1) + "," + DeviceIdUtils.getMEID(LoginByAccountActivity.this));
            } else {
                // Request code 100 is matched in onRequestPermissionsResult, which calls this
                // method again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            }
        }
        // An empty id is not saved, so init tries again on the next launch.
        if (!ComUtil.isEmpty(deviceId)) {
            SharedPreferencesUtil.putString(this, "deviceId", deviceId);
        }
    }

    @Override
    @OnClick({R.id.btn_login, R.id.btn_send_code, R.id.iv_login_wechat,
            R.id.iv_login_szx, R.id.iv_login_alipay, R.id.tv_title_right,
            R.id.tv_register, R.id.tv_user_agreement, R.id.tv_user_privacy,
            R.id.iv_back})
    public void onClick(View v) {
        // Routes each bound view to its action. WeChat and Alipay first check that their client is
        // installed and show a one-button notice if it is not. The last item shows only a "feature
        // in development" toast, and the two rule links open RuleActivity with TYPE 7 or 8.
        switch (v.getId()) {
            case R.id.btn_login:
                btnSure();
                break;
            case R.id.btn_send_code:
                setSms();
                break;
            case R.id.tv_title_right:
                gotoPasswordChangeActivity();
                break;
            case R.id.tv_register:
                gotoRegister();
                break;
            case R.id.iv_login_wechat:
                if (ComUtil.isWeixinAvilible(this)) {
                    WXUtils.toWechatLogin(this, this);
                } else {
                    // Both dialog buttons just dismiss; the dialog is shown before its title and
                    // text are set.
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装微信客户端");
                }
                break;
            case R.id.iv_login_szx:
                ToastUtil.showToast(this, "功能研发中，敬请期待...");
                break;
            case R.id.iv_login_alipay:
                if (ComUtil.isAliPayInstalled(this)) {
                    // The Alipay result arrives asynchronously in openAuthCallback.
                    AlipayUtils.openAuthScheme(this, openAuthCallback);
                } else {
                    confirmMessageDialog = new ConfirmMessageDialog(this, new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装支付宝客户端");
                }
                break;
            case R.id.tv_user_agreement:
                Intent intent2 = new Intent(this, RuleActivity.class);
                intent2.putExtra("TYPE", 7);
                startActivity(intent2);
                break;
            case R.id.tv_user_privacy:
                Intent intent3 = new Intent(this, RuleActivity.class);
                intent3.putExtra("TYPE", 8);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Passes fromType on so the password screen knows how the login screen was reached.
     */
    private void gotoPasswordChangeActivity() {
        Intent intent = new Intent(this, PasswordChangeActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    private void gotoJsBridgeWebviewActivity() {
        // Opens the web login page with type and fromClass extras set to 0.
        Intent intent = new Intent(this, JsBridgeWebviewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("fromClass", 0);
        intent.putExtra("URL", "http://app.example/login");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result of request 100 is read; on denial nothing happens and no
        // device id is saved.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceId_2();
                }
            }
        }
    }

    @Override
    public void onWXLoginInfo(String openId, String access_token, String unionid, String scope, String nickname, String headimgurl) {
        LogUtils.i("openId = " + openId);
        getPresenter().authorizeWechat(openId, access_token, unionid, scope, nickname, headimgurl, true, false);
    }

    @Override
    public void onWXUserInfo(String sex, int status, String errorMeg) {

    }

    @Override
    public void authorizeWechat(BaseResponse<AuthorizeWechatInfo> response) {
        final AuthorizeWechatInfo data = response.getData();
        SharedPreferencesUtil.putString(this, "Authorization", data.getToken());
        SharedPreferencesUtil.putString(this, "userId", data.getUserId());
        if ("0".equals(data.getBindMobileStatus())) {
            gotoPhoneNumberActivity();
        } else {
            SharedPreferencesUtil.putBoolean(this, "login", true);
            gotoFragmentHomeActivity();
        }
    }

    /**
     * 跳转到 绑定手机号 页面
     */
    private void gotoPhoneNumberActivity() {
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    @Override
    public void login(BaseResponse<AuthorizeWechatInfo> response) {

    }

    @Override
    public void authorizeQQ(BaseResponse<AuthorizeWechatInfo> response) {
        final AuthorizeWechatInfo data = response.getData();
        SharedPreferencesUtil.putString(LoginByAccountActivity.this, "Authorization", data.getToken());
        SharedPreferencesUtil.putString(LoginByAccountActivity.this, "userId", data.getUserId());
        if ("0".equals(data.getBindMobileStatus())) {
            gotoPhoneNumberActivity();
        } else {
            SharedPreferencesUtil.putBoolean(LoginByAccountActivity.this, "login", true);
            gotoFragmentHomeActivity();
        }
    }

    @Override
    public void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> response) {
        final AuthorizeAlipayInfo data = response.getData();
        SharedPreferencesUtil.putString(this, "Authorization", data.getToken());
        SharedPreferencesUtil.putString(this, "userId", data.getUserId());
        if ("0".equals(data.getBindMobileStatus())) {
            gotoPhoneNumberActivity();
        } else {
            SharedPreferencesUtil.putBoolean(this, "login", true);
            gotoFragmentHomeActivity();
        }
    }

    @Override
    public void register(AuthorizeWechatInfo response) {

    }

    @Override
    public void resetpassword(AuthorizeWechatInfo response) {

    }

    @Override
    public void sendSmsCode(BaseResponse response) {
        btnSendCode.setTextColor(getResources().getColor(R.color.app_color_b));
        initTimer();
    }

    @Override
    public void loginByPhone(AuthorizeWechatInfo response) {
        SharedPreferencesUtil.putBoolean(LoginByAccountActivity.this, "login", true);
        SharedPreferencesUtil.putString(LoginByAccountActivity.this, "Authorization", response.getToken());
        SharedPreferencesUtil.putString(LoginByAccountActivity.this, "userId", response.getUserId());
        gotoFragmentHomeActivity();
    }

    private void gotoRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    /**
     * 跳转到login手机号码登陆页面
     */
    private void gotoLoginByPhone() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromType", fromType);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Ends the QQ session held in the static mTencent when this screen is destroyed.
        super.onDestroy();
        if (mTencent != null) {
            mTencent.logout(this);
        }
    }

    /**
     * Handles the Alipay authorization result; on success, app_id, scope, state and auth_code are
     * copied from the bundle and sent to the presenter.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int status, String result, Bundle bundle) {
            if (OpenAuthTask.OK == status) {
                String app_id = "";
                String scope = "";
                String state = "";
                String code = "";
                // Keys absent from the bundle leave their variable as an empty string, and the
                // presenter receives it that way.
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
                        code = bundle.get(key).toString();
                    }
                }
                getPresenter().authorizeAlipay(app_id, scope, state, code, true, false);
            } else {
                // Any other status shows a toast with the status code, message and bundle
                // contents.
                ToastUtil.showToast(LoginByAccountActivity.this, String.format("结果码: %s\n结果信息: %s\n结果数据: %s",
                        status, result, AlipayUtils.bundleToString(bundle)));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("LoninByAccountActivity：", "-->onActivityResult " + requestCode
                + " resultCode=" + resultCode);
        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Once BaseUiListener has accepted a non-empty reply, this stores the token and openid in
     * mTencent and then asks for the QQ profile.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:"
                    + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
            getQqUserInfo();
        }

    };

    /**
     * Screens the QQ login reply. A null or empty JSON reply shows a "login failed" dialog and
     * stops, a valid one shows "login succeeded" and calls doComplete. Cancel and error show
     * toasts.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                confirmMessageDialog = new ConfirmMessageDialog(LoginByAccountActivity.this.getBaseContext(), new DialogListener() {
                    @Override
                    public void onSure() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }
                });
                confirmMessageDialog.show();
                confirmMessageDialog.setTitleAndContent("提示", "登录失败");
                return;
            }
            // The cast assumes the SDK delivers a JSONObject whenever the reply is non-null.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                confirmMessageDialog = new ConfirmMessageDialog(LoginByAccountActivity.this.getBaseContext(), new DialogListener() {
                    @Override
                    public void onSure() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (confirmMessageDialog != null) {
                            confirmMessageDialog.dismiss();
                        }
                    }
                });
                confirmMessageDialog.show();
                confirmMessageDialog.setTitleAndContent("提示", "登录失败");
                return;
            }
            ToastUtil.showToast(LoginByAccountActivity.this, "登录成功");
            doComplete(jsonResponse);
        }

        /**
         * Hook that does nothing here; loginListener overrides it to carry on the flow.
         */
        protected void doComplete(final JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(LoginByAccountActivity.this, "onError: " + e.errorDetail);


        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(LoginByAccountActivity.this, "登录取消");
            // Cancelling resets the static server-side flag.
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    /**
     * optString gives an empty string for a missing key, so the session is updated only when
     * token, expiry and openid are all present; any exception is ignored.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.optString(Constants.PARAM_ACCESS_TOKEN);
            String expires = jsonObject.optString(Constants.PARAM_EXPIRES_IN);
            String openId = jsonObject.optString(Constants.PARAM_OPEN_ID);
            if (!(TextUtils.isEmpty(token) || TextUtils.isEmpty(expires)
                    || TextUtils.isEmpty(openId))) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取登录用户信息
     */
    private void getQqUserInfo() {
        // Runs only with a live QQ session. The profile reply is passed to the presenter on a new
        // thread, and only when it contains "ret", using the openid, nickname and the
        // figureurl_qq_2 avatar.
        if (mTencent != null && mTencent.isSessionValid()) {

            IUiListener listener = new DefaultUiListener() {

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    new Thread() {

                        @Override
                        public void run() {

                            JSONObject json = (JSONObject) response;
                            if (json.has("ret")) {
                                // The presenter's QQ result returns through authorizeQQ, which
                                // stores credentials and routes the user.
                                getPresenter().authorizeQQ(mTencent.getOpenId(), json.optString("nickname"), json.optString("figureurl_qq_2"), false, false);
                            }
                        }

                    }.start();
                }

                @Override
                public void onCancel() {

                }
            };
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(listener);

        }
    }

    /**
     * QQ登录
     */
    private void onClickLogin() {
        // Without a valid session, a QQ login with scope "all" starts and its result comes back
        // through onActivityResult; with a valid session, the profile is fetched directly.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
        } else {
            getQqUserInfo();
        }

    }

}
