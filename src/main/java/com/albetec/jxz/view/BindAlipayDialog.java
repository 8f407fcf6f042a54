/*
 * A full-screen dialog that collects an account and a real name, then hands both to a
 * DialogParameterListener as a map. Its confirm button is enabled only while both trimmed entries
 * are non-empty. Views are bound in onCreate, and from then on text watchers on both fields call
 * checkTextChanged on every edit, so the clear icons and the button always follow the text. All
 * clicks arrive through onClick: confirm reads and checks the fields again before calling onSure,
 * and a tap on dialog_root calls onCancel.
 */
package com.albetec.jxz.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindAlipayDialog extends Dialog {

    @BindView(R.id.iv_delete_name)
    ImageView iv_delete_name;
    @BindView(R.id.iv_delete_account)
    ImageView iv_delete_account;

    @BindView(R.id.et_alipay)
    EditText etAlipay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private DialogParameterListener dialogListener;
    private Context mContext;
    /**
     * Trimmed copies of the two entries. checkTextChanged refreshes them, and the confirm click
     * refreshes them again.
     */
    private String alipay;
    private String name;
    public BindAlipayDialog(Context context, DialogParameterListener dialogListener) {
        super(context, R.style.Transparent_Dialog);
        mContext = context;
        this.dialogListener = dialogListener;
    }

    /**
     * Fills both fields with existing values and refreshes the button and icons. The fields are
     * bound only in onCreate, so the dialog must already have been created, for example by show(),
     * before this is called.
     */
    public void setData(String account,String realName){
        etAlipay.setText(account);
        etName.setText(realName);
        checkTextChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bind_alipay);
        // Must come after setContentView, because binding looks up the annotated views in the
        // layout that call inflated.
        ButterKnife.bind(this);
        etAlipay.addTextChangedListener(new TextWatcher() {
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
        etName.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Each clear icon shows only while its own field has text, but the button needs both fields.
     * For example, an account of "abc" and a name of "  " trim to "abc" and "". The account icon
     * shows, the name icon hides, and the button is disabled with app_color_b text.
     */
    private void checkTextChanged() {
        alipay = etAlipay.getText().toString().trim();
        name = etName.getText().toString().trim();

        if (ComUtil.isEmpty(alipay)){
            iv_delete_account.setVisibility(View.GONE);
        }else {
            iv_delete_account.setVisibility(View.VISIBLE);
        }
        if (ComUtil.isEmpty(name)){
            iv_delete_name.setVisibility(View.GONE);
        }else {
            iv_delete_name.setVisibility(View.VISIBLE);
        }
        if (ComUtil.isEmpty(alipay)||ComUtil.isEmpty(name)){
            btn_sure.setEnabled(false);
            btn_sure.setTextColor(getContext().getResources().getColor(R.color.app_color_b));
        }else {
            btn_sure.setEnabled(true);
            btn_sure.setTextColor(getContext().getResources().getColor(R.color.common_white));
        }
    }

    @Override
    public void show() {
        // The width and height are applied after super.show, so the window is set to fill the
        // screen every time the dialog is shown.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_sure, R.id.dialog_root,R.id.iv_delete_name,R.id.iv_delete_account,R.id.rv_dialog})
    public void onClick(View view) {
        // A click on rv_dialog matches no case and does nothing here.
        switch (view.getId()) {
            case R.id.btn_sure:
                Map<String, String> params = new HashMap<>();
                // The fields are read again instead of using the cached values. Each empty one
                // stops the click with a toast asking for it, so onSure only ever receives two
                // non-empty trimmed strings.
                alipay = etAlipay.getText().toString().trim();
                name = etName.getText().toString().trim();
                if (ComUtil.isEmpty(alipay)){
                    ToastUtil.showToast(getContext(),"请输入支付宝账号");
                    return;
                }
                if (ComUtil.isEmpty(name)){
                    ToastUtil.showToast(getContext(),"请输入实名认证姓名");
                    return;
                }
                // The listener gets the account under alipayNo and the name under alipayName.
                params.put("alipayNo",alipay);
                params.put("alipayName",name);
                dialogListener.onSure(params);
                break;
            case R.id.dialog_root:
                // Only the listener is told; the dialog does not dismiss itself here.
                dialogListener.onCancel();
                break;
            case R.id.iv_delete_name:
                // Clearing a field hides its icon and disables the button through
                // checkTextChanged.
                etName.setText("");
                checkTextChanged();
                break;
            case R.id.iv_delete_account:
                etAlipay.setText("");
                checkTextChanged();
                break;
        }
    }
}
