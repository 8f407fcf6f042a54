/*
 * Shows two leaderboards, income and apprentice, on one screen and lets the user switch between
 * them. The integer type (0 or 1, from the "TYPE" intent extra) picks which list is visible and
 * which request getOrderList sends to the presenter. The presenter answers through getIncomeRank
 * or getRelationRank, which swap the adapter's data and fill a shared header with the first
 * entry's avatar and name. Each ranking has its own adapter and backing list, but both write to
 * the same header views, so the header shows whichever response arrived last.
 */
package com.albetec.jxz.activity;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;
import com.albetec.jxz.adapter.ApprenticeRankAdapter;
import com.albetec.jxz.adapter.ProfitRankAdapter;
import com.albetec.jxz.contract.RankActivityCon;
import com.albetec.jxz.presenter.RankActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankActivityCon.View, RankActivityCon.Presenter> implements RankActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_profit_rank)
    LinearLayout ll_profit_rank;

    @BindView(R.id.rv_profit_rank)
    LRecyclerView rv_profit_rank;
    @BindView(R.id.rv_apprentice_rank)
    LRecyclerView rv_apprentice_rank;
    @BindView(R.id.ll_apprentice_rank)
    LinearLayout ll_apprentice_rank;
    @BindView(R.id.iv_first_img)
    ImageView iv_first_img;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.btn_profit_rank)
    Button btn_profit_rank;
    @BindView(R.id.btn_apprentice_rank)
    Button btn_apprentice_rank;
    private ProfitRankAdapter profitAdapter;
    /**
     * Backing list for the income ranking. Each getIncomeRank replaces it with the response's list
     * rather than refilling it in place.
     */
    private List<UserInfo> profitData = new ArrayList<>();
    private List<UserInfo> apprenticeData = new ArrayList<>();
    private ApprenticeRankAdapter apprenticeAdapter;
    /**
     * 0 selects the income ranking and 1 the apprentice ranking. Any other extra value makes
     * getOrderList send no request at all.
     */
    private int type = 0;


    @Override
    public RankActivityCon.View createView() {
        return this;
    }

    @Override
    public RankActivityCon.Presenter createPresenter() {
        return new RankActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice;
    }

    @Override
    public void init() {
        // 状态栏处理
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(RankActivity.this, true);
        // Views are bound here, so every @BindView field is null before this line and usable after
        // it.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("TYPE", 0);
        tvTitle.setText("排行榜");
        // Both lists get their adapters up front, so a later tab switch only has to fetch data.
        initLRecyclerVeiw();
        initLRecyclerVeiw1();
        // Only type 1 changes the layout's visibility here; for type 0 the layouts stay as
        // inflated.
        if (type == 1) {
            ll_profit_rank.setVisibility(View.GONE);
            ll_apprentice_rank.setVisibility(View.VISIBLE);
        }
        getOrderList();
    }

    /**
     * 初始化收益榜
     */
    private void initLRecyclerVeiw() {
        profitAdapter = new ProfitRankAdapter(this);
        profitAdapter.setDatas(profitData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_profit_rank.setLayoutManager(manager);
        rv_profit_rank.setAdapter(profitAdapter);
        profitAdapter.setOnItemClickListener(new ProfitRankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * 初始化徒弟榜
     */
    private void initLRecyclerVeiw1() {
        apprenticeAdapter = new ApprenticeRankAdapter(this);
        apprenticeAdapter.setDatas(apprenticeData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_apprentice_rank.setLayoutManager(manager);
        rv_apprentice_rank.setAdapter(apprenticeAdapter);
        apprenticeAdapter.setOnItemClickListener(new ApprenticeRankAdapter.OnItemClickListener() {

            @Override
            public void onHeadItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * 获取排行榜
     */
    private void getOrderList() {
        // Each case asks the presenter for one ranking, and the result comes back through
        // getIncomeRank or getRelationRank. The two boolean flags are passed through unchanged in
        // both cases.
        switch (type) {
            case 0:
                getPresenter().getIncomeRank(true, false);
                break;
            case 1:
                getPresenter().getRelationRank(true, false);
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.btn_profit_rank, R.id.btn_apprentice_rank, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profit_rank:
                // The tab changes only when it is not already active, so tapping the active tab
                // does not fetch again. The disabled button and its white text mark the active
                // tab.
                if (type != 0) {
                    type = 0;
                    ll_profit_rank.setVisibility(View.VISIBLE);
                    btn_profit_rank.setEnabled(false);
                    btn_apprentice_rank.setEnabled(true);
                    btn_profit_rank.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                    btn_apprentice_rank.setTextColor(ContextCompat.getColor(this, R.color.app_color_A8A8A8));
                    ll_apprentice_rank.setVisibility(View.GONE);
                    getOrderList();
                }
                break;
            case R.id.btn_apprentice_rank:
                // Mirrors the income branch: it swaps the visible layout, the enabled button and
                // the text colours, then fetches the apprentice ranking.
                if (type != 1) {
                    type = 1;
                    ll_profit_rank.setVisibility(View.GONE);
                    ll_apprentice_rank.setVisibility(View.VISIBLE);
                    btn_profit_rank.setEnabled(true);
                    btn_apprentice_rank.setEnabled(false);
                    btn_apprentice_rank.setTextColor(ContextCompat.getColor(this, R.color.common_white));
                    btn_profit_rank.setTextColor(ContextCompat.getColor(this, R.color.app_color_A8A8A8));
                    getOrderList();
                }
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void getIncomeRank(BaseResponse<List<UserInfo>> resData) {
        // The null check covers an earlier response whose data was null, which left profitData
        // null.
        if (profitData != null) {
            profitData.clear();
        }
        // The field now points at the response's own list, so the next clear empties that list.
        profitData = resData.getData();
        profitAdapter.setDatas(profitData);
        // 第一个头像
        if (profitData != null && !profitData.isEmpty()) {
            Glide.with(this).load(profitData.get(0).getAvatar()).into(iv_first_img);
            tv_first_name.setText(profitData.get(0).getName());
        }
    }

    @Override
    public void getRelationRank(BaseResponse<List<UserInfo>> resData) {
        // Same steps as getIncomeRank, applied to the apprentice list and its adapter.
        if (apprenticeData != null) {
            apprenticeData.clear();
        }
        apprenticeData = resData.getData();
        apprenticeAdapter.setDatas(apprenticeData);
        // 第一个头像
        if (apprenticeData != null && !apprenticeData.isEmpty()) {
            Glide.with(this).load(apprenticeData.get(0).getAvatar()).into(iv_first_img);
            tv_first_name.setText(apprenticeData.get(0).getName());
        }

    }
}
