/*
 * Shows the income ranking in a vertical list. onCreate builds the adapter and attaches it to the
 * RecyclerView, and setData later passes the users to that same adapter. setData therefore depends
 * on onCreate having run, which the first show() causes.
 */
package com.albetec.jxz.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albetec.jxz.R;
import com.albetec.jxz.adapter.ProfitRankAdapter;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;

import java.util.List;

/**
 * The income leaderboard, filled by setData once the list arrives. 关闭 dismisses the dialog
 * itself, as the home page hands in no listener.
 */
public class LeaderboardDialog extends ListenerDialog {

    private ProfitRankAdapter profitAdapter;

    public LeaderboardDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_leaderboard, R.id.btn_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profitAdapter = new ProfitRankAdapter(getContext());
        // Both handlers are empty, so taps on rows and on the head item do nothing here.
        profitAdapter.setOnItemClickListener(new ProfitRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
        RecyclerView rv_leaderboard = (RecyclerView) findViewById(R.id.rv_leaderboard);
        rv_leaderboard.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_leaderboard.setAdapter(profitAdapter);
    }

    @Override
    public void onClick(View view) {
        // Any click that reaches onClick dismisses the dialog, whichever view sent it, and no
        // listener method is called.
        dismiss();
    }

    /*
     * 设置排行榜数据，show() 之后调用
     * */
    public void setData(List<UserInfo> userInfos) {
        // profitAdapter exists only after onCreate, which the first show() runs.
        profitAdapter.setDatas(userInfos);
    }
}
