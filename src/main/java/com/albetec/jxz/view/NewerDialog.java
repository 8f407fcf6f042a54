package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;

import com.albetec.lib_common.listener.DialogListener;

/**
 * 新人扶持: offers a newcomer a recommended game. onSure asks for the game, onCancel declines.
 */
public class NewerDialog extends ConfirmAndCancelDialog {

    public NewerDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAndContent("新人扶持", "新人专享：为您推荐一款容易上手的游戏，试玩即可领取奖励。", "去看看", "以后再说");
    }
}
