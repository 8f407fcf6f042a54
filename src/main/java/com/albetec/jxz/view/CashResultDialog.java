/*
 * Shows whether the newcomer reward was cashed. The caller shows the dialog and then calls
 * setIsSuccess, which sets the title and text as one pair. Both labels are looked up again on each
 * call, not held in fields.
 */
package com.albetec.jxz.view;

import android.content.Context;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;

/**
 * The result of cashing the newcomer reward. 我知道了 reports onSure.
 */
public class CashResultDialog extends ListenerDialog {

    public CashResultDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_cash_result, 0);
    }

    /*
     * 显示提现成功或失败，show() 之后调用
     * */
    public void setIsSuccess(boolean isSuccess) {
        ((TextView) findViewById(R.id.tv_cash_result_title)).setText(isSuccess ? "提现成功" : "提现失败");
        ((TextView) findViewById(R.id.tv_cash_result_content)).setText(isSuccess ? "新人奖励已发放到您的账户" : "奖励暂未领取成功，请稍后再试");
    }
}
