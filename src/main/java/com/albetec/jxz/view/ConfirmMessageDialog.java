package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.albetec.lib_common.listener.DialogListener;

/**
 * A message with one button (确定), which reports onSure; a tap outside the card reports
 * onCancel.
 */
public class ConfirmMessageDialog extends ConfirmAndCancelDialog {

    public ConfirmMessageDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_cancel.setVisibility(View.GONE);
    }

    /**
     * Call after show().
     */
    public void setTitleAndContent(String title, String content) {
        setTitleAndContent(title, content, null, null);
    }
}
