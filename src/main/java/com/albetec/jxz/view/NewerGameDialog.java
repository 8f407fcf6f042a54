package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;

/**
 * Shows the game recommended to a newcomer. onSure gets "gotoGame" (去试玩) to play the game
 * that getGameInfo returns, or "switchGame" (换一个) to ask for another, which the caller hands
 * back through setData while the dialog stays open. 关闭 and a tap outside report onCancel.
 */
public class NewerGameDialog extends FullWindowDialog implements View.OnClickListener {

    private DialogParameterListener dialogListener;
    private GameInfo gameInfo;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_profit;

    public NewerGameDialog(Context context, DialogParameterListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_newer_game);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_profit = findViewById(R.id.tv_profit);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.btn_switch).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_root).setOnClickListener(this);
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * Call after show(). The text under the name is the game's title, as in the game lists.
     */
    public void setData(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        tv_name.setText(gameInfo.getName());
        tv_content.setText(gameInfo.getTitle());
        tv_profit.setText("最高赚取" + ComUtil.decimalFormat(gameInfo.getMaxProfit()) + gameInfo.getUnit());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                dialogListener.onSure("gotoGame");
                break;
            case R.id.btn_switch:
                dialogListener.onSure("switchGame");
                break;
            case R.id.btn_cancel:
            case R.id.dialog_root:
                dialogListener.onCancel();
                break;
        }
    }
}
