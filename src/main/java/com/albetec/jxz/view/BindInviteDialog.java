/*
 * A full-screen dialog with one text field for an invite code. Its confirm button and clear icon
 * are active only while the trimmed text is non-empty. After onCreate binds the views, a text
 * watcher calls checkTextChanged on every edit. onClick then passes the trimmed code to the
 * DialogParameterListener's onSure, or calls onCancel when dialog_root is tapped.
 */
package com.albetec.jxz.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class BindInviteDialog extends Dialog {

    @BindView(R.id.iv_delete_name)
    ImageView iv_delete_name;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    private DialogParameterListener dialogListener;
    private Context mContext;
    /**
     * Holds the last trimmed text of the field, which checkTextChanged and the confirm click keep
     * up to date.
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * The raw value is stored first, but setting the text fires the watcher, which overwrites it
     * with the trimmed text. For example, " ab " ends as "ab" in getName. Views are bound only in
     * onCreate, so call this after the dialog has been created.
     */
    public void setName(String name) {
        this.name = name;
        etName.setText(name);
        checkTextChanged();
    }

    public BindInviteDialog(Context context, DialogParameterListener dialogListener) {
        super(context, R.style.Transparent_Dialog);
        mContext = context;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bind_invite);
        ButterKnife.bind(this);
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
     * The button and the icon share one condition. Text of "  " trims to empty, so the button is
     * disabled with app_color_b text and the icon is hidden.
     */
    private void checkTextChanged() {
        name = etName.getText().toString().trim();
        if (ComUtil.isEmpty(name)){
            btn_sure.setEnabled(false);
            btn_sure.setTextColor(getContext().getResources().getColor(R.color.app_color_b));
            iv_delete_name.setVisibility(View.GONE);
        }else {
            btn_sure.setEnabled(true);
            btn_sure.setTextColor(getContext().getResources().getColor(R.color.common_white));
            iv_delete_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The window is resized after super.show so that it fills the screen every time the dialog
        // is shown.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.btn_sure, R.id.dialog_root,R.id.iv_delete_name,R.id.rv_dialog})
    public void onClick(View view) {
        // A click on rv_dialog matches no case and does nothing here.
        switch (view.getId()) {
            case R.id.btn_sure:
                name = etName.getText().toString().trim();
                // The field is read again, so an empty code shows a toast asking for the invite
                // code and the listener is not called.
                if (ComUtil.isEmpty(name)){
                    ToastUtil.showToast(getContext(),"请输入邀请码");
                    return;
                }
                dialogListener.onSure(name);
                break;
            case R.id.dialog_root:
                // The listener decides what happens next; the dialog does not dismiss itself.
                dialogListener.onCancel();
                break;
            case R.id.iv_delete_name:
                etName.setText("");
                checkTextChanged();
                break;
        }
    }
}
