package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Binds a phone number. Both buttons hand DialogParameterListener.onSure a Map: 获取验证码 gives
 * "type" = "sendSms" and "phoneNumber"; 绑定 gives "type" = "bindPhone", "phoneNumber" and
 * "code". Once the code is sent the caller starts the resend countdown with initTimer(). A tap
 * outside the card reports onCancel.
 */
public class BindPhoneDialog extends FullWindowDialog implements View.OnClickListener {

    private DialogParameterListener dialogListener;
    private EditText et_phone;
    private EditText et_code;
    private Button btn_send_code;
    private Disposable disposable;

    public BindPhoneDialog(Context context, DialogParameterListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bind_phone);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        btn_send_code = findViewById(R.id.btn_send_code);
        btn_send_code.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    /**
     * Call after show(): fills in the number already bound, if any.
     */
    public void setPhoneNumber(String phoneNumber) {
        et_phone.setText(phoneNumber);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
            case R.id.btn_sure:
                // Checks stop at the first failure, so the user sees one toast at a time.
                String phoneNumber = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (ComUtil.isEmpty(phoneNumber)) {
                    ToastUtil.showToast(getContext(), "请输入手机号码");
                    return;
                }
                if (!ComUtil.isPhone(phoneNumber)) {
                    ToastUtil.showToast(getContext(), "请输入正确格式的手机号码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phoneNumber", phoneNumber);
                if (view.getId() == R.id.btn_send_code) {
                    params.put("type", "sendSms");
                } else {
                    if (ComUtil.isEmpty(code)) {
                        ToastUtil.showToast(getContext(), "请输入短信验证码");
                        return;
                    }
                    params.put("type", "bindPhone");
                    params.put("code", code);
                }
                dialogListener.onSure(params);
                break;
            case R.id.dialog_root:
                dialogListener.onCancel();
                break;
        }
    }

    /**
     * The 60-second resend countdown: the send button is disabled at once and counts 60s down to
     * 1s, one a second, then reads 获取验证码 and is enabled again.
     */
    public void initTimer() {
        closeDisposable();
        btn_send_code.setText("60s");
        btn_send_code.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        btn_send_code.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        btn_send_code.setText("获取验证码");
                        btn_send_code.setEnabled(true);
                    }
                });
    }

    /**
     * Stops the countdown, if one runs.
     */
    public void closeDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
