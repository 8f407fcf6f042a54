package com.albetec.jxz.view;

import android.content.Context;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Invites the user to the night punch card: 去看看 reports onSure, 取消 onCancel.
 */
public class NightPunchGuideDialog extends ListenerDialog {

    public NightPunchGuideDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_night_punch_guide, R.id.btn_cancel);
    }
}
