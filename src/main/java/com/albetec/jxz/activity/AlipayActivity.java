/*
 * Screen where the user enters an Alipay account and the real name on it. init fills the fields
 * from the ALIPAY and NAME extras and lets a tap on a field's right-hand icon clear it. sure
 * checks both trimmed inputs and shows a confirmation dialog, and only on confirm asks the
 * presenter to bind. The presenter then calls bindAlipay, which returns the same two values to the
 * caller with RESULT_OK and closes the screen.
 */
package com.albetec.jxz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.AlipayActivityCon;
import com.albetec.jxz.presenter.AlipayActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;
import com.albetec.lib_common.utils.ToastUtil;

public class AlipayActivity extends BaseActivity<AlipayActivityCon.View, AlipayActivityCon.Presenter> implements AlipayActivityCon.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Holds the incoming extras at first, then is overwritten in sure() with the trimmed input;
     * bindAlipay returns whatever these hold at that moment.
     */
    private String alipay,name;


    @Override
    public AlipayActivityCon.Presenter createPresenter() {
        return new AlipayActivityPre(this);
    }

    @Override
    public AlipayActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // The bound views are null until this runs, so it must come before the setText calls and
        // listeners below.
        ButterKnife.bind(this);
        tvTitle.setText("支付宝账号绑定");
        alipay=getIntent().getStringExtra("ALIPAY");
        name=getIntent().getStringExtra("NAME");

        if(!ComUtil.isEmpty(alipay)){
            etAlipay.setText(alipay);
        }

        if(!ComUtil.isEmpty(name)){
            etName.setText(name);
        }
        etAlipay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (order left, top,
                // right, bottom).
                Drawable drawable = etAlipay.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test on the right-hand icon: with width 600, right padding 20 and a 40-wide
                // icon, an ACTION_UP at x > 540 clears the field. Returning false lets the
                // EditText still handle the touch normally.
                if (motionEvent.getX() > etAlipay.getWidth()
                        - etAlipay.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    etAlipay.setText("");
                }
                return false;
            }
        });
        etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same clear-on-icon logic as the account field, applied to the name field.
                Drawable drawable = etName.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getX() > etName.getWidth()
                        - etName.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    etName.setText("");
                }
                return false;
            }
        });

    }

    private void sure(){

        alipay=etAlipay.getText().toString().trim();
        name=etName.getText().toString().trim();

        // Checks run in order and stop at the first empty field with a toast, so the dialog never
        // opens with missing input.
        if(ComUtil.isEmpty(alipay)){
            ToastUtil.showToast(this,"请输入支付宝账号");
            return;
        }
        if(ComUtil.isEmpty(name)){
            ToastUtil.showToast(this,"请输入实名认证姓名");
            return;
        }


        SweetAlertDialogUtils.show(this, "确认姓名为收款人支付宝账户实名认证的姓名？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Sends the alipay and name values read at the start of sure(); the two booleans
                // are passed through as they stand.
                getPresenter().bindAlipay(alipay,name,true,false);
            }
        });
    }

    /**
     * Both ids are routed here by the generated binding class.
     */
    @OnClick({R.id.iv_back, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                sure();
                break;
        }
    }

    @Override
    public void bindAlipay(BaseResponse b) {
        Intent intent=new Intent();
        intent.putExtra("ALIPAY",alipay);
        intent.putExtra("NAME",name);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

}
