package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * The rules of the red-packet activity. Its binding sends the close control to onClick, which
 * reports onCancel.
 */
public class PacketRuleDialog extends ListenerDialog {

    public PacketRuleDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_packet_rule, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
