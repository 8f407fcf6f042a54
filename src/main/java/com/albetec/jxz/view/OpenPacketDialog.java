package com.albetec.jxz.view;

import android.content.Context;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Asks the user to join the red-packet activity: 立即参加 reports onSure, 取消 onCancel.
 */
public class OpenPacketDialog extends ListenerDialog {

    public OpenPacketDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_open_packet, R.id.btn_cancel);
    }
}
