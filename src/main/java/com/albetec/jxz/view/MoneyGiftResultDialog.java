package com.albetec.jxz.view;

import android.content.Context;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * Shows the invite cash reward just drawn. Its close control reports onCancel.
 */
public class MoneyGiftResultDialog extends ListenerDialog {

    public MoneyGiftResultDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_money_gift_result, R.id.btn_money_gift_result_close_icon);
    }

    /*
     * 设置领取的金额（元），show() 之后调用
     * */
    public void setMoney(String money) {
        ((TextView) findViewById(R.id.tv_money)).setText(money + "元");
    }
}
