package com.albetec.jxz.view;

import android.content.Context;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Tells the user the coins do not cover the punch-card stake: 去赚金币 reports onSure, 取消 onCancel.
 */
public class LackCurrencyDialog extends ListenerDialog {

    public LackCurrencyDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_lack_currency, R.id.btn_cancel);
    }
}
