/*
 * Binds a phone number to the account through an SMS code. A click reads both fields, checks the
 * number with checkPhone, and asks the presenter to send a code or to bind. The presenter answers
 * through the view callbacks: sendSmsCode starts the button countdown, kept in disposable until
 * onDestroy, and bindPhone returns the number or finishes the login. The static helpers
 * checkPhone, countDown and loggedIn take their views or activity as arguments, so other screens
 * of the package can call them.
 */
package com.albetec.jxz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.PhoneNumberActivityCon;
import com.albetec.jxz.presenter.PhoneNumberActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Binds a phone number to the signed-in user. With extra "TYPE" 1 (from the newbie tasks) it
 * returns RESULT_OK with "PHONE_NUMBER"; otherwise it ends a third-party login, whose token is
 * saved already, and opens the home screen ("fromType" 1 opens it on tab 2).
 */
public class PhoneNumberActivity extends BaseActivity<PhoneNumberActivityCon.View, PhoneNumberActivityCon.Presenter>
        implements PhoneNumberActivityCon.View, View.OnClickListener {

    private EditText etPhoneNumber;
    private EditText etCode;
    private Button btnSendCode;
    /**
     * Null until the first code is sent; a later send replaces it, and onDestroy disposes
     * whichever is current.
     */
    private Disposable disposable;
    /**
     * Set on every click, so bindPhone returns the trimmed number that was in the field at the
     * last click.
     */
    private String phoneNumber;

    @Override
    public PhoneNumberActivityCon.Presenter createPresenter() {
        return new PhoneNumberActivityPre(this);
    }

    @Override
    public PhoneNumberActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_phone_number;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etCode = (EditText) findViewById(R.id.et_code);
        btnSendCode = (Button) findViewById(R.id.btn_send_code);
        btnSendCode.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read before the switch, even for the back button, so phoneNumber always
        // holds the latest input.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_code:
                if (checkPhone(this, phoneNumber)) {
                    // The button is disabled only once sendSmsCode is called back, not here.
                    getPresenter().sendSmsCode(phoneNumber, true, false);
                }
                break;
            case R.id.btn_sure:
                if (!checkPhone(this, phoneNumber)) {
                    break;
                }
                // Only emptiness of the code is checked here; the number is checked first, so an
                // empty number toasts about the number.
                if (ComUtil.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入短信验证码");
                    break;
                }
                getPresenter().bindPhone(phoneNumber, code, true, false);
                break;
        }
    }

    /**
     * Toasts what is wrong with the phone number; PasswordChangeActivity checks it the same way.
     */
    static boolean checkPhone(Context context, String phoneNumber) {
        // The empty check comes first, so a blank field shows the "enter number" toast rather than
        // the format toast.
        if (ComUtil.isEmpty(phoneNumber)) {
            ToastUtil.showToast(context, "请输入手机号码");
            return false;
        }
        if (!ComUtil.isPhone(phoneNumber)) {
            ToastUtil.showToast(context, "请输入正确格式的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void sendSmsCode(BaseResponse baseResponse) {
        disposable = countDown(btnSendCode);
    }

    /**
     * Counts 60 s down on the send button, which stays disabled until then.
     */
    static Disposable countDown(final Button btnSendCode) {
        // Disabled before the first tick, so a second tap cannot start another send while the
        // countdown runs.
        btnSendCode.setEnabled(false);
        // Emits 0 to 59, the first at once and then one per second, so the label goes from "60s"
        // (n = 0) down to "1s" (n = 59). Ticks arrive on a background scheduler, hence observeOn
        // the main thread before touching the button.
        return Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // Runs right after the last tick, about 59 s after the start; disposing
                        // the subscription earlier skips it.
                        btnSendCode.setText("发送");
                        btnSendCode.setEnabled(true);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long n) {
                        btnSendCode.setText((60 - n) + "s");
                    }
                });
    }

    @Override
    public void bindPhone(BaseResponse baseResponse) {
        // The result is set before either branch, so a caller waiting for a result gets the number
        // even on the login path.
        setResult(RESULT_OK, new Intent().putExtra("PHONE_NUMBER", phoneNumber));
        // A missing "TYPE" reads as 0, so any caller that does not pass 1 takes the login path.
        if (getIntent().getIntExtra("TYPE", 0) != 1) {
            loggedIn(this);
        }
        finish();
    }

    /**
     * Marks the user logged in and opens the home screen, on tab 2 when "fromType" is 1.
     */
    static void loggedIn(Activity activity) {
        SharedPreferencesUtil.putBoolean(activity, "login", true);
        Intent intent = new Intent(activity, FragmentHomeActivity.class);
        // Reads the given activity's own launch intent, so the screen that started it decides the
        // home tab.
        if (activity.getIntent().getIntExtra("fromType", 0) == 1) {
            intent.putExtra("fromType", 2);
        }
        activity.startActivity(intent);
    }

    @Override
    public void loginByPhone(AuthorizeWechatInfo authorizeWechatInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the ticks, so the button of a destroyed screen is not updated.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
