package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;

import com.albetec.lib_common.listener.DialogListener;

/**
 * 新手任务: points a newcomer at the novice tasks. onSure goes to them, onCancel declines.
 */
public class NewTaskDialog extends ConfirmAndCancelDialog {

    public NewTaskDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAndContent("新手任务", "完成新手任务即可领取现金奖励，快去看看吧！", "去完成", "以后再说");
    }
}
