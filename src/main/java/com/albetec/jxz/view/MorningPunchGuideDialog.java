package com.albetec.jxz.view;

import android.content.Context;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Invites the user to the morning punch card: 去看看 reports onSure, 取消 onCancel.
 */
public class MorningPunchGuideDialog extends ListenerDialog {

    public MorningPunchGuideDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_morning_punch_guide, R.id.btn_cancel);
    }
}
