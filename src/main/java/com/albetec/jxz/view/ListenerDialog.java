package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * What the plain dialogs share: a full-window Transparent_Dialog showing the given layout. Its
 * btn_sure, where it has one, reports onSure; its close control reports onCancel (closeId is 0
 * where a ButterKnife binding wires the close control to onClick). Dismissing is left to the
 * listener.
 */
abstract class ListenerDialog extends FullWindowDialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private int layoutId;
    private int closeId;

    ListenerDialog(Context context, DialogListener dialogListener, int layoutId, int closeId) {
        super(context);
        this.dialogListener = dialogListener;
        this.layoutId = layoutId;
        this.closeId = closeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        View sure = findViewById(R.id.btn_sure);
        if (sure != null) {
            sure.setOnClickListener(this);
        }
        if (closeId != 0) {
            findViewById(closeId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            dialogListener.onSure();
        } else {
            dialogListener.onCancel();
        }
    }
}
