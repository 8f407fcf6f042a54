package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;

/**
 * A title, a text and two buttons. The confirm button reports onSure; the cancel button and a tap
 * outside the card report onCancel. Dismissing is left to the listener.
 */
public class ConfirmAndCancelDialog extends FullWindowDialog implements View.OnClickListener {

    protected DialogListener dialogListener;
    TextView tv_title;
    TextView tv_content;
    Button btn_sure;
    Button btn_cancel;

    public ConfirmAndCancelDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_confirm_and_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        btn_sure = findViewById(R.id.btn_sure);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    /**
     * Call after show(). A null or empty button text keeps the default label (确定, 取消).
     */
    public void setTitleAndContent(String title, String content, String sureText, String cancelText) {
        tv_title.setText(title);
        tv_content.setText(content);
        btn_sure.setText(ComUtil.isEmpty(sureText) ? "确定" : sureText);
        btn_cancel.setText(ComUtil.isEmpty(cancelText) ? "取消" : cancelText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                dialogListener.onSure();
                break;
            case R.id.btn_cancel:
            case R.id.dialog_root:
                dialogListener.onCancel();
                break;
        }
    }
}
