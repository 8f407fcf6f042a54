package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogParameterListener;

/**
 * Changes the nickname. It is BindInviteDialog with its own words: setName fills the field after
 * show(), 确定 hands the trimmed name to onSure as a String, a tap outside reports onCancel.
 */
public class ChangeNameDialog extends BindInviteDialog {

    public ChangeNameDialog(Context context, DialogParameterListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        etName.setHint("请输入昵称");
    }
}
