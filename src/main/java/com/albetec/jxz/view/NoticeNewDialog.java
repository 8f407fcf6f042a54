package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.albetec.lib_common.listener.DialogListener;

/**
 * 系统公告 for a new user. Its one button (我知道了) and a tap outside the card report onCancel,
 * where the callers record that the notice has been read.
 */
public class NoticeNewDialog extends ConfirmAndCancelDialog {

    public NoticeNewDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAndContent("系统公告", "欢迎加入！试玩游戏、完成任务、每日签到都能获得金币，金币可兑换现金提现。", null, "我知道了");
        btn_sure.setVisibility(View.GONE);
    }
}
