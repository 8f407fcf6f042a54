/*
 * Shows the user's level and a list of apprentices. init builds a RecyclerView whose adapter
 * renders each UserInfo from mData, then asks the presenter for the relation list. The presenter's
 * answer comes back through getUserRelationList, which fills the summary line and swaps the list
 * contents in place. Because the adapter was given mData itself, it shows the new rows after
 * notifyDataSetChanged.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.GrowthSystemActivityCon;
import com.albetec.jxz.presenter.GrowthSystemActivityPre;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * The user's level and apprentices: how many, how many of theirs, what they brought in, the list.
 */
public class GrowthSystemActivity extends BaseActivity<GrowthSystemActivityCon.View, GrowthSystemActivityCon.Presenter>
        implements GrowthSystemActivityCon.View, View.OnClickListener {

    /**
     * Shared with the adapter, so getUserRelationList replaces its contents rather than the list
     * object; a new list object would leave the adapter showing the old one.
     */
    private ArrayList<UserInfo> mData = new ArrayList<>();
    private RecyclerAdapter<UserInfo> adapter;

    @Override
    public GrowthSystemActivityCon.Presenter createPresenter() {
        return new GrowthSystemActivityPre(this);
    }

    @Override
    public GrowthSystemActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_growth_system;
    }

    @Override
    public void init() {
        // Status bar styling comes first. The title and level text below are set once here, with
        // the level taken from ConstantUtils' assets info as it stands at this moment.
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("成长体系");
        ((TextView) findViewById(R.id.tv_level)).setText(ConstantUtils.getUserAssetsInfo().getLevel());
        findViewById(R.id.iv_back).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<UserInfo>(this, mData, R.layout.layout_item_apprentice) {
            @Override
            public void convert(RecycleHolder holder, UserInfo userInfo, int position) {
                holder.setText(R.id.tv_id, "ID:" + userInfo.getUid());
                holder.setText(R.id.tv_name, userInfo.getName());
                holder.setText(R.id.tv_num, "已完成" + userInfo.getTotal() + "个任务");
                holder.setText(R.id.tv_income1, ComUtil.decimalFormat(userInfo.getDayIncome()) + "金币");
                holder.setText(R.id.tv_income2, ComUtil.decimalFormat(userInfo.getIncome()) + "金币");
            }
        };
        rv.setAdapter(adapter);
        // An empty uid lists every apprentice.
        getPresenter().getUserRelationList("", true, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getUserRelationList(BaseResponse<InviteFriendsDataInfo> result) {
        // Summary example: relationCount 3 and relationCount2 7 give 徒弟3人  徒孙7人, followed by the
        // formatted total income.
        InviteFriendsDataInfo info = result.getData();
        ((TextView) findViewById(R.id.tv_summary)).setText("徒弟" + info.getRelationCount() + "人  徒孙"
                + info.getRelationCount2() + "人  共贡献" + ComUtil.decimalFormat(info.getTotalIncome()) + "金币");
        // The whole list is replaced on each response rather than appended to, so repeated calls
        // do not duplicate rows.
        mData.clear();
        mData.addAll(info.getTopList());
        adapter.notifyDataSetChanged();
    }
}
