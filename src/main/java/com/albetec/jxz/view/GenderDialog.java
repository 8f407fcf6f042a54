package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;

/**
 * Picks a gender: onSure gets 0 for 女 (female) or 1 for 男 (male). The cancel button and a tap
 * outside the card report onCancel. Dismissing is left to the listener.
 */
public class GenderDialog extends FullWindowDialog implements View.OnClickListener {

    private DialogParameterListener dialogListener;

    public GenderDialog(Context context, DialogParameterListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_gender);
        findViewById(R.id.btn_female).setOnClickListener(this);
        findViewById(R.id.btn_male).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_female:
                dialogListener.onSure(0);
                break;
            case R.id.btn_male:
                dialogListener.onSure(1);
                break;
            case R.id.btn_cancel:
            case R.id.dialog_root:
                dialogListener.onCancel();
                break;
        }
    }
}
