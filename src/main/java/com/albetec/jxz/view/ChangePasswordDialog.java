/*
 * Collects the old and new password and passes them to the caller, which sends the request and
 * dismisses the dialog. onCreate runs on the first show(); it sets the layout and connects both
 * clickable views to onClick. onClick checks the fields in order and stops at the first failure,
 * showing one toast. A Map reaches onSure only when both checks pass.
 */
package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: 确定 hands onSure a Map with "oldPassword" and "newPassword". A tap
 * outside the card reports onCancel.
 */
public class ChangePasswordDialog extends FullWindowDialog implements View.OnClickListener {

    /**
     * Must not be null, since onClick calls it without a check.
     */
    private DialogParameterListener dialogListener;
    private EditText et_old_password;
    private EditText et_new_password;

    public ChangePasswordDialog(Context context, DialogParameterListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_change_password);
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Both values are trimmed before the checks and before onSure, so a field of only
                // spaces counts as empty.
                String oldPassword = et_old_password.getText().toString().trim();
                String newPassword = et_new_password.getText().toString().trim();
                // The old password is only checked for presence; whether it is correct is left to
                // the onSure handler.
                if (ComUtil.isEmpty(oldPassword)) {
                    ToastUtil.showToast(getContext(), "请输入原密码");
                    return;
                }
                // The new password follows the rule that registration sets.
                if (!ComUtil.isPassword(newPassword)) {
                    ToastUtil.showToast(getContext(), "请输入6-16位字母或数字的新密码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("oldPassword", oldPassword);
                params.put("newPassword", newPassword);
                dialogListener.onSure(params);
                break;
            // The root fills the window FullWindowDialog sizes, so a tap outside the card lands
            // here.
            case R.id.dialog_root:
                dialogListener.onCancel();
                break;
        }
    }
}
