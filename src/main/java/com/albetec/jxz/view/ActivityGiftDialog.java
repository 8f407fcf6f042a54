package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;

/**
 * Shows the reward just drawn from a welfare-centre gift. Its binding sends the close control to
 * onClick, which reports onCancel.
 */
public class ActivityGiftDialog extends ListenerDialog {

    @BindView(R.id.tv_money)
    TextView tv_money;

    public ActivityGiftDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_activity_gift, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*
     * 设置领取的奖励（金币数，显示为元），show() 之后调用
     * */
    public void setData(String money) {
        tv_money.setText(ComUtil.coinToRMB(money) + "元");
    }
}
