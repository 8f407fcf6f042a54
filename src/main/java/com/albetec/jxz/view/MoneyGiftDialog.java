package com.albetec.jxz.view;

import android.content.Context;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Offers an invite cash reward: 立即领取 reports onSure, the close control onCancel.
 */
public class MoneyGiftDialog extends ListenerDialog {

    public MoneyGiftDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_money_gift, R.id.btn_money_gift_close_icon);
    }
}
