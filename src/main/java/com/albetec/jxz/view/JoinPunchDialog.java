package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;

/**
 * 报名提醒: the user picks the stake for the next punch-card round. 立即报名 hands the position of
 * the chosen stake (0, 1 or 2) to onSure; 取消 reports onCancel.
 */
public class JoinPunchDialog extends ListenerDialog {

    private DialogParameterListener dialogListener;
    private RadioGroup rg_punch_money;

    public JoinPunchDialog(Context context, DialogParameterListener dialogListener) {
        super(context, null, R.layout.layout_dialog_join_punch, R.id.btn_cancel);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rg_punch_money = (RadioGroup) findViewById(R.id.rg_punch_money);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            // The stakes stand in the group in order, so a child's index is its money position.
            dialogListener.onSure(rg_punch_money.indexOfChild(findViewById(rg_punch_money.getCheckedRadioButtonId())));
        } else {
            dialogListener.onCancel();
        }
    }
}
